/*
 * Exercises each /clan subcommand by feeding lines to the shared host and checking the printed
 * lines, and checks clan state through ClansManager where output alone would not show it. Each
 * test uses its own player names, and every clan name starts with Vt, so ClansTestBase.clean can
 * remove them. Tests that switch a config value with setOverwrite and re-register commands set it
 * back before they end.
 */
package de.lorvilia.partyandfriends.velocity.clan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClanStat;
import de.lorvilia.partyandfriends.velocity.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Stats;

import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.velocity.VelocityHost;

class ClanCommandsTest extends ClansTestBase {
	@Test
	void createChecksLengthTextAndName() {
		run("join vtc1", "join vtc2");
		// VtNameMuchTooLong has 17 characters, one over the limit of 16. VtTag5 has 6, over the
		// tag limit of 4. Vt&C1 contains the default forbidden text "&".
		assertOut("name must have 1 to 16", "vtc1 /clan create VtNameMuchTooLong Vt");
		assertOut("tag must have 1 to 4", "vtc1 /clan create VtC1 VtTag5");
		assertOut("name contains forbidden", "vtc1 /clan create Vt&C1 Vt");
		assertOut("The clan was created.", "vtc1 /clan create VtC1 Vt");
		// A second clan with a name already in use is refused.
		assertOut("exists already", "vtc2 /clan create VtC1 Vt");
	}

	@Test
	void inviteFollowsSettingTen() {
		// vti3 accepts invitations only from friends and vti4 accepts none, so each invite below
		// tests the invited player's own setting.
		run("join vti1", "join vti2", "join vti3", "join vti4", "vti1 /clan create VtI1 Vt", "vti3 /clan settings friends", "vti4 /clan settings nobody");
		assertOut("[vti2] [Clan] You were invited into the clan VtI1. Join it with /clan join VtI1", "vti1 /clan invite vti2");
		assertOut("does not accept clan invitations", "vti1 /clan invite vti3");
		// Once vti1 is in vti3's friend list, the same invite that failed above goes through.
		PAFPlayerManager.getInstance().getPlayer("vti3").addFriend(PAFPlayerManager.getInstance().getPlayer("vti1"));
		assertOut("vti3 was invited", "vti1 /clan invite vti3");
		assertOut("does not accept clan invitations", "vti1 /clan invite vti4");
	}

	@Test
	void joinNeedsInvitationOrPublicClanWithRoom() {
		run("join vtj1", "join vtj2", "join vtj3", "vtj1 /clan create VtJ1 Vt");
		assertOut("You were not invited", "vtj2 /clan join VtJ1");
		assertOut("You joined the clan VtJ1", "vtj1 /clan invite vtj2", "vtj2 /clan join VtJ1");
		// The clan already holds vtj1 and vtj2, so a cap of 2 refuses vtj3 even though the clan is
		// public.
		ClansMain.getInstance().getConfig().setOverwrite("General.MaxPlayersPerClan", 2);
		assertOut("This clan is full", "vtj1 /clan public", "vtj3 /clan join VtJ1");
		// With the cap at 0 the same join succeeds, so 0 does not limit the clan size.
		ClansMain.getInstance().getConfig().setOverwrite("General.MaxPlayersPerClan", 0);
		assertOut("[vtj1] [Clan] vtj3 joined the clan", "vtj3 /clan join VtJ1");
	}

	@Test
	void uninvite() {
		run("join vtu1", "join vtu2", "vtu1 /clan create VtU1 Vt", "vtu1 /clan invite vtu2");
		assertOut("invitation of vtu2 was withdrawn", "vtu1 /clan uninvite vtu2");
		// Withdrawing an invitation a second time finds none.
		assertOut("vtu2 is not invited", "vtu1 /clan uninvite vtu2");
	}

	@Test
	void leave() {
		clanOf("VtLv1", "vtlv1", "vtlv2");
		assertOut("You left the clan", "vtlv2 /clan leave");
		assertOut("You are not in a clan", "vtlv2 /clan leave");
	}

