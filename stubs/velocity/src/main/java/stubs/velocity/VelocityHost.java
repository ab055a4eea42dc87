// Stand-in for a Velocity proxy: loads plugins with constructor injection and acts out stdin lines (see README.md, "Start").
package stubs.velocity;

import com.google.inject.Inject;
import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.event.EventManager;
import com.velocitypowered.api.event.connection.DisconnectEvent;
import com.velocitypowered.api.event.connection.PostLoginEvent;
import com.velocitypowered.api.event.player.PlayerChatEvent;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.logging.Logger;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import stubs.floodgate.FloodgateHooks;

public class VelocityHost implements ProxyServer {
	/** Stand-in plugins loaded before the named ones when they are on the class path (the core first). */
	public static final List<String> STAND_INS = new ArrayList<>(List.of("de.lorvilia.partyandfriends.velocity.main.PAFPlugin"));
	private static VelocityHost instance;
	private final Consumer<String> OUTPUT;
	private final EventManager EVENTS = new EventManager();
	private final CommandManager COMMANDS = new CommandManager();
	private final Map<String, HostPlayer> PLAYERS = new LinkedHashMap<>();
	private final Set<UUID> BEDROCK = new HashSet<>();
	private final List<Object> PLUGINS = new ArrayList<>();
	private final CommandSource CONSOLE = new CommandSource() {
		public void sendMessage(Component message) {
			print("console", message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};
	/** Called for "<name> menu <MENU_ID>"; the core stand-in sets it. */
	public BiConsumer<Player, String> menuHook = (p, id) -> print("host", "No menu handler for " + id);
	/** Called for "<name> form <answer>": hands the answer to the player's open form of the Floodgate stand-in. */
	public BiConsumer<Player, String> formHook = (p, answer) -> {
		if (!FloodgateHooks.answer(p.getUniqueId(), answer))
			print("host", p.getUsername() + " has no open form");
	};

	public VelocityHost(Consumer<String> pOutput) {
		OUTPUT = pOutput;
		instance = this;
		FloodgateHooks.IS_BEDROCK = this::isBedrock;
		FloodgateHooks.PRINTER = (pId, pLine) -> print(getPlayer(pId).map(Player::getUsername).orElse("host"), LegacyComponentSerializer.legacyAmpersand().deserialize(pLine));
	}

	public static VelocityHost getInstance() {
		return instance;
	}

	public static void main(String[] args) throws Exception {
		VelocityHost host = new VelocityHost(System.out::println);
		host.load(args);
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null; )
			host.handleLine(line);
	}

	/**
	 * Loads the stand-ins of STAND_INS found on the class path, then the named @Plugin classes, and fires
	 * ProxyInitializeEvent.
	 */
	public void load(String... pPluginClasses) throws ReflectiveOperationException {
		List<String> names = new ArrayList<>();
		for (String standIn : STAND_INS) {
			try {
				Class.forName(standIn);
				names.add(standIn);
			} catch (ClassNotFoundException ignored) {
			}
		}
		names.addAll(List.of(pPluginClasses));
		for (String name : names)
			loadPlugin(Class.forName(name));
		EVENTS.fire(new ProxyInitializeEvent());
	}

	private void loadPlugin(Class<?> pClass) throws ReflectiveOperationException {
		Plugin plugin = pClass.getAnnotation(Plugin.class);
		// Data folders go under target/host/plugins here, whereas Velocity gives each plugin
		// plugins/<id> in its working directory.
		Path folder = Path.of("target", "host", "plugins", plugin.id());
		Object pluginInstance = construct(pClass, folder, Logger.getLogger(plugin.id()));
		PLUGINS.add(pluginInstance);
		EVENTS.register(pluginInstance, pluginInstance);
	}

	/**
	 * Calls the @Inject constructor (or the no-argument one) with the proxy, a logger and the @DataDirectory folder.
	 * Done by reflection: under "mvn exec:java" Maven's own Guice would shadow the project's.
	 */
	private Object construct(Class<?> pClass, Path pFolder, Logger pLogger) throws ReflectiveOperationException {
		for (Constructor<?> constructor : pClass.getDeclaredConstructors()) {
			if (constructor.isAnnotationPresent(Inject.class) || constructor.getParameterCount() == 0) {
				Object[] values = new Object[constructor.getParameterCount()];
				for (int i = 0; i < values.length; i++) {
					Class<?> type = constructor.getParameterTypes()[i];
					// Any Path parameter gets the folder, even without @DataDirectory, and
					// parameter types other than ProxyServer, Logger and Path get null, whereas
					// Velocity's injector supplies further bindings such as the plugin container.
					values[i] = type == ProxyServer.class ? this : type == Logger.class ? pLogger : type == Path.class ? pFolder : null;
				}
				constructor.setAccessible(true);
				return constructor.newInstance(values);
			}
		}
		throw new NoSuchMethodException(pClass.getName() + " has no @Inject constructor");
	}

	public void handleLine(String pLine) {
		String line = pLine.trim();
		if (line.isEmpty())
			return;
		String[] parts = line.split(" +", 3);
		if (parts[0].equals("join") && parts.length > 1) {
			join(parts[1], parts.length > 2 && parts[2].equals("bedrock"));
		} else if (parts[0].equals("quit") && parts.length > 1) {
			HostPlayer player = PLAYERS.get(parts[1].toLowerCase());
			if (player != null) {
				EVENTS.fire(new DisconnectEvent(player));
				FloodgateHooks.close(player.getUniqueId());
				PLAYERS.remove(parts[1].toLowerCase());
			}
		} else if (parts[0].equals("console")) {
			runCommand(CONSOLE, "console", line.substring(7).trim());
		} else if (parts.length < 2) {
			print("host", "Unknown line: " + line);
		} else if (!PLAYERS.containsKey(parts[0].toLowerCase())) {
			print("host", parts[0] + " is not online");
		} else {
			HostPlayer player = PLAYERS.get(parts[0].toLowerCase());
			String rest = line.substring(parts[0].length()).trim();
			if (rest.startsWith("/"))
				runCommand(player, player.getUsername(), rest);
			else if (parts[1].equals("menu") && parts.length > 2)
				menuHook.accept(player, parts[2]);
			else if (parts[1].equals("form"))
				formHook.accept(player, parts.length > 2 ? parts[2] : "");
			else
				chat(player, rest);
		}
	}

	private void join(String pName, boolean pBedrock) {
		if (PLAYERS.containsKey(pName.toLowerCase()))
			return;
		HostPlayer player = new HostPlayer(pName);
		PLAYERS.put(pName.toLowerCase(), player);
		if (pBedrock)
			BEDROCK.add(player.getUniqueId());
		else
			BEDROCK.remove(player.getUniqueId());
		EVENTS.fire(new PostLoginEvent(player));
	}

	private void runCommand(CommandSource pSource, String pName, String pCommand) {
		if (!pCommand.startsWith("/") || !COMMANDS.executeImmediately(pSource, pCommand.substring(1)))
			print(pName, "Unknown command.");
	}

	private void chat(HostPlayer pPlayer, String pMessage) {
		PlayerChatEvent event = EVENTS.fire(new PlayerChatEvent(pPlayer, pMessage)).join();
		// Allowed chat is printed to every online player here, whereas Velocity forwards it to the
		// sender's back-end server.
		if (event.getResult().isAllowed())
			for (HostPlayer receiver : new ArrayList<>(PLAYERS.values()))
				print(receiver.getUsername(), "<" + pPlayer.getUsername() + "> " + pMessage);
	}

	public boolean isBedrock(UUID pUUID) {
		return BEDROCK.contains(pUUID);
	}

	public List<Object> getPlugins() {
		return PLUGINS;
	}

	public void print(String pName, Component pMessage) {
		print(pName, LegacyComponentSerializer.legacySection().serialize(pMessage).replaceAll("\u00a7.", ""));
	}

	public void print(String pName, String pText) {
		for (String text : pText.split("\n"))
			OUTPUT.accept("[" + pName + "] " + text);
	}

	public static UUID uuidOf(String pName) {
		// Lower-cases the name first, so names that differ only in case share a UUID, whereas
		// Velocity's offline UUID hashes "OfflinePlayer:" plus the name as typed.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + pName.toLowerCase()).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public EventManager getEventManager() {
		return EVENTS;
	}

	@Override
	public CommandManager getCommandManager() {
		return COMMANDS;
	}

	@Override
	public Optional<Player> getPlayer(String pName) {
		return Optional.ofNullable(PLAYERS.get(pName.toLowerCase()));
	}

	@Override
	public Optional<Player> getPlayer(UUID pUUID) {
		return Optional.ofNullable(PLAYERS.get(pUUID == null ? null : nameOf(pUUID)));
	}

	private String nameOf(UUID pUUID) {
		for (HostPlayer player : PLAYERS.values())
			if (player.getUniqueId().equals(pUUID))
				return player.getUsername().toLowerCase();
		return null;
	}

	@Override
	public Collection<Player> getAllPlayers() {
		return new ArrayList<>(PLAYERS.values());
	}

	/** An online player; every permission is granted except those added to DENIED. */
	public class HostPlayer implements Player {
		public final Set<String> DENIED = new HashSet<>();
		private final String NAME;
		private final UUID ID;

		HostPlayer(String pName) {
			NAME = pName;
			ID = uuidOf(pName);
		}

		public String getUsername() {
			return NAME;
		}

		public UUID getUniqueId() {
			return ID;
		}

		public void sendMessage(Component message) {
			print(NAME, message);
		}

		public boolean hasPermission(String permission) {
			// Every permission outside DENIED is granted here, whereas on Velocity with no
			// permissions plugin a player's permission checks return false.
			return !DENIED.contains(permission);
		}
	}
}
