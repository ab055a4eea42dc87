/*
 * Loads the plugins on a BukkitHost in a temporary folder, has Alice join once, then sends
 * friend-head JSON as Alice and checks the head lines the host prints. The host and OUT are shared
 * by the whole class, so every check goes through friends, which clears OUT before it sends.
 */
package de.lorvilia.partyandfriends.extensions.ts3.gui;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.bukkit.BukkitHost;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The PAF GUI stand-in and this plugin on the stand-in server; friend heads come from "<name> gui friends <JSON>" lines.
 */
class TSGUIExtensionTest {
	/**
	 * Collects every line the host prints. friends clears it first, so a check reads only the
	 * output of one request.
	 */
	private static final List<String> OUT = new ArrayList<>();
	private static BukkitHost host;
	@TempDir
	static File folder;

	@BeforeAll
	static void startHost() throws Exception {
		// The host keeps plugin data under folder, which is where the first test reads
		// plugins/PAFTeamSpeakGUI/config.yml.
		host = new BukkitHost(folder, OUT::add);
		host.loadPluginsFromClassPath();
		// Alice must be on the server before any line starting with "Alice" is sent.
		host.handleLine("join Alice");
	}

	private static String friends(String pJson) {
		OUT.clear();
		// pJson is an array of friend objects; the host prints one head per element with its
		// index, for example "0: Bob".
		host.handleLine("Alice gui friends " + pJson);
		return String.join("\n", OUT);
	}

	@Test
	void headWithTeamSpeakDataGetsTheTeamSpeakLine() throws Exception {
		String out = friends("[{\"name\":\"Bob\",\"online\":true,\"tsName\":\"BobTS\",\"channelName\":\"Lobby\"}]");
		assertTrue(out.contains("[Alice]   0: Bob [Online, TeamSpeak: BobTS in Lobby]"), out);
		// Checks that the written config.yml holds the TSInfo template, whose "TeamSpeak: " text
		// matches the part added to Bob's line.
		assertTrue(Files.readString(new File(folder, "plugins/PAFTeamSpeakGUI/config.yml").toPath()).contains("TSInfo: '&7TeamSpeak: &e[TEAMSPEAK_NAME]"));
	}

	@Test
	void headWithoutTsNameOrWithoutLoreStaysAsItWas() {
		// Carl has no tsName. Dora has TS data but no online flag. endsWith checks that both heads
		// come out unchanged as the last two lines.
		String out = friends("[{\"name\":\"Carl\",\"online\":false},{\"name\":\"Dora\",\"tsName\":\"DoraTS\",\"channelName\":\"AFK\"}]");
		assertTrue(out.endsWith("[Alice]   0: Carl [Offline]\n[Alice]   1: Dora"), out);
	}
}
