// Stand-in of the Bukkit/Spigot server: the host runner. Loads the plugins whose plugin.yml is on the class path (in
// depend order) and then turns input lines into player/console actions.
// With the PAF GUI stand-in (stubs/paf-gui, plugin PAFGUI) loaded: "<name> gui main", "<name> gui settings",
// "<name> gui friend <friend>", "<name> gui party <member>" open those menus; "<name> gui friends <JSON array>" opens
// the friends menu with one head per friend data object, e.g. [{"name":"Bob","online":true,"tsName":"Bob","channelName":"Lobby"}]
// (name: head name; online true/false: lore Online/Offline, none without it; the object is the HeadCreationEvent's data).
package stubs.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import stubs.floodgate.FloodgateHooks;

public class BukkitHost {
	private final Server SERVER;
	private final File PLUGINS_FOLDER;
	private final Map<String, BiConsumer<Player, String>> ACTIONS = new HashMap<>();
	private static BukkitHost instance;

	/**
	 * @param pBaseFolder plugin data folders are pBaseFolder/plugins/<name>
	 * @param pOut        receives every printed line ("[name] text")
	 */
	public BukkitHost(File pBaseFolder, Consumer<String> pOut) {
		instance = this;
		SERVER = new Server(pOut);
		PLUGINS_FOLDER = new File(pBaseFolder, "plugins");
		Bukkit.setServer(SERVER);
		registerAction("click", (player, slot) -> {
			if (player.getOpenInventory() == null)
				SERVER.print(player.getName(), "(no inventory open)");
			else
				SERVER.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(slot.trim())));
		});
		registerAction("form", (player, answer) -> {
			if (!FloodgateHooks.answer(player.getUniqueId(), answer))
				SERVER.print("host", player.getName() + " has no open form");
		});
		FloodgateHooks.IS_BEDROCK = id -> SERVER.getOnlinePlayers().stream().anyMatch(p -> p.getUniqueId().equals(id) && ((HostPlayer) p).isBedrock());
		FloodgateHooks.PRINTER = (id, line) -> SERVER.getOnlinePlayers().stream().filter(p -> p.getUniqueId().equals(id))
				.forEach(p -> SERVER.print(p.getName(), ChatColor.translateAlternateColorCodes('&', line)));
	}

	/**
	 * The host made last (a stand-in plugin adds its line verbs there, e.g. the PAF GUI stand-in's "<name> gui ...").
	 */
	public static BukkitHost getInstance() {
		return instance;
	}

	public Server getServer() {
		return SERVER;
	}

	/**
	 * Builds the plugin object and gives it its server, name and data folder; onLoad runs, onEnable does not.
	 */
	public JavaPlugin createPlugin(String pMainClass, String pName) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName(pMainClass).getDeclaredConstructor().newInstance();
		plugin.init(SERVER, pName, new File(PLUGINS_FOLDER, pName));
		SERVER.getPluginManager().addPlugin(plugin);
		plugin.onLoad();
		return plugin;
	}

	public void enable(JavaPlugin pPlugin) {
		pPlugin.setEnabled(true);
		pPlugin.onEnable();
	}

	public JavaPlugin loadPlugin(String pMainClass, String pName) throws ReflectiveOperationException {
		JavaPlugin plugin = createPlugin(pMainClass, pName);
		enable(plugin);
		return plugin;
	}

	/**
	 * Loads every plugin.yml found on the class path, a plugin after those it (soft)depends on.
	 */
	@SuppressWarnings("unchecked")
	public void loadPluginsFromClassPath() throws IOException, ReflectiveOperationException {
		List<Map<String, Object>> descriptions = new ArrayList<>();
		for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("plugin.yml")))
			try (InputStream in = url.openStream()) {
				descriptions.add(new Yaml().load(in));
			}
		List<String> names = new ArrayList<>();
		for (Map<String, Object> description : descriptions)
			names.add(String.valueOf(description.get("name")));
		List<String> loaded = new ArrayList<>();
		while (!descriptions.isEmpty()) {
			Map<String, Object> next = descriptions.get(0);
			for (Map<String, Object> description : descriptions) {
				List<String> needs = new ArrayList<>();
				for (String key : new String[]{"depend", "softdepend"})
					if (description.get(key) instanceof List)
						needs.addAll((List<String>) description.get(key));
				needs.retainAll(names);
				if (loaded.containsAll(needs)) {
					next = description;
					break;
				}
			}
			descriptions.remove(next);
			loaded.add(String.valueOf(next.get("name")));
			loadPlugin(String.valueOf(next.get("main")), String.valueOf(next.get("name")));
		}
	}

	/**
	 * Adds the action "<name> <verb> <rest>" for an online player (e.g. "menu", "gui"); "click" and "form" are built in.
	 */
	public void registerAction(String pVerb, BiConsumer<Player, String> pHandler) {
		ACTIONS.put(pVerb.toLowerCase(), pHandler);
	}

	public HostPlayer join(String pName, boolean pBedrock) {
		HostPlayer player = new HostPlayer(SERVER, pName, pBedrock);
		SERVER.addPlayer(player);
		SERVER.getPluginManager().callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String pName) {
		Player player = SERVER.getPlayer(pName);
		if (player == null)
			return;
		SERVER.getPluginManager().callEvent(new PlayerQuitEvent(player));
		FloodgateHooks.close(player.getUniqueId());
		SERVER.removePlayer(player);
		((HostPlayer) player).setOnline(false);
	}

	/**
	 * One action per line: "join <name> [bedrock]", "quit <name>", "console /<command> [args]",
	 * "<name> /<command> [args]", "<name> <verb> <rest>" for a registered verb, "<name> <text>" (chat).
	 * Queued scheduler tasks run afterwards.
	 */
	public void handleLine(String pLine) {
		String line = pLine.trim();
		if (line.isEmpty() || line.startsWith("#"))
			return;
		String[] parts = line.split(" +", 2);
		String rest = parts.length > 1 ? parts[1] : "";
		if (parts[0].equals("join")) {
			String[] args = rest.split(" +");
			join(args[0], args.length > 1 && args[1].equalsIgnoreCase("bedrock"));
		} else if (parts[0].equals("quit")) {
			quit(rest);
		} else if (parts[0].equals("console")) {
			if (!SERVER.getCommandMap().dispatch(SERVER.getConsoleSender(), rest.replaceFirst("^/", "")))
				SERVER.getConsoleSender().sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			Player player = SERVER.getPlayer(parts[0]);
			if (player == null) {
				SERVER.print("host", parts[0] + " is not online");
				return;
			}
			String[] verb = rest.split(" +", 2);
			if (rest.startsWith("/")) {
				if (!SERVER.getCommandMap().dispatch(player, rest.substring(1)))
					player.sendMessage("Unknown command. Type \"/help\" for help.");
			} else if (ACTIONS.containsKey(verb[0].toLowerCase())) {
				ACTIONS.get(verb[0].toLowerCase()).accept(player, verb.length > 1 ? verb[1] : "");
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest);
				SERVER.getPluginManager().callEvent(event);
				if (!event.isCancelled())
					for (Player receiver : SERVER.getOnlinePlayers())
						receiver.sendMessage("<" + player.getDisplayName() + "> " + event.getMessage());
			}
		}
		for (int i = 0; i < 1000 && SERVER.getScheduler().tick(); i++) ;
	}

	public void disableAll() {
		for (Plugin plugin : SERVER.getPluginManager().getPlugins())
			if (plugin.isEnabled()) {
				plugin.onDisable();
				((JavaPlugin) plugin).setEnabled(false);
			}
	}

	public static void main(String[] pArgs) throws Exception {
		BukkitHost host = new BukkitHost(new File("target/host"), System.out::println);
		host.loadPluginsFromClassPath();
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null; )
			host.handleLine(line);
		host.disableAll();
	}
}
