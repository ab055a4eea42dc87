/*
 * Wires the clan GUI into the PAF GUI in one static pass. It registers the clan communication
 * tasks and builds the items and the two menus. It then registers click tasks, the invite-setting
 * item, the optional menu bar item, the detail view listener and the GUI commands, all configured
 * from the plugin config. Choices are made once at load, from config switches such as ClanMenu.Use
 * and from whether an item in ClanItemsManager is null, so later config changes do not re-run
 * them.
 */
package de.lorvilia.partyandfriends.clan.gui;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.communication.ClanGUITasks;
import de.lorvilia.partyandfriends.clan.gui.commands.ClanGUICommand;
import de.lorvilia.partyandfriends.clan.gui.commands.ClanRequestGUICommand;
import de.lorvilia.partyandfriends.clan.gui.manager.ClanItemsManager;
import de.lorvilia.partyandfriends.clan.gui.menuextensions.ClanRequestItemMenuBarProcessor;
import de.lorvilia.partyandfriends.clan.gui.menuextensions.DetailViewExtension;
import de.lorvilia.partyandfriends.clan.gui.tasks.SettingItemClick;
import de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks.OpenClanMenu;
import de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks.OpenClanRequestMenu;
import de.lorvilia.partyandfriends.clan.gui.tasks.executeclicktask.ClanChangePage;
import de.lorvilia.partyandfriends.clan.gui.tasks.executeclicktask.ClanMenuClickTask;
import de.lorvilia.partyandfriends.clan.gui.tasks.executeclicktask.LeaveClanClickTask;
import de.lorvilia.partyandfriends.clan.gui.tasks.executeclicktask.OpenClanMenuClickTask;
import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.api.menu.MenuManager;
import de.lorvilia.partyandfriendsgui.manager.ItemManager;
import de.lorvilia.partyandfriendsgui.manager.ItemManagerSetupHelper;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

/**
 * Starts the clans GUI (items, menus, click tasks, menu extensions, commands); ClansMain calls it when the PAF GUI is
 * present.
 */
public class ClanGUILoader {
	public static void load(ClansMain pPlugin) {
		ClanGUITasks.register();
		FileConfiguration config = pPlugin.getConfig();
		ItemManagerSetupHelper setupHelper = new ItemManagerSetupHelper(config);
		// Created before the menus and click tasks that read ClanItemsManager items, and before
		// the null checks below.
		ClanItemsManager items = new ClanItemsManager();
		new OpenClanRequestMenu(config.getString("ClansRequestInventory.Name"), config.getString("ClansRequestInventory.ColorOfTheRequester"),
				config.getBoolean("ClansRequestInventory.UseLeaderHead"), config.getString("ClansRequestInventory.AlternativeItem"));
		// Constructing OpenClanMenu stores its static instance and collects the own command items.
		// ClanMenuClickTask reads both through OpenClanMenu.getInstance, so this must happen
		// before clan menu clicks are handled.
		new OpenClanMenu();
		MenuManager menuManager = MenuManager.getInstance();
		// A null item means its click task, and for the open item also its Bukkit listener, is
		// never registered.
		if (items.OPEN_CLAN_ITEM != null) {
			OpenClanMenuClickTask openClanMenuClickTask = new OpenClanMenuClickTask();
			menuManager.registerInventoryTask(openClanMenuClickTask);
			pPlugin.getServer().getPluginManager().registerEvents(openClanMenuClickTask, pPlugin);
		}
		if (items.LEAVE_CLAN != null)
			menuManager.registerInventoryTask(new LeaveClanClickTask());
		if (config.getBoolean("ClanMenu.Use")) {
			// The arguments 1 and -1 are the page steps for the next and previous arrow items;
			// both are registered only when the clan menu is enabled.
			menuManager.registerInventoryTask(new ClanChangePage(1, ItemManager.getInstance().NEXT_PAGE_ITEM));
			menuManager.registerInventoryTask(new ClanChangePage(-1, ItemManager.getInstance().PREVIOUS_PAGE_ITEM));
		}
		menuManager.registerInventoryTask(new ClanMenuClickTask());
		String path = "SettingsMenu.ClanInviteSetting.";
		// Indexes 0, 1 and 2 stand for All, Friends and Nobody. The item text is the value of the
		// .Text key, while ItemData and MetaData are passed as config paths for the helper to
		// read.
		ItemStack[] settingItems = new ItemStack[3];
		String[] settingNames = { "All", "Friends", "Nobody" };
		for (int i = 0; i < 3; i++)
			settingItems[i] = setupHelper.getItemStack(config.getString(path + settingNames[i] + ".Text"), path + settingNames[i] + ".ItemData", path + settingNames[i] + ".MetaData");
		menuManager.registerInventoryTask(new SettingItemClick(settingItems[0], settingItems[1], settingItems[2]));
		int settingsPlace = config.getInt(path + "Place");
		// The slot and the three items are fixed at load and captured by the lambda. The value of
		// getSettingsWorth(10) indexes settingItems directly, so only 0 to 2 work: 1 shows the
		// Friends item, and any other value throws ArrayIndexOutOfBoundsException.
		PartyFriendsAPI.addSettingsItem((player, inventory) -> inventory.setItem(settingsPlace,
				settingItems[PAFPlayerManager.getInstance().getPlayer(player).getSettingsWorth(10)]));
		path = "MenuBar.ClanRequestsItem.";
		// The processor is only constructed; no reference to it is kept here.
		if (config.getBoolean(path + "Use"))
			new ClanRequestItemMenuBarProcessor(setupHelper.getItemStack(config.getString(path + "Text"), path + "ItemData", path + "MetaData"), config.getInt(path + "MainMenuPlace"));
		path = "FriendDetailViewMenu.InviteIntoClanItem.";
		// Both slots are read once here, while DetailViewExtension still reads its disable
		// switches on every view creation.
		pPlugin.getServer().getPluginManager().registerEvents(new DetailViewExtension(config.getInt(path + "FriendPlace"), config.getInt(path + "PartyPlace")), pPlugin);
		if (config.getBoolean("ClanMenu.Use"))
			new ClanGUICommand(config.getStringList("ClanMenu.CommandNames"));
		// The request menu command is registered whether or not ClanMenu.Use is set.
		new ClanRequestGUICommand(config.getStringList("ClansRequestInventory.CommandNames"));
	}
}
