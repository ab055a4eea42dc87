// Stand-in of the Bukkit/Spigot server API: static access to the server (written from the callers in this repo).
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import java.util.Collection;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server pServer) {
		// This stub lets the server be replaced at any time, even when one is already set, unlike
		// Bukkit, which throws when the server is set a second time.
		server = pServer;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Player getPlayer(String pName) {
		return server.getPlayer(pName);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static Inventory createInventory(InventoryHolder pHolder, int pSize, String pTitle) {
		return server.createInventory(pHolder, pSize, pTitle);
	}
}
