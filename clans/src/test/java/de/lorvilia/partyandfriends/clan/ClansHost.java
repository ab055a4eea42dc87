/*
 * Builds one server per test class. It wipes target/test-host, writes the core and Clans configs,
 * loads the core, creates the Clans plugin and reflectively runs its private enable, then brings
 * four players online. run feeds lines to the host and returns only what they printed, and
 * assertHas checks for substrings. Before each test the clan tables are emptied and setting 10 is
 * reset; after the class the clan tables and the core players table are dropped.
 */
package de.lorvilia.partyandfriends.clan;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.main.Main;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import stubs.bukkit.BukkitHost;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stand-in server with the core and, behind the licence check, what ClansMain.onEnable does after it (its private
 * enable step), on tables with their own prefix. Players Alice, Bob, Carl and Dora are online.
 */
abstract class ClansHost {
	/**
	 * Table names without the prefix; sql fills each one into a pattern such as clanstest_%s.
	 */
	static final String[] TABLES = {"clans", "clan_players", "clan_invitations", "clan_settings"};
	/**
	 * The host appends every printed line here through OUT::add, and run clears the list first.
	 */
	static final List<String> OUT = new ArrayList<>();
	/**
	 * Shared by all subclasses and reassigned by startHost for each test class.
	 */
	static BukkitHost host;

	@BeforeAll
	static void startHost() throws Exception {
		File base = new File("target/test-host");
		// Reverse order deletes files before their directories, since File.delete fails on a
		// directory that is not empty.
		if (base.exists())
			try (Stream<Path> files = Files.walk(base.toPath())) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		// The prefix clanstest_ must match the names used by sql and dropTables.
		write(new File(base, "plugins/PAF/config.yml"), "MySQL:\n  TablePrefix: clanstest_\n");
		// The cap of 3 players, the clans.get permission and the enabled Top and Uninvite commands
		// are what the tests expect.
		write(new File(base, "plugins/Clans/config.yml"), "General:\n  MaxPlayersPerClan: 3\nCommands:\n  Get:\n    Permission: clans.get\n"
				+ "  Top:\n    Disabled: false\n  Uninvite:\n    Disabled: false\n");
		host = new BukkitHost(base, OUT::add);
		host.loadPlugin("de.lorvilia.partyandfriends.main.PAFPlugin", "PAF");
		// Clans is only created and marked enabled here; its setup comes from calling the private
		// enable method below.
		JavaPlugin clans = host.createPlugin("de.lorvilia.partyandfriends.clan.ClansMain", "Clans");
		clans.setEnabled(true);
		// setAccessible is needed because enable is private; getDeclaredMethod with no types finds
		// the no-argument form.
		Method enable = ClansMain.class.getDeclaredMethod("enable");
		enable.setAccessible(true);
		enable.invoke(clans);
		// The four players must be online before tests look them up through Bukkit.getPlayer.
		run("join Alice", "join Bob", "join Carl", "join Dora");
	}

	private static void write(File pFile, String pText) throws IOException {
		// mkdirs creates the plugin folders that Files.writeString needs.
		pFile.getParentFile().mkdirs();
		Files.writeString(pFile.toPath(), pText);
	}

	@BeforeEach
	void clearClans() throws SQLException {
		// One DELETE per clan table; the core players table is kept, so the online players stay
		// known.
		sql("DELETE FROM clanstest_%s");
		// Setting 10 is the clan invite setting, and 0 is shown as "from all".
		for (String name : new String[]{"Alice", "Bob", "Carl", "Dora"})
			PAFPlayerManager.getInstance().getPlayer(Bukkit.getPlayer(name)).setSetting(10, 0);
	}

	@AfterAll
	static void dropTables() throws SQLException {
		// Drops the clan tables, then the core players table, which is not in TABLES.
		sql("DROP TABLE IF EXISTS clanstest_%s");
		try (Statement statement = Main.getInstance().getConnection().createStatement()) {
			statement.execute("DROP TABLE IF EXISTS clanstest_players");
		}
	}

	/**
	 * One statement is reused, with each table name formatted into the pattern in turn.
	 */
	private static void sql(String pPattern) throws SQLException {
		Connection connection = Main.getInstance().getConnection();
		try (Statement statement = connection.createStatement()) {
			for (String table : TABLES)
				statement.execute(String.format(pPattern, table));
		}
	}

	/**
	 * Feeds the lines and returns what was printed.
	 */
	static String run(String... pLines) {
		// Clearing first makes the result hold only what these lines printed.
		OUT.clear();
		for (String line : pLines)
			host.handleLine(line);
		// Lines are joined without a trailing newline, so an empty output is "", which tests
		// compare with assertEquals.
		return String.join("\n", OUT);
	}

	/**
	 * Only containment is checked, not order or uniqueness.
	 */
	static void assertHas(String pOutput, String... pExpected) {
		for (String expected : pExpected)
			assertTrue(pOutput.contains(expected), "missing \"" + expected + "\" in:\n" + pOutput);
	}

	/**
	 * Alice leads Alpha [AL], a public clan, and Bob is its member.
	 */
	static void alphaWithBob() {
		// Making Alpha public lets Bob join without an invitation.
		run("Alice /clan create Alpha AL", "Alice /clan public", "Bob /clan join Alpha");
	}
}
