/*
 * Tests the console-only admin command, the admin limits on clan name and tag length, account
 * deletion through the core admin command, and the clan API events. Each test feeds command lines
 * through run from ClansHost and checks the printed lines, which carry the receiver's name in
 * brackets, so assertHas can tell who got which message. Every test starts from empty clan tables,
 * with the invite setting reset for the four online players.
 */
package de.lorvilia.partyandfriends.clan;

import de.lorvilia.partyandfriends.clan.api.events.ClanTagSetEvent;
import de.lorvilia.partyandfriends.clan.api.events.PlayerJointClanEvent;
import de.lorvilia.partyandfriends.clan.api.events.PlayerLeftClanEvent;
import de.lorvilia.partyandfriends.clan.api.events.PreClanDeleteEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ClanAdminTest extends ClansHost {
	@Test
	void consoleDeletesAndKicksPlayersGetThePlayerMessage() {
		// After this, Alice leads the public clan Alpha and Bob is its member.
		alphaWithBob();
		// A player sending delete is refused, and Alpha stays in place for the later steps.
		assertHas(run("Alice /clanadmin delete Alpha"), "[Alice] This command needs to be executed by the console.");
		// Bob's own /clan info proves the kick removed him, not just that a message was printed.
		assertHas(run("console /clanadmin kick Bob", "Bob /clan info"), "[console] [Clan] The player was kicked out of the clan.", "[Bob] [Clan] You are not in a clan.");
		// A second kick of Bob reaches the not-in-a-clan branch, because the first kick already
		// removed him.
		assertHas(run("console /clanadmin kick Bob"), "[console] [ClanAdmin] This player is not inside a clan");
		assertHas(run("console /clanadmin delete Beta"), "This clan was not found.");
		// Alice's info after the delete confirms that the leader lost the clan too.
		assertHas(run("console /clanadmin delete Alpha", "Alice /clan info"), "[console] [ClanAdmin] The clan was deleted.", "[Alice] [Clan] You are not in a clan.");
		assertHas(run("console /clanadmin foo"), "[console] [ClanAdmin] This command does not exist.");
	}

	@Test
	void maxLengthsDeleteLongerClansAndApplyToCreateNameAndTag() {
		run("Alice /clan create Alpha AL", "Bob /clan create Bet BETA");
		// Lowering the name limit to 3 deletes Alpha (5 characters), so Alice ends up without a
		// clan, while Bet (3 characters) stays.
		assertHas(run("console /clanadmin maxlengthname 3", "Alice /clan info"), "The max length of the clan name was changed.", "[Alice] [Clan] You are not in a clan.");
		assertHas(run("Alice /clan create Gamma GA"), "The clan name needs 1 to 3 characters.");
		// "Beta" has 4 characters, one more than the new limit of 3.
		assertHas(run("Bob /clan name Beta"), "The clan name needs 1 to 3 characters.");
		// A tag limit of 2 deletes Bet, because its tag BETA has 4 characters, so Bob is clanless
		// afterwards.
		assertHas(run("console /clanadmin maxlengthtag 2", "Bob /clan info"), "The max length of the clan tag was changed.", "[Bob] [Clan] You are not in a clan.");
		assertHas(run("Alice /clan create Gam GAM"), "The clan tag needs 1 to 2 characters.");
		// Gam with GA passes both limits (3 and 2), and retagging to GAM then fails on the tag
		// limit.
		assertHas(run("Alice /clan create Gam GA", "Alice /clan tag GAM"), "The clan was created.", "The clan tag needs 1 to 2 characters.");
		// Restoring 16 and 4 lets Bob, who is free since Bet was removed, create an 8-character
		// name with a 4-character tag.
		assertHas(run("console /clanadmin maxlengthname 16", "console /clanadmin maxlengthtag 4", "Bob /clan create Betabeta BETA"), "[Bob] [Clan] The clan was created.");
	}

	@Test
	void accountDeletionRemovesTheClanData() {
		alphaWithBob();
		run("Carl /clan create Gamma GA", "Carl /clan invite Dora");
		// Deleting Bob's account also removes his membership, so Alpha is left with no members.
		assertHas(run("console /pafadmin deleteaccount Bob", "Alice /clan info"), "[console] The account of Bob was deleted.", "[Alice] Members: none");
		// Deleting Carl, Gamma's only player, removes Gamma, so Dora's pending invitation points
		// to no clan.
		assertHas(run("console /pafadmin deleteaccount Carl", "Dora /clan join Gamma"), "This clan does not exist.");
	}

	@Test
	void clanEventsFireAndCancelledOnesStopTheChange() {
		List<String> events = new ArrayList<>();
		// Nothing here unregisters the listener, so it stays on the shared server; the other tests
		// in this class use no tag NO and no clan named Keep.
		host.getServer().getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onTag(ClanTagSetEvent pEvent) {
				pEvent.setCancelled(pEvent.getNewClanTag().equals("NO"));
			}

			@EventHandler
			public void onDelete(PreClanDeleteEvent pEvent) {
				pEvent.setCancelled(pEvent.getClan().getClanName().equals("Keep"));
			}

			@EventHandler
			public void onJoin(PlayerJointClanEvent pEvent) {
				events.add("joined " + pEvent.getPlayer().getName());
			}

			@EventHandler
			public void onLeft(PlayerLeftClanEvent pEvent) {
				events.add("left " + pEvent.getPlayer().getName());
			}
		}, ClansMain.getInstance());
		// The cancelled tag event aborts the whole creation without any message, and no join event
		// fires for Alpha.
		assertEquals("", run("Alice /clan create Alpha NO"));
		// Creating Keep fires Alice's join, Bob's join and leave fire their events, and the
		// console delete is vetoed by onDelete.
		run("Alice /clan create Keep KE", "Alice /clan public", "Bob /clan join Keep", "Bob /clan leave", "console /clanadmin delete Keep");
		// The Keep header proves that the cancelled PreClanDeleteEvent kept the clan.
		assertHas(run("Alice /clan info"), "[Alice] -----------[Keep]-----------");
		// The creator counts as joining, and the vetoed delete fires no leave events for Alice.
		assertEquals(List.of("joined Alice", "joined Bob", "left Bob"), events);
	}
}
