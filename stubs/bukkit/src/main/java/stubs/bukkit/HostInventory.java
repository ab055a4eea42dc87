// Stand-in of the Bukkit/Spigot server API: an inventory; toString prints it readably (title, size, filled slots).
package stubs.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class HostInventory implements Inventory {
	private final InventoryHolder HOLDER;
	private final ItemStack[] ITEMS;
	private final String TITLE;

	public HostInventory(InventoryHolder pHolder, int pSize, String pTitle) {
		HOLDER = pHolder;
		ITEMS = new ItemStack[pSize];
		TITLE = pTitle;
	}

	@Override
	public int getSize() {
		return ITEMS.length;
	}

	@Override
	public ItemStack getItem(int pSlot) {
		return ITEMS[pSlot];
	}

	@Override
	public void setItem(int pSlot, ItemStack pItem) {
		ITEMS[pSlot] = pItem;
	}

	/**
	 * Bukkit merges similar stacks and returns the leftovers. Here each item takes the first empty
	 * slot, and an item that finds no empty slot is lost without notice.
	 */
	@Override
	public void addItem(ItemStack... pItems) {
		for (ItemStack item : pItems)
			for (int i = 0; i < ITEMS.length; i++)
				if (ITEMS[i] == null) {
					ITEMS[i] = item;
					break;
				}
	}

	@Override
	public ItemStack[] getContents() {
		return ITEMS.clone();
	}

	@Override
	public String getTitle() {
		return TITLE;
	}

	@Override
	public InventoryHolder getHolder() {
		return HOLDER;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("Inventory \"" + TITLE + "\" (" + ITEMS.length + " slots)");
		for (int i = 0; i < ITEMS.length; i++)
			if (ITEMS[i] != null)
				builder.append("\n  ").append(i).append(": ").append(ITEMS[i]);
		return builder.toString();
	}
}
