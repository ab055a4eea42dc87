/*
 * Builds the clan-related inventory items once, from the plugin configuration, when the manager is
 * constructed, and publishes the new manager through a static accessor. Each item is read from
 * three keys under one prefix: Text, ItemData and MetaData, passed to the setup helper. An item
 * with a Use flag is null when that flag is false. When ClanMenu.Use is false, every clan menu and
 * member detail item is null. The request and invite items are built either way.
 */
package de.lorvilia.partyandfriends.clan.gui.manager;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriendsgui.manager.ItemManagerSetupHelper;

import org.bukkit.configuration.Configuration;
import org.bukkit.inventory.ItemStack;

public class ClanItemsManager {
	/**
	 * A null field means the item is turned off, so callers must check for null before using an
	 * item.
	 */
	public final ItemStack CLAN_MENU_PLACEHOLDER, CLAN_PLAYER_DETAIL_VIEW_PLACEHOLDER, OPEN_CLAN_ITEM, CLAN_INFO,
			LEAVE_CLAN;
	public final ItemStack HOW_TO_CREATE_A_CLAN, KICK_FROM_CLAN_ITEM, MAKE_CLAN_LEADER_ITEM, NO_CLAN_REQUEST_ITEM, CLAN_INVITE_ITEM;
	/**
	 * Assigned in the constructor, so it is null until a manager is built and is replaced by each
	 * later construction.
	 */
	private static ClanItemsManager instance;

	public ClanItemsManager() {
		instance = this;
		Configuration config = ClansMain.getInstance().getConfig();
		ItemManagerSetupHelper setupHelper = new ItemManagerSetupHelper(config);
		String userPath = "MenuBar.ClanItem.";
		// The fields are final, so every branch must assign each of them exactly once; the else
		// branch below sets all eight menu items to null.
		if (config.getBoolean("ClanMenu.Use")) {
			if (config.getBoolean(userPath + "Use")) {
				OPEN_CLAN_ITEM = setupHelper.getItemStack(config.getString(userPath + "Text"), userPath + "ItemData",
						userPath + "MetaData");
			} else
				OPEN_CLAN_ITEM = null;
			userPath = "ClanMenu.Placeholder.";
			if (config.getBoolean(userPath + "Use")) {
				CLAN_MENU_PLACEHOLDER = setupHelper.getItemStack(config.getString(userPath + "Text"),
						userPath + "ItemData", userPath + "MetaData");
			} else
				CLAN_MENU_PLACEHOLDER = null;
			// The clan info item has no Use flag and is always built while the clan menu is
			// enabled.
			userPath = "ClanMenu.ClanInfo.";
			CLAN_INFO = setupHelper.getItemStack(config.getString(userPath + "Text"), userPath + "ItemData",
					userPath + "MetaData");
			userPath = "ClanMenu.LeaveClan.";
			if (config.getBoolean(userPath + "Use")) {
				LEAVE_CLAN = setupHelper.getItemStack(config.getString(userPath + "Text"), userPath + "ItemData",
						userPath + "MetaData");
			} else
				LEAVE_CLAN = null;
			// Like the clan info item, this item has no Use flag.
			userPath = "ClanMenu.HowToCreateAClanItem.";
			HOW_TO_CREATE_A_CLAN = setupHelper.getItemStack(config.getString(userPath + "Text"),
					userPath + "ItemData", userPath + "MetaData");
			userPath = "ClanMemberDetailView.MakeLeader.";
			if (ClansMain.getInstance().getConfig().getBoolean(userPath + "Use")) {
				MAKE_CLAN_LEADER_ITEM = setupHelper.getItemStack(config.getString(userPath + "Text"),
						userPath + "ItemData", userPath + "MetaData");
			} else
				MAKE_CLAN_LEADER_ITEM = null;
			userPath = "ClanMemberDetailView.KickItem.";
			if (ClansMain.getInstance().getConfig().getBoolean(userPath + "Use")) {
				KICK_FROM_CLAN_ITEM = setupHelper.getItemStack(config.getString(userPath + "Text"),
						userPath + "ItemData", userPath + "MetaData");
			} else
				KICK_FROM_CLAN_ITEM = null;
			userPath = "ClanMemberDetailView.Placeholder.";
			if (ClansMain.getInstance().getConfig().getBoolean(userPath + "Use")) {
				CLAN_PLAYER_DETAIL_VIEW_PLACEHOLDER = setupHelper.getItemStack(config.getString(userPath + "Text"),
						userPath + "ItemData", userPath + "MetaData");
			} else
				CLAN_PLAYER_DETAIL_VIEW_PLACEHOLDER = null;
		} else {
			OPEN_CLAN_ITEM = null;
			CLAN_MENU_PLACEHOLDER = null;
			CLAN_INFO = null;
			LEAVE_CLAN = null;
			HOW_TO_CREATE_A_CLAN = null;
			KICK_FROM_CLAN_ITEM = null;
			MAKE_CLAN_LEADER_ITEM = null;
			CLAN_PLAYER_DETAIL_VIEW_PLACEHOLDER = null;
		}

		// This sits outside the menu check, so the request item depends only on its own Use flag.
		userPath = "ClansRequestInventory.NoClanRequestItem.";
		if (ClansMain.getInstance().getConfig().getBoolean(userPath + "Use")) {
			NO_CLAN_REQUEST_ITEM = setupHelper.getItemStack(config.getString(userPath + "Text"), userPath + "ItemData",
					userPath + "MetaData");
		} else
			NO_CLAN_REQUEST_ITEM = null;
		// The invite item has no Use flag and is built even when the clan menu is disabled.
		userPath = "FriendDetailViewMenu.InviteIntoClanItem.";
		CLAN_INVITE_ITEM = setupHelper.getItemStack(config.getString(userPath + "Text"), userPath + "ItemData", userPath + "MetaData");

	}

	/**
	 * Returns null if no ClanItemsManager has been constructed yet.
	 */
	public static ClanItemsManager getInstance() {
		return instance;
	}
}
