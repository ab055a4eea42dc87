// Stand-in of the Bukkit/Spigot server API: the server: players, plugin manager, scheduler, command map (written from the callers in this repo).
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import stubs.bukkit.HostConsole;
import stubs.bukkit.HostInventory;

public class Server {
	private final Map<String, Player> PLAYERS = new LinkedHashMap<>();
	private final PluginManager PLUGIN_MANAGER = new PluginManager();
	private final BukkitScheduler SCHEDULER = new BukkitScheduler();
	private final SimpleCommandMap COMMAND_MAP = new SimpleCommandMap();
	private final Consumer<String> OUT;
	private final ConsoleCommandSender CONSOLE;

	public Server(Consumer<String> pOut) {
		OUT = pOut;
		CONSOLE = new HostConsole(this);
	}

	/**
	 * Prints what a receiver gets as "[name] text", one line per text line, colour codes removed.
	 */
	public void print(String pReceiver, String pText) {
		for (String line : String.valueOf(pText).split("\n"))
			OUT.accept("[" + pReceiver + "] " + ChatColor.stripColor(line));
	}

	public PluginManager getPluginManager() {
		return PLUGIN_MANAGER;
	}

	public BukkitScheduler getScheduler() {
		return SCHEDULER;
	}

	public SimpleCommandMap getCommandMap() {
		return COMMAND_MAP;
	}

	public ConsoleCommandSender getConsoleSender() {
		return CONSOLE;
	}

	public Player getPlayer(String pName) {
		// Only an exact name matches here, in any letter case, unlike Bukkit's getPlayer, which
		// also accepts a unique name prefix, so "ste" could find "Steve".
		return pName == null ? null : PLAYERS.get(pName.toLowerCase());
	}

	public Player getPlayerExact(String pName) {
		return getPlayer(pName);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(PLAYERS.values());
	}

	public void addPlayer(Player pPlayer) {
		PLAYERS.put(pPlayer.getName().toLowerCase(), pPlayer);
	}

	public void removePlayer(Player pPlayer) {
		PLAYERS.remove(pPlayer.getName().toLowerCase());
	}

	public Inventory createInventory(InventoryHolder pHolder, int pSize, String pTitle) {
		return new HostInventory(pHolder, pSize, pTitle);
	}
}
