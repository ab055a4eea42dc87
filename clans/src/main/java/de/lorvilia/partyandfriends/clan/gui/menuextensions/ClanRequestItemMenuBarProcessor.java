/*
 * Puts a clan request item into the main menu and the menu bar, and reacts to clicks on it. The
 * constructor picks a glow effect from the main plugin config, then registers the object as an
 * inventory click task and as a Bukkit listener. The creation events place the item in
 * inventories. When a clicked item matches it, execute sends a JSON message with task
 * OpenClanRequestMenu for the clicking player.
 */
package de.lorvilia.partyandfriends.clan.gui.menuextensions;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks.OpenClanRequestMenu;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriendsgui.api.AdvancedItem;
import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.api.events.creation.menu.MenuBarCreationEvent;
import de.lorvilia.partyandfriendsgui.api.events.creation.menu.MenuCreationEvent;
import de.lorvilia.partyandfriendsgui.api.menu.MenuBarItem;
import de.lorvilia.partyandfriendsgui.api.menu.MenuManager;
import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.InventoryTask;
import de.lorvilia.partyandfriendsgui.nmsdepending.GlowEffect;
import de.lorvilia.partyandfriendsgui.nmsdepending.NewGlowEffect;
import de.lorvilia.partyandfriendsgui.nmsdepending.NoGlowEffect;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ClanRequestItemMenuBarProcessor extends InventoryTask implements Listener {

    private final ItemStack CLAN_REQUEST_ITEM;
    private final int PLACE;
    /**
     * Chosen once in the constructor, so a later change to GlowIfCurrentMenu applies only to new
     * instances.
     */
    private final GlowEffect GLOW_EFFECT;

    public ClanRequestItemMenuBarProcessor(ItemStack pClanRequestItem, int pPlace) {
        if (Main.getInstance().getConfig().getBoolean("Inventories.MainMenuMenuBar.GlowIfCurrentMenu"))
            GLOW_EFFECT = new NewGlowEffect();
        else
            GLOW_EFFECT = new NoGlowEffect();
        MenuManager.getInstance().registerInventoryTask(this);
        PLACE = pPlace;
        CLAN_REQUEST_ITEM = pClanRequestItem;
        Bukkit.getServer().getPluginManager().registerEvents(this, ClansMain.getInstance());
    }

    @EventHandler
    public void onMainMenuCreation(MenuCreationEvent pEvent) {
        Inventory inv = pEvent.getInventory();
        // PLACE counts back from the end of the inventory, so it must lie between 1 and the
        // inventory size. For example, in 54 slots a PLACE of 9 gives slot 45.
        inv.setItem(inv.getSize() - PLACE, CLAN_REQUEST_ITEM);
    }

    @EventHandler
    public void onMenuBarCreation(MenuBarCreationEvent pEvent) {
        // An empty permission entry shows the item to every player.
        if (pEvent.getPlayer().hasPermission(ClansMain.getInstance().getConfig().getString("MenuBar.ClanRequestsItem.Permission")) || ClansMain.getInstance().getConfig().getString("MenuBar.ClanRequestsItem.Permission").equals("")) {
            // In the clan request menu itself, the item appears only if DoNotShowItemIfCurrentMenu
            // is off. The glow is applied to a clone, not to CLAN_REQUEST_ITEM.
            if (pEvent.getMenu().getClass().equals(OpenClanRequestMenu.class)) {
                if (!Main.getInstance().getConfig().getBoolean("Inventories.MainMenuMenuBar.DoNotShowItemIfCurrentMenu"))
                    pEvent.addMenuBarItem(new MenuBarItem(ClansMain.getInstance().getConfig().getInt("MenuBar.ClanRequestsItem.Place"), GLOW_EFFECT.addGlow(CLAN_REQUEST_ITEM.clone())));
            } else
                pEvent.addMenuBarItem(new MenuBarItem(ClansMain.getInstance().getConfig().getInt("MenuBar.ClanRequestsItem.Place"), CLAN_REQUEST_ITEM));
        }
    }

    @Override
    public void execute(InventoryClickEvent pEvent) {
        // If the compatibility option is on, the inventory is closed first. The menu is then
        // requested through a JSON message rather than opened here.
        if (Main.getInstance().getConfig().getBoolean("General.Compatibility.ResetCursorOnMenuSwitch"))
            pEvent.getWhoClicked().closeInventory();
        JsonObject jobj = new JsonObject();
        jobj.addProperty("task", "OpenClanRequestMenu");
        PartyFriendsAPI.sendMessage(jobj, (Player) pEvent.getWhoClicked());
    }

    @Override
    public boolean isApplicable(InventoryClickEvent pEvent) {
        // A click counts only when AdvancedItem.itemsAreEqual matches the clicked item against
        // CLAN_REQUEST_ITEM.
        return AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), CLAN_REQUEST_ITEM, true);
    }
}
