package de.lorvilia.partyandfriends.extensions.floodgategui;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.connection.ProxiedPlayer;

import org.junit.jupiter.api.BeforeEach;

import stubs.bungeecord.BungeeHost;

/**
 * Starts the core and the plugin as ./run does under the BungeeCord host (one host per JVM), then feeds host lines.
 * Before each test: every player quits, the core's player data and parties are new.
 */
abstract class BungeeFloodgateBase {
	private static final List<String> OUT = new ArrayList<>();
	private static BungeeHost host;

	@BeforeEach
	void start() throws Exception {
		if (host == null) {
			new File("target/host/plugins/PAF-Floodgate-Extension/config.yml").delete();
			host = new BungeeHost(OUT::add);
			host.loadCore();
			host.loadPlugin().onEnable();
		}
		for (ProxiedPlayer player : host.getProxy().getPlayers())
			host.handle("quit " + player.getName());
		for (Field field : Class.forName("de.lorvilia.partyandfriends.pafplayers.mysql.PAFPlayerMySQL").getDeclaredFields())
			if (Modifier.isStatic(field.getModifiers()) && Map.class.isAssignableFrom(field.getType())) {
				field.setAccessible(true);
				((Map<?, ?>) field.get(null)).clear();
			}
		Class.forName("de.lorvilia.partyandfriends.api.party.PartyManager").getConstructor().newInstance();
	}

	/** Feeds the lines and returns what they printed. */
	List<String> run(String... pLines) {
		OUT.clear();
		for (String line : pLines)
			host.handle(line);
		return new ArrayList<>(OUT);
	}

	/** The printed lines that contain the text. */
	List<String> lines(List<String> pOut, String pText) {
		return pOut.stream().filter(pLine -> pLine.contains(pText)).toList();
	}
}
