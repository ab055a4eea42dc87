// Stand-in of the Bukkit/Spigot server API: an item stack (written from the callers in this repo).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import java.util.Objects;

import stubs.bukkit.HostItemMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta = new HostItemMeta();

	public ItemStack(Material pType) {
		this(pType, 1);
	}

	public ItemStack(Material pType, int pAmount) {
		this(pType, pAmount, (short) 0);
	}

	public ItemStack(Material pType, int pAmount, short pDamage) {
		type = pType;
		amount = pAmount;
		durability = pDamage;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material pType) {
		type = pType;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int pAmount) {
		amount = pAmount;
	}

	public short getDurability() {
		return durability;
	}

	public ItemMeta getItemMeta() {
		// Never null in this stub, unlike Bukkit, which gives null for air.
		return meta.clone();
	}

	public boolean hasItemMeta() {
		// Always true in this stub, unlike Bukkit, which reports false for an item without custom
		// meta.
		return true;
	}

	public boolean setItemMeta(ItemMeta pMeta) {
		meta = pMeta == null ? new HostItemMeta() : pMeta.clone();
		return true;
	}

	public boolean isSimilar(ItemStack pOther) {
		return pOther != null && type == pOther.type && durability == pOther.durability && meta.equals(pOther.meta);
	}

	@Override
	public boolean equals(Object pOther) {
		return pOther instanceof ItemStack && isSimilar((ItemStack) pOther) && amount == ((ItemStack) pOther).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		String name = meta.hasDisplayName() ? meta.getDisplayName() : type.name();
		return name + (meta.hasLore() ? " " + meta.getLore() : "");
	}
}
