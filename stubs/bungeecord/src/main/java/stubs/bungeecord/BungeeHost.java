// Stand-in host runner for BungeeCord plugins: starts StubProxy, loads the stand-in core
// (de.lorvilia.partyandfriends.main.PAFPlugin when on the classpath) and then the plugin named by the
// bungee.yml / plugin.yml "main" on the classpath (data folder target/host/plugins/<name>), then runs one
// action per stdin line (handle(String)):
//   join <name> [bedrock] | quit <name> | <name> /<command> [args] | <name> <chat text> | console /<command> [args]
//   <name> menu <MENU_ID>: passed to MENU_HANDLER (set by a core); <name> form <answer>: FORM_HANDLER, the Floodgate stand-in's open form
//   ts join <nick> <uid> | ts <nick> say <text> (private text to the query bot) | ts <nick> move <channel> | ts <nick> quit
// When the TeamSpeak query library is on the classpath, a TeamSpeak stand-in starts on a free loopback port and
// TSQuery.Host / TSQuery.Port are written into the plugin's config.yml before the plugin loads.
package stubs.bungeecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

import org.yaml.snakeyaml.Yaml;

import stubs.floodgate.FloodgateHooks;
import stubs.teamspeak.TeamSpeakServer;

public class BungeeHost {
	public static BiConsumer<ProxiedPlayer, String> MENU_HANDLER = (pPlayer, pId) -> pPlayer.sendMessage("no menu " + pId);
	public static BiConsumer<ProxiedPlayer, String> FORM_HANDLER = (pPlayer, pAnswer) -> pPlayer.sendMessage("no open form");
	private final StubProxy PROXY;
	private TeamSpeakServer teamSpeak;

	public BungeeHost(Consumer<String> pOut) {
		PROXY = new StubProxy(pOut);
		FloodgateHooks.IS_BEDROCK = PROXY::isBedrock;
		FloodgateHooks.PRINTER = (pId, pLine) -> PROXY.print(PROXY.getPlayer(pId).getName(), ChatColor.translateAlternateColorCodes('&', pLine));
		FORM_HANDLER = (pPlayer, pAnswer) -> {
			if (!FloodgateHooks.answer(pPlayer.getUniqueId(), pAnswer))
				pPlayer.sendMessage("no open form");
		};
	}

	public static void main(String[] args) throws Exception {
		BungeeHost host = new BungeeHost(System.out::println);
		Plugin core = host.loadCore();
		Plugin plugin = host.loadPlugin();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null)
			host.handle(line);
		plugin.onDisable();
		if (core != null)
			core.onDisable();
		System.exit(0);
	}

	public StubProxy getProxy() {
		return PROXY;
	}

	public TeamSpeakServer getTeamSpeak() {
		return teamSpeak;
	}

	/** Creates, initialises and enables the stand-in core, if one is on the classpath. */
	public Plugin loadCore() throws Exception {
		Class<?> coreClass;
		try {
			coreClass = Class.forName("de.lorvilia.partyandfriends.main.PAFPlugin");
		} catch (ClassNotFoundException e) {
			return null;
		}
		Plugin core = create(coreClass.getName(), "PartyAndFriends");
		core.onLoad();
		core.onEnable();
		return core;
	}

	/** Creates and initialises (onLoad, not onEnable) the plugin of the bungee.yml / plugin.yml on the classpath. */
	public Plugin loadPlugin() throws Exception {
		InputStream yml = getClass().getClassLoader().getResourceAsStream("bungee.yml");
		if (yml == null)
			yml = getClass().getClassLoader().getResourceAsStream("plugin.yml");
		Map<?, ?> description = new Yaml().load(yml);
		String name = String.valueOf(description.get("name"));
		try {
			Class.forName("com.github.theholywaffle.teamspeak3.TS3Query");
			teamSpeak = new TeamSpeakServer(PROXY::printRaw);
			File file = new File(new File(PROXY.getPluginsFolder(), name), "config.yml");
			file.getParentFile().mkdirs();
			ConfigurationProvider provider = ConfigurationProvider.getProvider(YamlConfiguration.class);
			Configuration config = file.exists() ? provider.load(file) : new Configuration();
			config.set("TSQuery.Host", "127.0.0.1");
			config.set("TSQuery.Port", teamSpeak.getPort());
			provider.save(config, file);
		} catch (ClassNotFoundException ignored) {
		}
		Plugin plugin = create(String.valueOf(description.get("main")), name);
		plugin.onLoad();
		return plugin;
	}

	private Plugin create(String pMain, String pName) throws Exception {
		Plugin plugin = (Plugin) Class.forName(pMain).getDeclaredConstructor().newInstance();
		PluginDescription description = new PluginDescription();
		description.setName(pName);
		description.setMain(pMain);
		Method init = Plugin.class.getDeclaredMethod("init", ProxyServer.class, PluginDescription.class);
		init.setAccessible(true);
		init.invoke(plugin, PROXY, description);
		new File(PROXY.getPluginsFolder(), pName).mkdirs();
		return plugin;
	}

	public void handle(String pLine) {
		String[] parts = pLine.trim().split(" ", 2);
		if (parts[0].isEmpty())
			return;
		String rest = parts.length > 1 ? parts[1] : "";
		String[] words = rest.split(" ", 2);
		switch (parts[0]) {
		case "join":
			PROXY.getPluginManager().callEvent(new PostLoginEvent(PROXY.join(words[0], rest.endsWith(" bedrock")), null, (result, error) -> { }));
			return;
		case "quit":
			ProxiedPlayer left = PROXY.quit(words[0]);
			if (left != null) {
				FloodgateHooks.close(left.getUniqueId());
				PROXY.getPluginManager().callEvent(new PlayerDisconnectEvent(left));
			}
			return;
		case "ts":
			if (teamSpeak != null)
				teamSpeak.handle(rest);
			return;
		case "console":
			if (!PROXY.getPluginManager().dispatchCommand(PROXY.getConsole(), rest.substring(1)))
				PROXY.print("console", "Unknown command: " + rest);
			return;
		}
		ProxiedPlayer player = PROXY.getPlayer(parts[0]);
		if (player == null) {
			PROXY.print("host", "not online: " + parts[0]);
		} else if (rest.startsWith("/")) {
			if (!PROXY.getPluginManager().dispatchCommand(player, rest.substring(1)))
				PROXY.print(player.getName(), "Unknown command: " + rest);
		} else if (words[0].equals("menu")) {
			MENU_HANDLER.accept(player, words.length > 1 ? words[1] : "");
		} else if (words[0].equals("form")) {
			FORM_HANDLER.accept(player, words.length > 1 ? words[1] : "");
		} else if (!PROXY.getPluginManager().callEvent(new ChatEvent(player, null, rest)).isCancelled()) {
			for (ProxiedPlayer all : PROXY.getPlayers())
				PROXY.print(all.getName(), player.getName() + ": " + rest);
		}
	}
}
