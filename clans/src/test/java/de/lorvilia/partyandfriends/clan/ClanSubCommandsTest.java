/*
 * Exercises the /clan sub-commands as players use them, through run from ClansHost. The tests
 * cover the name and tag checks, the invite setting at index 10, joining private, public and full
 * clans, leader actions, help per role, stat registration, chat, the party command and the top
 * list. The expectations rest on the config written by ClansHost: at most 3 players per clan,
 * /clan get behind clans.get, and Top and Uninvite enabled. Every test starts with empty clan
 * tables.
 */
package de.lorvilia.partyandfriends.clan;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.ClanStat;
import de.lorvilia.partyandfriends.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.clan.commands.subcommands.Stats;

import org.junit.jupiter.api.Test;

import stubs.bukkit.HostPlayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class ClanSubCommandsTest extends ClansHost {
	@Test
	void createWithItsErrors() {
		// With only a name given, the error is followed by the usage line of create.
		assertHas(run("Alice /clan create Alpha"), "[Alice] [Clan] Not enough arguments.", "[Alice] /clan create [name] [tag] - Creates a clan");
		// The name has 17 characters, one more than the default limit of 16.
		assertHas(run("Alice /clan create Abcdefghijklmnopq AL"), "The clan name needs 1 to 16 characters.");
		// ALPHA has 5 characters, one more than the tag limit of 4.
		assertHas(run("Alice /clan create Alpha ALPHA"), "The clan tag needs 1 to 4 characters.");
		// The name fits the length limit (10 characters), so this refusal comes from the
		// forbidden-text check.
		assertHas(run("Alice /clan create SuckerClan AL"), "The clan name contains forbidden text.");
		// "A!" has 2 characters, so this refusal also comes from the forbidden-text check and not
		// from length.
		assertHas(run("Alice /clan create Alpha A!"), "The clan tag contains forbidden text.");
		assertHas(run("Alice /clan create Alpha AL"), "[Alice] [Clan] The clan was created.");
		assertHas(run("Alice /clan create Beta BE"), "You are in a clan already.");
		// The name clash ignores case: "alpha" collides with Alpha, and Bob has no clan, so this
		// check is reached.
		assertHas(run("Bob /clan create alpha AL"), "A clan with this name exists already.");
	}

	@Test
	void inviteFollowsTheSetting10OfTheInvited() {
		run("Alice /clan create Alpha AL", "Bob /clan settings nobody");
		// With Bob's setting at nobody, Alice's invitation is refused.
		assertHas(run("Alice /clan invite Bob"), "This player does not accept clan invitations from you.");
		run("Bob /clan settings friends");
		// With the setting at friends, the invitation is still refused until the two are friends.
		assertHas(run("Alice /clan invite Bob"), "This player does not accept clan invitations from you.");
		// Add commands in both directions make Alice and Bob friends, which the friends setting
		// then accepts.
		run("Alice /friend add Bob", "Bob /friend add Alice");
		String out = run("Alice /clan invite Bob");
		assertHas(out, "[Alice] [Clan] You invited Bob into your clan.", "[Bob] [Clan] You were invited into the clan Alpha. Join it with /clan join Alpha.");
		// A second invitation to the same player is refused while the first one is pending.
		assertHas(run("Alice /clan invite Bob"), "This player was invited already.");
		// An unknown name is reported before any setting is checked.
		assertHas(run("Alice /clan invite Nobody7"), "The player Nobody7 does not exist.");
		assertHas(run("Bob /clan join Alpha"), "[Bob] [Clan] You joined the clan Alpha.");
	}

	@Test
	void joinPrivatePublicAndFull() {
		run("Alice /clan create Alpha AL");
		assertHas(run("Bob /clan join Alpha"), "You were not invited into this clan.");
		// assertEquals pins the whole output: the error and usage line for Bob only, with nothing
		// sent to Alice.
		assertEquals("[Bob] [Clan] This clan does not exist.\n[Bob] /clan join [clan] - Joins a clan", run("Bob /clan join Gamma"));
		assertHas(run("Alice /clan public"), "Your clan is public now.");
		assertHas(run("Alice /clan public"), "Your clan is public already.");
		// In a public clan Bob joins without an invitation, and the leader is told.
		assertHas(run("Bob /clan join Alpha"), "[Alice] [Clan] Bob joined the clan.", "[Bob] [Clan] You joined the clan Alpha.");
		run("Carl /clan join Alpha");
		// Alice, Bob and Carl reach MaxPlayersPerClan of 3, so Dora is refused.
		assertHas(run("Dora /clan join Alpha"), "[Dora] [Clan] This clan is full.");
		assertHas(run("Alice /clan private"), "Your clan is private now.");
	}

	@Test
	void uninviteDeclineAndLeave() {
		run("Alice /clan create Alpha AL", "Alice /clan invite Bob", "Alice /clan invite Carl");
		assertHas(run("Alice /clan uninvite Bob"), "The invitation of Bob was taken back.");
		// Once the invitation is taken back, a second uninvite reports that Bob was not invited.
		assertHas(run("Alice /clan uninvite Bob"), "Bob was not invited.");
		assertHas(run("Bob /clan join Alpha"), "You were not invited into this clan.");
		assertHas(run("Carl /clan decline Alpha"), "You declined the invitation of the clan Alpha.");
		// Declining removes the invitation, so a second decline finds none.
		assertHas(run("Carl /clan decline Alpha"), "You were not invited into this clan.");
		run("Alice /clan public", "Bob /clan join Alpha");
		// When Alice, the only leader, leaves, Bob becomes a leader and no plain members remain.
		assertHas(run("Alice /clan leave", "Bob /clan info"), "[Alice] [Clan] You left the clan.", "[Bob] Leaders: Bob", "[Bob] Members: none");
		// When Bob, the last player, leaves, Alpha disappears, so Carl can reuse the name; the
		// info output is not checked.
		assertHas(run("Bob /clan leave", "Bob /clan info Alpha", "Carl /clan create Alpha AL"), "[Carl] [Clan] The clan was created.");
	}

	@Test
	void leaderNameTagAndColours() {
		alphaWithBob();
		// A plain member cannot rename the clan.
		assertHas(run("Bob /clan name Beta"), "Only a leader of the clan can do this.");
		assertHas(run("Alice /clan leader Alice"), "You are a leader already.");
		// Carl is in no clan, so he cannot be made a leader of Alpha.
		assertHas(run("Alice /clan leader Carl"), "This player is not in your clan.");
		assertHas(run("Alice /clan leader Bob"), "Bob is now a leader of the clan.");
		// Once promoted, Bob may rename and retag the clan.
		assertHas(run("Bob /clan name Beta", "Bob /clan tag BE"), "The clan is now called Beta.", "The clan tag was changed.");
		assertHas(run("Bob /clan tag BETAS"), "The clan tag needs 1 to 4 characters.");
		// "ab" fails the one-character rule; "g" passes it but is refused as a colour.
		assertHas(run("Alice /clan setcolor ab", "Alice /clan setcolor g"), "A colour is one character.", "This colour is not allowed.");
		assertHas(run("Alice /clan setcolor a", "Alice /clan removecolor"), "The clan colour was set.", "The clan colour was removed.");
		// Carl finds the clan by its new name Beta, with both leaders listed.
		assertHas(run("Carl /clan info Beta"), "[Carl] Leaders: Alice, Bob", "[Carl] Members: none");
	}

	@Test
	void settingsGetAndInfo() {
		// The reset value 0 reads as everybody.
		assertHas(run("Alice /clan settings"), "Everybody may invite you into a clan.", "Change it with /clan settings");
		assertHas(run("Alice /clan settings friends", "Alice /clan settings"), "Only friends may invite you into a clan now.", "Only friends may invite you into a clan.");
		// An unknown value is rejected with the three accepted words.
		assertHas(run("Alice /clan settings maybe"), "Use all, friends or nobody.");
		alphaWithBob();
		((HostPlayer) host.getServer().getPlayer("Carl")).addPermission("clans.get");
		// Carl was just given clans.get, and nothing here takes it away again.
		assertHas(run("Carl /clan get Bob"), "[Carl] [Clan] Bob is in the clan Alpha.");
		// For a player outside any clan, get answers with the "You are not in a clan" text.
		assertHas(run("Carl /clan get Dora"), "[Carl] [Clan] You are not in a clan.");
		assertHas(run("Dora /clan info Alpha"), "[Dora] -----------[Alpha]-----------", "[Dora] Leaders: Alice", "[Dora] Members: Bob");
		// "list" behaves like info: the usage line printed is the one for info.
		assertEquals("[Dora] [Clan] This clan does not exist.\n[Dora] /clan info [clan] - Shows the players of a clan", run("Dora /clan list Gamma"));
	}

	@Test
	void helpByPlayerTypeUnknownCommandAndMissingPermission() {
		alphaWithBob();
		// Carl has no clan, so help shows create and info but no member or leader commands.
		String noClan = run("Carl /clan");
		assertHas(noClan, "/clan create [name] [tag]", "/clan info [clan]");
		assertFalse(noClan.contains("/clan leave") || noClan.contains("/clan kick"));
		// A member sees leave and chat but neither kick nor create.
		String member = run("Bob /clan");
		assertHas(member, "/clan leave", "/clan chat");
		assertFalse(member.contains("/clan kick") || member.contains("/clan create"));
		// The leader sees the leader commands along with leave.
		assertHas(run("Alice /clan"), "/clan kick [player]", "/clan delete", "/clan leave");
		assertHas(run("Alice /clan foo"), "[Alice] [Clan] This command does not exist.");
		// Dora lacks clans.get, which only Carl was given.
		assertHas(run("Dora /clan get Alice"), "[Dora] [Clan] You do not have the permission for this command.");
	}

	@Test
	void statsOfOwnAndNamedClanAndOneStat() {
		alphaWithBob();
		// Before any stat is registered, stats only points to a missing plugin.
		assertHas(run("Alice /clan stats"), "You need to install a plugin that supports clan stats");
		// The registered Stats instance is fetched from ClanCommands and cast to reach
		// registerClanStats.
		Stats stats = (Stats) ClanCommands.getInstance().getSubCommand(Stats.class);
		stats.registerClanStats(new ClanStat() {
			public String getName() {
				return "Wins";
			}

			public void stats(OnlinePAFPlayer pPlayer, Clan pClan) {
				pPlayer.sendMessage("wins of " + pClan.getClanName() + ": 3");
			}
		}, ClansMain.getInstance());
		// Without arguments, stats shows the caller's own clan header, then each stat's name and
		// output.
		assertHas(run("Alice /clan stats"), "[Alice] -----------[Alpha]-----------", "[Alice] Wins:", "[Alice] wins of Alpha: 3");
		// The stat is given in lower case and still reaches Wins, and a player outside the clan
		// can query it by clan name.
		assertHas(run("Carl /clan stats Alpha wins"), "[Carl] wins of Alpha: 3");
		// An unknown clan gives the error plus the stats usage line, and no stat output.
		assertEquals("[Carl] [Clan] This clan does not exist.\n[Carl] /clan stats [clan] [stat] - Shows the stats of a clan", run("Carl /clan stats Gamma"));
		// Removing the stat again keeps it from showing up in the other tests that share the Stats
		// instance.
		stats.unregisterAll(ClansMain.getInstance());
	}

	@Test
	void chatAndCcReachTheOnlineClanPlayers() {
		alphaWithBob();
		// Chat reaches only the online clan players, Alice and Bob, and not Carl.
		String out = run("Alice /clan chat hello all");
		assertHas(out, "[Alice] [Clan] Alice: hello all", "[Bob] [Clan] Alice: hello all");
		assertFalse(out.contains("[Carl]"));
		// /cc is the short form of /clan chat.
		assertHas(run("Bob /cc hi"), "[Alice] [Clan] Bob: hi");
		assertHas(run("Carl /cc hi"), "[Carl] [Clan] You are not in a clan.");
	}

	@Test
	void deleteWithVerificationAndKick() {
		alphaWithBob();
		// Carl joins the public clan and becomes a second leader, which makes Alpha full at 3.
		run("Carl /clan join Alpha", "Alice /clan leader Carl");
		assertHas(run("Alice /clan kick Alice"), "You cannot kick yourself.");
		// Carl is a leader, and leaders cannot be kicked.
		assertHas(run("Alice /clan kick Carl"), "A leader cannot be kicked.");
		assertHas(run("Alice /clan kick Dora"), "This player is not in your clan.");
		assertHas(run("Alice /clan kick Bob"), "[Alice] [Clan] The player was kicked out of the clan.", "[Bob] [Clan] You were kicked out of the clan Alpha.");
		// The first delete only asks for confirmation; the repeat at the next step performs it.
		assertHas(run("Alice /clan delete"), "Do you really want to delete your clan?");
		// Carl's info confirms that the clan is gone for the other leader too.
		assertHas(run("Alice /clan delete", "Carl /clan info"), "[Alice] [Clan] The clan was deleted.", "[Carl] [Clan] You are not in a clan.");
	}

	@Test
	void partyInvitesTheOnlineClanPlayersAndTopListsByPlayers() {
		run("Alice /clan create Alpha AL");
		// Alice is Alpha's only player, so there is no one to invite.
		assertHas(run("Alice /clan party"), "Nobody else of your clan is online.");
		run("Alice /clan public", "Bob /clan join Alpha", "Carl /clan create Gamma GA");
		// Only Bob is invited, because Carl is in Gamma and Dora is in no clan.
		assertHas(run("Alice /clan party"), "[Alice] [Party] You invited Bob into your party.", "[Bob] [Party] Alice invited you into a party");
		// The top list orders clans by player count, Alpha with 2 before Gamma with 1.
		assertHas(run("Dora /clan top"), "[Dora] 1. Alpha (2 players)", "[Dora] 2. Gamma (1 players)");
	}
}