	@Test
	void leader() {
		clanOf("VtLd1", "vtld1", "vtld2");
		run("join vtld3");
		assertOut("You are a leader already", "vtld1 /clan leader vtld1");
		// vtld3 is online but outside the clan, so the leader role cannot be given to them.
		assertOut("not in your clan", "vtld1 /clan leader vtld3");
		assertOut("vtld2 is now a leader", "vtld1 /clan leader vtld2");
		assertTrue(clan("VtLd1").isLeader(PAFPlayerManager.getInstance().getPlayer("vtld2")));
	}

	@Test
	void name() {
		clanOf("VtN1", "vtn1");
		clanOf("VtN2", "vtn2");
		// A rename to a name another clan holds is refused.
		assertOut("exists already", "vtn1 /clan name VtN2");
		assertOut("name contains forbidden", "vtn1 /clan name Vt!N");
		assertOut("now called VtN3", "vtn1 /clan name VtN3");
		// After the rename, the old name no longer resolves to a clan.
		assertNull(clan("VtN1"));
	}

	@Test
	void tag() {
		clanOf("VtT1", "vtt1");
		assertOut("tag must have 1 to 4", "vtt1 /clan tag VtTag5");
		assertOut("tag contains forbidden", "vtt1 /clan tag V!");
		assertOut("tag was changed", "vtt1 /clan tag VtX");
		// The change shows in the stored clan, not only in the message.
		assertEquals("VtX", clan("VtT1").getClanTag());
	}

	@Test
	void coloursOnlyAllowedAndWhileEnabled() throws Exception {
		clanOf("VtCo1", "vtco1");
		assertOut("A colour is one character", "vtco1 /clan setcolor ab");
		// A colour has to be one character and on the allowed list. z is refused here while a is
		// accepted.
		assertOut("not allowed", "vtco1 /clan setcolor z");
		assertOut("colour was set", "vtco1 /clan setcolor a");
		assertEquals('a', clan("VtCo1").getClanColor());
		assertOut("colour was removed", "vtco1 /clan removecolor");
		// getClanColor gives null once the colour is removed.
		assertNull(clan("VtCo1").getClanColor());
		ClansMain.getInstance().getConfig().setOverwrite("General.EnableClanColors", false);
		// Calling the private registerCommands again makes the changed EnableClanColors value take
		// effect, which removes setcolor.
		call("registerCommands");
		assertOut("This command does not exist", "vtco1 /clan setcolor a");
		ClansMain.getInstance().getConfig().setOverwrite("General.EnableClanColors", true);
		// Colours are turned back on and the commands rebuilt, so later tests see the usual
		// command set.
		call("registerCommands");
	}

	@Test
	void settingsShowAndChange() {
		run("join vts1");
		assertOut("Everybody can invite you into a clan.", "vts1 /clan settings");
		assertOut("Only friends can invite you into a clan now", "vts1 /clan settings friends");
		assertOut("Only friends can invite you into a clan.", "vts1 /clan settings");
		assertOut("Nobody can invite you into a clan now", "vts1 /clan settings nobody");
		assertOut("Everybody can invite you into a clan now", "vts1 /clan settings all");
		assertOut("Use all, friends or nobody", "vts1 /clan settings x");
	}

	@Test
	void statsOfOwnAndNamedClan() {
		clanOf("VtSt1", "vtst1");
		run("join vtst2");
		// With no ClanStat registered, stats only points to installing a plugin.
		assertOut("You need to install a plugin", "vtst1 /clan stats");
		Stats stats = (Stats) ClanCommands.getInstance().getSubCommand(Stats.class);
		stats.registerClanStats(new ClanStat() {
			public String getName() {
				return "Wins";
			}

			public void stats(OnlinePAFPlayer pPlayer, Clan pClan) {
				pPlayer.sendMessage("wins of " + pClan.getClanName());
			}
		}, ClansMain.getInstance());
		assertOut("wins of VtSt1", "vtst1 /clan stats");
		// A player outside the clan can see a named clan's stats.
		assertOut("wins of VtSt1", "vtst2 /clan stats VtSt1");
		assertOut("Wins:", "vtst2 /clan stats VtSt1 wins");
		// For an unknown clan, the exact output is two lines: the error and the usage.
		assertEquals(List.of("[vtst2] [Clan] This clan does not exist.", "[vtst2] /clan stats [Clan] [Stat] - Shows the stats of a clan"), run("vtst2 /clan stats VtNoSuchClan"));
		// The stat is unregistered so later tests start with none.
		stats.unregisterAll(ClansMain.getInstance());
	}

