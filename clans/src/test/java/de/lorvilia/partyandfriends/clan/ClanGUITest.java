/*
 * Drives the clan inventories of the GUI plugin, which is loaded once per class on top of
 * ClansHost, through text lines. A "gui" line opens a menu, a "click" line presses a slot, and
 * every printed inventory lists its slots as "<slot>: <item>". Clicks are chained, so each click
 * acts on the inventory that player opened last. slotOf reads a slot number from printed output
 * where the position depends on member order.
 */
package de.lorvilia.partyandfriends.clan;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The clans GUI with the PAF GUI stand-in (lines "<name> gui ...", "<name> click <slot>").
 */
class ClanGUITest extends ClansHost {
	/**
	 * JUnit runs the superclass's BeforeAll first, so the core and Clans are already enabled when
	 * the GUI plugin loads.
	 */
	@BeforeAll
	static void loadGUI() throws ReflectiveOperationException {
		host.loadPlugin("de.lorvilia.partyandfriendsgui.Main", "PAFGUI");
	}

	/**
	 * The slot of the item of that name in the last printed inventory.
	 */
	private static String slotOf(String pOutput, String pItem) {
		// (?s) lets the greedy .* cross lines, so lookingAt settles on the last "  <digits>:
		// <item>" in the output. Quote makes the item text literal, and the item only has to be a
		// prefix. For example, "  1: Bob [Member]" gives "1" for "Bob".
		Matcher matcher = Pattern.compile("(?s).*  (\\d+): " + Pattern.quote(pItem)).matcher(pOutput);
		// A missing item fails with the whole output, so the inventory can be inspected.
		assertTrue(matcher.lookingAt(), pItem + " not in:\n" + pOutput);
		return matcher.group(1);
	}

	@Test
	void clanMenuWithAndWithoutClan() {
		// Without a clan, the 54-slot menu shows the creation hint at 22 and the Clan item glowing
		// at 47.
		assertHas(run("Carl /clanmenu"), "[Carl] Inventory \"Clan 1\" (54 slots)", "22: You are in no clan. Create one with /clan create [name] [tag]",
				"47: Clan [(glowing)]", "48: Clan requests");
		alphaWithBob();
		// Slot 47 of the main menu is the Clan item, which opens page 1 of the clan menu.
		String out = run("Alice gui main", "Alice click 47");
		assertHas(out, "[Alice] Inventory \"Main menu\"", "39: Clan requests", "47: Clan", "[Alice] Inventory \"Clan 1\"", "0: Alice [Leader]",
				"1: Bob [Member]", "38: Alpha [AL]", "39: List the members", "42: Leave the clan");
		// Slot 39 of the clan page is "List the members", and it prints the list as chat lines.
		assertHas(run("Alice click 39"), "[Alice] Leaders: Alice", "[Alice] Members: Bob");
	}

	@Test
	void changePage() {
		alphaWithBob();
		// Members are added straight through the connection instead of /clan join, which the
		// config caps at 3 players per clan.
		int clanID = ClansMain.getInstance().getConnection().getClanID("Alpha");
		// 36 added players plus Alice and Bob make 38 members; page 2 then holds exactly 2
		// entries, so page 1 shows 36.
		for (int i = 0; i < 36; i++) {
			run("join M" + i);
			ClansMain.getInstance().getConnection().addPlayer(clanID, PAFPlayerManager.getInstance().getPlayer(Bukkit.getPlayer("M" + i)), false);
		}
		assertHas(run("Alice /clanmenu"), "44: Next page");
		String out = run("Alice click 44");
		assertHas(out, "Inventory \"Clan 2\"", "0: ", "1: ", "36: Previous page");
		// The two leading spaces match only slot 2 and not 12 or 22, which pins page 2 to two
		// entries.
		assertFalse(out.contains("  2: "));
		// Previous page at 36 goes back to page 1, which again offers Next page.
		assertHas(run("Alice click 36"), "Inventory \"Clan 1\"", "44: Next page");
	}

