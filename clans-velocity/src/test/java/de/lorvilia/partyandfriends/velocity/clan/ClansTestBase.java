package de.lorvilia.partyandfriends.velocity.clan;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.clans.clan.MySQLClan;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import stubs.velocity.VelocityHost;

/**
 * The core under the host, then what ClansMain.onEnable does after the licence check (its private enable()).
 * The config file turns on uninvite and top and gives create a permission; test clans are named Vt..., and removed.
 */
abstract class ClansTestBase {
	static final List<String> OUT = new ArrayList<>();
	static VelocityHost host;

	@BeforeAll
	static void start() throws Exception {
		Path folder = Path.of("target", "test-clans");
		for (String file : new String[] { "config.yml", "data.yml" })
			Files.deleteIfExists(folder.resolve(file));
		Files.createDirectories(folder);
		Files.writeString(folder.resolve("config.yml"), "Commands:\n  Uninvite: {Disabled: false}\n  Top: {Disabled: false, NumberOfTopClans: 1000}\n  Create: {Permission: clans.create}\n");
		host = new VelocityHost(OUT::add);
		host.load();
		ClansMain main = new ClansMain(host, folder);
		Field instance = ClansMain.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, main);
		call("enable");
		clean();
	}

	@AfterAll
	static void clean() {
		for (int id : ClansMain.getInstance().getConnection().queryIDs("SELECT clan_id FROM {p}clans WHERE clan_name LIKE 'Vt%'"))
			new MySQLClan(id).deleteClan();
	}

	static void call(String pPrivateStep) throws Exception {
		Method method = ClansMain.class.getDeclaredMethod(pPrivateStep);
		method.setAccessible(true);
		method.invoke(ClansMain.getInstance());
	}

	static List<String> run(String... pLines) {
		OUT.clear();
		for (String line : pLines)
			host.handleLine(line);
		return new ArrayList<>(OUT);
	}

	static List<String> assertOut(String pExpected, String... pLines) {
		List<String> out = run(pLines);
		assertTrue(out.stream().anyMatch(line -> line.contains(pExpected)), () -> pExpected + " not in " + out);
		return out;
	}

	static Clan clan(String pName) {
		return ClansManager.getInstance().getClan(pName);
	}

	/** Players join; the first creates clan pClan (tag Vt) and makes it public, the others join it. */
	static void clanOf(String pClan, String... pPlayers) {
		for (String player : pPlayers)
			run("join " + player);
		run(pPlayers[0] + " /clan create " + pClan + " Vt", pPlayers[0] + " /clan public");
		for (int i = 1; i < pPlayers.length; i++)
			run(pPlayers[i] + " /clan join " + pClan);
	}
}
