// Stand-in of the PAF GUI plugin API: page change click: the page number follows the title prefix (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.inventory.tasks.executeclicktask;

import de.lorvilia.partyandfriendsgui.api.AdvancedItem;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public abstract class ChangePage extends InventoryTask {
	private final int CHANGE;
	private final ItemStack APPLICABLE_ITEM;
	private final String TITLE_PREFIX;
	private final boolean STARTS_WITH_ONE;

	public ChangePage(int pChange, ItemStack pApplicableItem, String pTitlePrefix, boolean pStartsWithOne) {
		CHANGE = pChange;
		APPLICABLE_ITEM = pApplicableItem;
		TITLE_PREFIX = pTitlePrefix;
		STARTS_WITH_ONE = pStartsWithOne;
	}

	protected abstract void openMenu(Player pPlayer, int pPage);

	@Override
	public void execute(InventoryClickEvent pEvent) {
		int page = Integer.parseInt(pEvent.getInventory().getTitle().substring(TITLE_PREFIX.length()).trim());
		openMenu((Player) pEvent.getWhoClicked(), page - (STARTS_WITH_ONE ? 1 : 0) + CHANGE);
	}

	@Override
	public boolean isApplicable(InventoryClickEvent pEvent) {
		return pEvent.getInventory().getTitle().startsWith(TITLE_PREFIX)
				&& AdvancedItem.itemsAreEqual(pEvent.getCurrentItem(), APPLICABLE_ITEM, false);
	}
}
