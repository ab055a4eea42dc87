/*
 * A page-change click handler for the clan menu. It configures the generic paging with the clan
 * menu's configured title plus a trailing space and its StartsWithOne flag, and it reopens the
 * clan menu at the computed page.
 */
package de.lorvilia.partyandfriends.clan.gui.tasks.executeclicktask;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks.OpenClanMenu;
import de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask.ChangePage;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClanChangePage extends ChangePage {
	public ClanChangePage(int pChange, ItemStack pApplicableItem) {
		super(pChange, pApplicableItem, ClansMain.getInstance().getConfig().getString("ClanMenu.Name") + " ", ClansMain.getInstance().getConfig().getBoolean("ClanMenu.StartsWithOne"));
	}

	protected void openMenu(final Player pPlayer, final int pPage) {
		// The page number reaches the proxy request from here, so paging needs no state of its
		// own.
		OpenClanMenu.openMenu(pPlayer, pPage);
	}
}
