/*
 * Drives /clanadmin through the host's command lines and checks the printed output. It covers
 * console-only use, delete, kick, and the two max-length commands, which delete clans over the new
 * limit, store it and apply it to create, name and tag.
 */
package de.lorvilia.partyandfriends.velocity.clan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import stubs.velocity.VelocityHost;

class ClanAdminTest extends ClansTestBase {
	@Test
	void startUnderTheStandInCoreIsRefused() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true));
		try {
			// The loader runs under a fresh host whose output is discarded, so only what reaches
			// System.out is captured and checked.
			new VelocityHost(line -> { }).load(ClansMainLoader.class.getName());
		} finally {
			System.setOut(out);
			// start runs again after the host swap, so the shared host and ClansMain are set up
			// afresh for the later tests, whatever the load did.
			start();
		}
		assertTrue(printed.toString().contains("needed inorder to use Clans"), printed::toString);
	}

	@Test
	void playerGetsPlayerMessage() {
		assertOut("needs to be executed by the console", "join vta0", "vta0 /clanadmin");
	}

	@Test
	void delete() {
		clanOf("VtA1", "vta1", "vta2");
		assertOut("[console] [ClanAdmin] The clan was deleted.", "console /clanadmin delete VtA1");
		assertNull(clan("VtA1"));
		// A second delete of the same name reports that the clan was not found.
		assertOut("This clan was not found", "console /clanadmin delete VtA1");
	}

	@Test
	void kick() {
		clanOf("VtA3", "vta3", "vta4");
		assertOut("[console] [Clan] The player was kicked", "console /clanadmin kick vta4");
		assertNull(ClansManager.getInstance().getClan(PAFPlayerManager.getInstance().getPlayer("vta4")));
		assertOut("not inside a clan", "console /clanadmin kick vta4");
	}

	@Test
	void maxLengthNameDeletesLongerStoresAndApplies() {
		// VtLongClanName16 has 16 characters, one over the limit of 15 set below, so it is deleted
		// while VtA6 stays.
		clanOf("VtLongClanName16", "vta5");
		clanOf("VtA6", "vta6");
		assertOut("All clans with a too long name were deleted", "console /clanadmin maxlengthname 15");
		assertNull(clan("VtLongClanName16"));
		assertNotNull(clan("VtA6"));
		assertEquals(15, ClansMain.getInstance().getDataSave().getInt("MaxLengthClanName"));
		assertOut("name must have 1 to 15", "vta5 /clan create VtLongClanName16 Vt");
		assertOut("name must have 1 to 15", "vta6 /clan name VtLongClanName16");
		// Setting the limit back to 16 restores the create limit that ClanCommandsTest expects.
		assertOut("was changed", "console /clanadmin maxlengthname 16");
	}

	@Test
	void maxLengthTagDeletesLongerStoresAndApplies() {
		// VtAB has 4 characters, over the limit of 3, so VtA7 goes, while VtA8 with the
		// 2-character tag Vt survives.
		run("join vta7", "join vta8", "vta7 /clan create VtA7 VtAB", "vta8 /clan create VtA8 Vt");
		assertOut("All clans with a too long tag were deleted", "console /clanadmin maxlengthtag 3");
		assertNull(clan("VtA7"));
		assertEquals(3, ClansMain.getInstance().getDataSave().getInt("MaxLengthClanTag"));
		assertOut("tag must have 1 to 3", "vta7 /clan create VtA7 VtAB");
		assertOut("tag must have 1 to 3", "vta8 /clan tag VtAB");
		// Setting the limit back to 4 matches the tag limit that ClanCommandsTest expects.
		assertOut("was changed", "console /clanadmin maxlengthtag 4");
	}
}