	@Test
	void publicAndPrivate() {
		clanOf("VtP1", "vtp1");
		assertOut("clan is public already", "vtp1 /clan public");
		assertOut("clan is private now", "vtp1 /clan private");
		assertOut("clan is private already", "vtp1 /clan private");
		// Making the clan private stores 0 under the clan's setting id 10.
		assertEquals(0, clan("VtP1").getSettingsValue(10));
	}

	@Test
	void get() {
		clanOf("VtG1", "vtg1");
		run("join vtg2");
		assertOut("vtg1 is in the clan VtG1", "vtg2 /clan get vtg1");
		assertOut("You are not in a clan", "vtg1 /clan get vtg2");
	}

	@Test
	void list() {
		clanOf("VtLi1", "vtli1", "vtli2");
		run("join vtli3");
		// list names the leaders and members separately. info gives the same for the player's own
		// clan.
		List<String> out = assertOut("Leaders: vtli1", "vtli3 /clan list VtLi1");
		assertTrue(out.contains("[vtli3] Members: vtli2"), out::toString);
		assertOut("Members: vtli2", "vtli1 /clan info");
		assertEquals(List.of("[vtli3] [Clan] This clan does not exist.", "[vtli3] /clan list [Clan] - Shows the members of a clan"), run("vtli3 /clan list VtNoSuchClan"));
	}

	@Test
	void chatAndCcReachOnlineMembers() {
		clanOf("VtCh1", "vtch1", "vtch2");
		run("join vtch3");
		List<String> out = assertOut("[vtch2] [Clan] vtch1: hello clan", "vtch1 /clan chat hello clan");
		// The sender sees their own message, and vtch3, who is outside the clan, gets nothing.
		assertTrue(out.contains("[vtch1] [Clan] vtch1: hello clan") && out.stream().noneMatch(l -> l.startsWith("[vtch3]")), out::toString);
		// /cc sends to the clan chat just as /clan chat does.
		assertOut("[vtch1] [Clan] vtch2: hi", "vtch2 /cc hi");
	}

	@Test
	void helpByPlayerType() {
		run("join vth1", "join vth2");
		List<String> out = run("vth1 /clan");
		// The help depends on the player: without a clan it offers create but not leave.
		assertTrue(out.stream().anyMatch(l -> l.contains("/clan create")) && out.stream().noneMatch(l -> l.contains("/clan leave")), out::toString);
		clanOf("VtH1", "vth1", "vth2");
		out = run("vth1 /clan");
		// A leader's help offers tag but no longer create.
		assertTrue(out.stream().anyMatch(l -> l.contains("/clan tag")) && out.stream().noneMatch(l -> l.contains("/clan create")), out::toString);
		out = run("vth2 /clan");
		// A plain member's help offers leave but not the leader-only tag.
		assertTrue(out.stream().anyMatch(l -> l.contains("/clan leave")) && out.stream().noneMatch(l -> l.contains("/clan tag")), out::toString);
	}

	@Test
	void unknownSubCommand() {
		assertOut("[vtx1] [Clan] This command does not exist", "join vtx1", "vtx1 /clan foo");
	}

	@Test
	void missingPermission() {
		run("join vtpe1");
		((VelocityHost.HostPlayer) host.getPlayer("vtpe1").get()).DENIED.add("clans.create");
		assertOut("You do not have the permission", "vtpe1 /clan create VtPe1 Vt");
		assertNull(clan("VtPe1"));
	}
}
