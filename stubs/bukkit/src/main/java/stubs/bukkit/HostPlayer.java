// Stand-in of the Bukkit/Spigot server API: an online player of the stand-in server; what it gets prints as "[name] text".
package stubs.bukkit;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class HostPlayer implements Player {
	private final Server SERVER;
	private final String NAME;
	private final boolean BEDROCK;
	private final Set<String> PERMISSIONS = new HashSet<>();
	private final Spigot SPIGOT = new Spigot(this);
	private String displayName;
	private Inventory openInventory;
	private boolean online = true;

	public HostPlayer(Server pServer, String pName, boolean pBedrock) {
		SERVER = pServer;
		NAME = pName;
		BEDROCK = pBedrock;
		displayName = pName;
	}

	public boolean isBedrock() {
		return BEDROCK;
	}

	public void addPermission(String pPermission) {
		PERMISSIONS.add(pPermission);
	}

	public void setOnline(boolean pOnline) {
		online = pOnline;
	}

	@Override
	public void sendMessage(String pMessage) {
		SERVER.print(NAME, pMessage);
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public UUID getUniqueId() {
		// The id is derived from the name the way offline-mode servers derive it; an online-mode
		// server uses the account's id instead.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + NAME).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String pName) {
		displayName = pName == null ? NAME : pName;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public boolean hasPermission(String pPermission) {
		// Only strings granted through addPermission count; Bukkit also grants by op status and
		// permission defaults.
		return PERMISSIONS.contains(pPermission);
	}

	@Override
	public Spigot spigot() {
		return SPIGOT;
	}

	@Override
	public void openInventory(Inventory pInventory) {
		openInventory = pInventory;
		SERVER.print(NAME, pInventory.toString());
	}

	@Override
	public void closeInventory() {
		openInventory = null;
	}

	@Override
	public Inventory getOpenInventory() {
		return openInventory;
	}
}
