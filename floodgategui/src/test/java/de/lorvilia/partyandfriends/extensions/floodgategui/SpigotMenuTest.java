package de.lorvilia.partyandfriends.extensions.floodgategui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.bukkit.BukkitHost;

/**
 * Runs in the surefire execution spigot-test (paf-spigot in place of paf-bungee, same classes): the core and the plugin load from their plugin.yml under the Spigot host, as the Spigot start does.
 */
class SpigotMenuTest {
	@Test
	void bedrockPlayerGetsTheFormAndJavaPlayerTheInventoryMenu() throws Exception {
		List<String> out = new ArrayList<>();
		BukkitHost host = new BukkitHost(new File("target/host"), out::add);
		host.loadPluginsFromClassPath();
		for (String line : new String[]{"join al bedrock", "join bo", "al menu PARTY_MENU", "bo menu PARTY_MENU"})
			host.handleLine(line);
		assertEquals(List.of("[al] == Party ==", "[al] [0] Invite players into your party", "[al] [1] Accept a party invitation",
				"[al] [2] Open friend menu", "[al] [3] Open settings menu", "[al] (answer: form <button number>)",
				"[bo] (inventory menu PARTY_MENU opens)"), out);
	}
}