	@Test
	void leaveThroughTheMenu() {
		alphaWithBob();
		// /clangui opens the same clan menu for a member; slot 42 leaves, and reopening shows the
		// no-clan hint.
		assertHas(run("Bob /clangui", "Bob click 42", "Bob /clanmenu"), "[Bob] [Clan] You left the clan.", "22: You are in no clan.");
	}

	@Test
	void requestMenuWithAndWithoutRequests() {
		// With no requests, the 18-slot menu shows a placeholder at 0 and its own item glowing at
		// 12.
		assertHas(run("Carl /clanrequests"), "[Carl] Inventory \"Clan requests\" (18 slots)", "0: You have no clan requests", "12: Clan requests [(glowing)]");
		run("Alice /clan create Alpha AL", "Alice /clan invite Carl");
		// Slot 39 of the main menu opens the requests menu, now listing Alpha's invitation at 0.
		assertHas(run("Carl gui main", "Carl click 39"), "[Carl] Inventory \"Clan requests\" (18 slots)", "0: Alpha");
		// Clicking the invitation prints nothing; the test only pins that no message appears.
		assertEquals("", run("Carl click 0"));
	}

	@Test
	void settingItemsCycleTheInviteSetting() {
		// Setting 10 starts at 0 after ClansHost's reset, which is shown as "from all"; each click
		// moves it all → friends → nobody → all.
		assertHas(run("Bob gui settings"), "13: Clan invitations: from all");
		assertHas(run("Bob click 13"), "[Bob] [Clan] Only friends may invite you into a clan now.", "13: Clan invitations: from friends");
		assertHas(run("Bob click 13"), "Nobody may invite you into a clan now.", "13: Clan invitations: from nobody");
		assertHas(run("Bob click 13"), "Everybody may invite you into a clan now.", "13: Clan invitations: from all");
		// After three clicks the stored value is back at 0.
		assertEquals(0, PAFPlayerManager.getInstance().getPlayer(Bukkit.getPlayer("Bob")).getSettingsWorth(10));
	}

	@Test
	void inviteFromAFriendsDetailView() {
		run("Alice /clan create Alpha AL");
		// The friend view opens for Bob although no friendship was made in this test, and slot 16
		// invites him into Alice's clan.
		assertHas(run("Alice gui friend Bob"), "[Alice] Inventory \"Bob\" (27 slots)", "16: Invite into your clan");
		assertHas(run("Alice click 16"), "[Alice] [Clan] You invited Bob into your clan.", "[Bob] [Clan] You were invited into the clan Alpha.");
		// The party view has the invite item at the same slot 16.
		assertHas(run("Alice gui party Carl", "Alice click 16"), "You invited Carl into your clan.");
	}

	@Test
	void makeLeaderAndKickFromAMembersDetailView() {
		alphaWithBob();
		run("Carl /clan join Alpha");
		String out = run("Alice /clanmenu");
		// Bob's slot depends on member order, so it is read from the clan menu printed just
		// before.
		assertHas(run("Alice click " + slotOf(out, "Bob")), "[Alice] Inventory \"Bob\" (27 slots)", "11: Make clan leader", "15: Kick from the clan");
		assertHas(run("Alice click 11"), "Bob is now a leader of the clan.");
		// out is reassigned so that Carl's slot comes from the menu printed after Bob became a
		// leader.
		assertHas(out = run("Alice /clanmenu"), "Bob [Leader]");
		// Carl is a plain member, so the kick at slot 15 of his view succeeds.
		assertHas(run("Alice click " + slotOf(out, "Carl"), "Alice click 15"), "The player was kicked out of the clan.", "[Carl] [Clan] You were kicked out of the clan Alpha.");
		// With Bob promoted and Carl kicked, no plain members are left.
		assertHas(run("Alice /clan info"), "Members: none");
	}
}
