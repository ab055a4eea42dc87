/*
 * Adds the open-clan item to every menu bar and opens the clan menu at page 0 when that item is
 * clicked. As a listener it answers MenuBarCreationEvent, and as an InventoryTask it matches and
 * executes the click.
 */
package de.lorvilia.partyandfriends.clan.gui.tasks.executeclicktask;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.gui.manager.ClanItemsManager;
import de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks.OpenClanMenu;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriendsgui.api.AdvancedItem;
import de.lorvilia.partyandfriendsgui.api.events.creation.menu.MenuBarCreationEvent;
import de.lorvilia.partyandfriendsgui.api.menu.MenuBarItem;
import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.InventoryTask;
import de.lorvilia.partyandfriendsgui.nmsdepending.GlowEffect;
import de.lorvilia.partyandfriendsgui.nmsdepending.NewGlowEffect;
import de.lorvilia.partyandfriendsgui.nmsdepending.NoGlowEffect;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class OpenClanMenuClickTask extends InventoryTask implements Listener {
    /**
     * Chosen once in the constructor, so changing the glow setting only takes effect when a new
     * instance is created.
     */
    private final GlowEffect GLOW_EFFECT;

    public OpenClanMenuClickTask() {
        if (Main.getInstance().getConfig().getBoolean("Inventories.MainMenuMenuBar.GlowIfCurrentMenu"))
            GLOW_EFFECT = new NewGlowEffect();
        else
            GLOW_EFFECT = new NoGlowEffect();
    }

    /**
     * The clan item in the menu bar; in the clan menu itself it glows or is left out.
     */
    @EventHandler
    public void onMenuBarCreation(MenuBarCreationEvent pEvent) {
        int place = ClansMain.getInstance().getConfig().getInt("MenuBar.ClanItem.Place");
        // The check is exact class equality, so a subclass of OpenClanMenu gets the plain item
        // rather than the glowing or hidden one.
        if (!pEvent.getMenu().getClass().equals(OpenClanMenu.class))
            pEvent.addMenuBarItem(new MenuBarItem(place, ClanItemsManager.getInstance().OPEN_CLAN_ITEM));
        else if (!Main.getInstance().getConfig().getBoolean("Inventories.MainMenuMenuBar.DoNotShowItemIfCurrentMenu"))
            pEvent.addMenuBarItem(new MenuBarItem(place, GLOW_EFFECT.addGlow(ClanItemsManager.getInstance().OPEN_CLAN_ITEM.clone())));
    }

    public void execute(final InventoryClickEvent pEvent) {
        if (Main.getInstance().getConfig().getBoolean("General.Compatibility.ResetCursorOnMenuSwitch"))
            pEvent.getWhoClicked().closeInventory();
        OpenClanMenu.openMenu((Player) pEvent.getWhoClicked(), 0);
    }

    public boolean isApplicable(final InventoryClickEvent pEvent) {
        return AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), ClanItemsManager.getInstance().OPEN_CLAN_ITEM, true);
    }
}
