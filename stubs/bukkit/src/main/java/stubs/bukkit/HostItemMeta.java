// Stand-in of the Bukkit/Spigot server API: the item meta of every item (also a SkullMeta).
package stubs.bukkit;

import org.bukkit.inventory.meta.SkullMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One meta class serves every item, so any item's meta casts to SkullMeta here, whereas Bukkit
 * gives skull meta only to player heads.
 */
public class HostItemMeta implements SkullMeta {
	private String displayName, owner;
	private List<String> lore;

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String pName) {
		displayName = pName;
	}

	@Override
	public boolean hasDisplayName() {
		return displayName != null;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void setLore(List<String> pLore) {
		lore = pLore == null ? null : new ArrayList<>(pLore);
	}

	@Override
	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public boolean setOwner(String pOwner) {
		owner = pOwner;
		return true;
	}

	@Override
	public HostItemMeta clone() {
		HostItemMeta copy = new HostItemMeta();
		copy.displayName = displayName;
		copy.owner = owner;
		copy.setLore(lore);
		return copy;
	}

	@Override
	public boolean equals(Object pOther) {
		return pOther instanceof HostItemMeta && Objects.equals(displayName, ((HostItemMeta) pOther).displayName)
				&& Objects.equals(lore, ((HostItemMeta) pOther).lore) && Objects.equals(owner, ((HostItemMeta) pOther).owner);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, owner);
	}
}
