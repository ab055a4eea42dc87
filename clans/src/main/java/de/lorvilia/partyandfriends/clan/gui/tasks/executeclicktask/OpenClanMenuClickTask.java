package de.lorvilia.partyandfriends.clan.gui.tasks.executeclicktask;

import de.lorvilia.partyandfriends.clan.gui.manager.ClanItemsManager;
import de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks.OpenClanMenu;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriendsgui.api.AdvancedItem;
import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.InventoryTask;
import de.lorvilia.partyandfriendsgui.nmsdepending.GlowEffect;
import de.lorvilia.partyandfriendsgui.nmsdepending.NewGlowEffect;
import de.lorvilia.partyandfriendsgui.nmsdepending.NoGlowEffect;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class OpenClanMenuClickTask extends InventoryTask {
    private final GlowEffect GLOW_EFFECT;

    public OpenClanMenuClickTask() {
        // The config is read once here, so changing the glow setting takes effect only for a new
        // instance.
        if (Main.getInstance().getConfig().getBoolean("Inventories.MainMenuMenuBar.GlowIfCurrentMenu"))
            GLOW_EFFECT = new NewGlowEffect();
        else
            GLOW_EFFECT = new NoGlowEffect();
    }


    public void execute(final InventoryClickEvent pEvent) {
        // Closing first is optional and controlled by config; the clan menu is opened either way.
        if (Main.getInstance().getConfig().getBoolean("General.Compatibility.ResetCursorOnMenuSwitch"))
            pEvent.getWhoClicked().closeInventory();
        // Always opens page 0, whatever page was shown before.
        OpenClanMenu.openMenu((Player) pEvent.getWhoClicked(), 0);
    }

    public boolean isApplicable(final InventoryClickEvent pEvent) {
        // Uses true as the comparison flag, unlike the leave item.
        return AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), ClanItemsManager.getInstance().OPEN_CLAN_ITEM, true);
    }
}
