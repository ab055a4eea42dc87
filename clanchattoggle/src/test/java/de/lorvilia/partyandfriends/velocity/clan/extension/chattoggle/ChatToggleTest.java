/*
 * End-to-end test against a stub Velocity host: each test feeds text lines to the host and
 * compares the output lines collected in OUT. start brings up the host, then the clans extension,
 * then the toggle extension, and removes leftover VtCt clans. It then joins three players, has
 * vtct1 create clan VtCt1 and run /clan public, and has vtct2 join, which leaves vtct3 without a
 * clan. The toggle set is shared by all tests, so a test that toggles on switches back off.
 */
package de.lorvilia.partyandfriends.velocity.clan.extension.chattoggle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;

import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.clans.clan.MySQLClan;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.velocity.VelocityHost;

/**
 * The core, then the clans as ClansMain.onEnable sets them up after its licence check, then the start ClanChatToggleLoader.
 */
class ChatToggleTest {
	private static final List<String> OUT = new ArrayList<>();
	private static VelocityHost host;

	@BeforeAll
	static void start() throws Exception {
		host = new VelocityHost(OUT::add);
		host.load();
		// onEnable is not called, so the static instance it would set is set by hand before
		// enable. The ToggleChatCommand built later reads ClansMain.getInstance().getClanPrefix()
		// in its ClanSubCommand constructor.
		ClansMain clans = new ClansMain(host, Path.of("target", "test-clans"));
		Field instance = ClansMain.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, clans);
		Method enable = ClansMain.class.getDeclaredMethod("enable");
		enable.setAccessible(true);
		enable.invoke(clans);
		new ClanChatToggleLoader(Path.of("target", "test-chattoggle")).onProxyInitialization(new ProxyInitializeEvent());
		// Removes clans left by an earlier run, so creating VtCt1 does not meet an existing name.
		clean();
		run("join vtct1", "join vtct2", "join vtct3", "vtct1 /clan create VtCt1 Vt", "vtct1 /clan public", "vtct2 /clan join VtCt1");
	}

	@AfterAll
	static void clean() {
		// The LIKE pattern matches every clan name this test creates. deleteClan also removes
		// their player, invitation and settings rows.
		for (int id : ClansMain.getInstance().getConnection().queryIDs("SELECT clan_id FROM {p}clans WHERE clan_name LIKE 'VtCt%'"))
			new MySQLClan(id).deleteClan();
	}

	private static List<String> run(String... pLines) {
		// OUT is cleared first so the result holds only output from these lines. The copy stays
		// fixed when the next run clears OUT.
		OUT.clear();
		for (String line : pLines)
			host.handleLine(line);
		return new ArrayList<>(OUT);
	}

	@Test
	void toggleOnChatReachesOnlyTheClan() {
		assertEquals(List.of("[vtct1] [Clan] Your chat messages now go to your clan."), run("vtct1 /clan toggle"));
		// The result is sorted because MySQLClan.sendMessage reaches members in query order, which
		// has no ORDER BY.
		assertEquals(List.of("[vtct1] [Clan] vtct1: hello all", "[vtct2] [Clan] vtct1: hello all"), run("vtct1 hello all").stream().sorted().toList());
		// Switches vtct1 back off so the shared toggle set does not affect other tests.
		run("vtct1 /clan toggle");
	}

	@Test
	void toggleOffChatIsPublicAgain() {
		// vtct2 starts untoggled, so this call turns it on and the checked call below turns it
		// off.
		run("vtct2 /clan toggle");
		assertEquals(List.of("[vtct2] [Clan] Your chat messages now go to everybody again."), run("vtct2 /clan toggle"));
		assertEquals(List.of("[vtct1] <vtct2> hi", "[vtct2] <vtct2> hi", "[vtct3] <vtct2> hi"), run("vtct2 hi"));
	}

	@Test
	void noClanGivesTheClansError() {
		// Only the first line is checked; getClan also sends the General.HowToCreateAClan line.
		assertEquals("[vtct3] [Clan] You are not in a clan.", run("vtct3 /clan toggle").get(0));
	}
}
