// Stand-in for the BungeeCord proxy: implements the served bungeecord-api ProxyServer in memory (players, console,
// the real PluginManager for commands and events, a scheduler); every message received is printed "[<name>] <text>".
package stubs.bungeecord;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class StubProxy extends ProxyServer {
	private final Consumer<String> OUT;
	private final Logger LOGGER = Logger.getLogger("BungeeCord");
	private final PluginManager PLUGIN_MANAGER = quiet(this);
	private final Map<String, ProxiedPlayer> PLAYERS = new LinkedHashMap<>();
	private final Set<UUID> BEDROCK = new HashSet<>();
	private final CommandSender CONSOLE = sender("console", CommandSender.class, null);
	private final AtomicInteger TASK_IDS = new AtomicInteger();

	public StubProxy(Consumer<String> pOut) {
		OUT = pOut;
		LOGGER.setLevel(Level.WARNING);
		ProxyServer.setInstance(this);
	}

	private static PluginManager quiet(StubProxy pProxy) {
		Logger.getLogger("BungeeCord").setLevel(Level.SEVERE);
		return new PluginManager(pProxy);
	}

	private static Object defaultValue(Class<?> pType) {
		return pType == boolean.class ? false : pType == int.class ? 0 : pType == long.class ? 0L : pType == Collection.class ? List.of() : null;
	}

	public void print(String pName, String pText) {
		OUT.accept("[" + pName + "] " + ChatColor.stripColor(pText));
	}

	public void printRaw(String pLine) {
		OUT.accept(pLine);
	}

	/** A player or the console: name, messages printed, every permission granted. */
	private <T> T sender(String pName, Class<T> pType, UUID pId) {
		// Methods not handled by name return false, zero, an empty list or null. isConnected stays
		// true even after quit, unlike a BungeeCord player who has left.
		return pType.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { pType }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getName": case "getDisplayName": case "toString":
				return pName;
			case "getUniqueId":
				return pId;
			case "hasPermission": case "isConnected":
				return true;
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			case "sendMessage": case "sendMessages":
				Object[] values = args[args.length - 1] instanceof Object[] ? (Object[]) args[args.length - 1] : new Object[] { args[args.length - 1] };
				StringBuilder text = new StringBuilder();
				for (Object value : values)
					text.append(value instanceof BaseComponent ? ((BaseComponent) value).toLegacyText() : String.valueOf(value));
				print(pName, text.toString());
				return null;
			default:
				return defaultValue(method.getReturnType());
			}
		}));
	}

	public ProxiedPlayer join(String pName, boolean pBedrock) {
		ProxiedPlayer player = sender(pName, ProxiedPlayer.class, UUID.nameUUIDFromBytes(("OfflinePlayer:" + pName).getBytes()));
		PLAYERS.put(pName.toLowerCase(), player);
		if (pBedrock)
			BEDROCK.add(player.getUniqueId());
		return player;
	}

	public ProxiedPlayer quit(String pName) {
		return PLAYERS.remove(pName.toLowerCase());
	}

	public boolean isBedrock(UUID pId) {
		return BEDROCK.contains(pId);
	}

	@Override public String getName() { return "BungeeCord"; }
	@Override public String getVersion() { return "stand-in"; }
	/**
	 * Returns the key itself, not the formatted message BungeeCord would look up.
	 */
	@Override public String getTranslation(String pName, Object... pArgs) { return pName; }
	@Override public Logger getLogger() { return LOGGER; }
	@Override public Collection<ProxiedPlayer> getPlayers() { return new ArrayList<>(PLAYERS.values()); }
	@Override public ProxiedPlayer getPlayer(String pName) { return PLAYERS.get(pName.toLowerCase()); }
	@Override public ProxiedPlayer getPlayer(UUID pId) {
		for (ProxiedPlayer player : PLAYERS.values())
			if (player.getUniqueId().equals(pId))
				return player;
		return null;
	}
	/**
	 * No backend servers exist here, so a lookup by server name gives null.
	 */
	@Override public Map<String, ServerInfo> getServers() { return Map.of(); }
	@Override public ServerInfo getServerInfo(String pName) { return null; }
	@Override public PluginManager getPluginManager() { return PLUGIN_MANAGER; }
	@Override public ConfigurationAdapter getConfigurationAdapter() { return null; }
	@Override public void setConfigurationAdapter(ConfigurationAdapter pAdapter) { }
	@Override public ReconnectHandler getReconnectHandler() { return null; }
	@Override public void setReconnectHandler(ReconnectHandler pHandler) { }
	@Override public void stop() { }
	@Override public void stop(String pReason) { }
	@Override public void registerChannel(String pChannel) { }
	@Override public void unregisterChannel(String pChannel) { }
	@Override public Collection<String> getChannels() { return List.of(); }
	@Override public String getGameVersion() { return "1.21"; }
	@Override public int getProtocolVersion() { return 767; }
	@Override public ServerInfo constructServerInfo(String pName, InetSocketAddress pAddress, String pMotd, boolean pRestricted) { return null; }
	@Override public ServerInfo constructServerInfo(String pName, SocketAddress pAddress, String pMotd, boolean pRestricted) { return null; }
	@Override public CommandSender getConsole() { return CONSOLE; }
	/**
	 * A fixed folder under target/host, where BungeeCord uses its plugins folder.
	 */
	@Override public File getPluginsFolder() { return new File("target/host/plugins"); }
	@Override public int getOnlineCount() { return PLAYERS.size(); }
	/**
	 * Prints one line tagged broadcast rather than sending the message to each player as
	 * BungeeCord does.
	 */
	@Override public void broadcast(String pMessage) { print("broadcast", pMessage); }
	@Override public void broadcast(BaseComponent... pMessage) { print("broadcast", BaseComponent.toLegacyText(pMessage)); }
	@Override public void broadcast(BaseComponent pMessage) { print("broadcast", pMessage.toLegacyText()); }
	@Override public Collection<String> getDisabledCommands() { return List.of(); }
	@Override public ProxyConfig getConfig() {
		return (ProxyConfig) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ProxyConfig.class }, (proxy, method, args) -> defaultValue(method.getReturnType()));
	}
	@Override public Collection<ProxiedPlayer> matchPlayer(String pName) { return getPlayer(pName) == null ? List.of() : List.of(getPlayer(pName)); }
	@Override public Title createTitle() { return null; }
	@Override public Unsafe unsafe() { return null; }

	/** runAsync runs the task at once on the calling thread; delayed tasks run on a thread of their own. */
	@Override public TaskScheduler getScheduler() {
		return new TaskScheduler() {
			// Cancelling does nothing here, so a scheduled task still runs, unlike in BungeeCord.
			@Override public void cancel(int pId) { }
			@Override public void cancel(ScheduledTask pTask) { }
			@Override public int cancel(Plugin pPlugin) { return 0; }
			@Override public ScheduledTask runAsync(Plugin pOwner, Runnable pTask) {
				pTask.run();
				return task(pOwner, pTask);
			}
			@Override public ScheduledTask schedule(Plugin pOwner, Runnable pTask, long pDelay, TimeUnit pUnit) {
				new Thread(() -> {
					try {
						pUnit.sleep(pDelay);
						pTask.run();
					} catch (InterruptedException ignored) {
					}
				}).start();
				return task(pOwner, pTask);
			}
			@Override public ScheduledTask schedule(Plugin pOwner, Runnable pTask, long pDelay, long pPeriod, TimeUnit pUnit) {
				// The period is ignored: the task runs once after the delay, where BungeeCord
				// repeats it every period.
				return schedule(pOwner, pTask, pDelay, pUnit);
			}
			@Override public Unsafe unsafe() { return null; }
		};
	}

	private ScheduledTask task(Plugin pOwner, Runnable pTask) {
		int id = TASK_IDS.incrementAndGet();
		return new ScheduledTask() {
			@Override public int getId() { return id; }
			@Override public Plugin getOwner() { return pOwner; }
			@Override public Runnable getTask() { return pTask; }
			@Override public void cancel() { }
		};
	}
}
