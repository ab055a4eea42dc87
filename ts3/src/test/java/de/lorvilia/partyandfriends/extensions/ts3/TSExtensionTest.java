/*
 * Runs the extension on a BungeeHost against a MariaDB database and a scripted TS side, and drives
 * everything through text lines. Players use "join X" and "X /command"; TS clients use "ts join
 * Nick id", "ts Nick say ...", "ts Nick move Channel" and "ts Nick quit". Output from every source
 * lands in OUT, and each test waits for the lines it expects with await, which removes what it
 * matches. setUp runs once, so all tests share one extension, database and TS side. Each test uses
 * its own player names and nicknames, and expected lines start with those names; cleanUp deletes
 * their rows afterwards.
 */
package de.lorvilia.partyandfriends.extensions.ts3;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.bungeecord.BungeeHost;

/**
 * Starts the plugin under the host runner (the real start prints the refusal), then sets it up behind the check with
 * the steps onEnable takes after it, and feeds host lines. Players are named T_*, TS identities test-*.
 */
class TSExtensionTest {
	/**
	 * A copy-on-write list, so await can iterate and remove lines while host threads add new ones,
	 * without a ConcurrentModificationException.
	 */
	private static final List<String> OUT = new CopyOnWriteArrayList<>();
	private static BungeeHost host;
	/**
	 * Records whether the real onEnable left the static instance unset; the first test checks it.
	 */
	private static boolean refusedBeforeInstance;

	@BeforeAll
	static void setUp() throws Exception {
		host = new BungeeHost(OUT::add);
		host.loadCore();
		TSExtension extension = (TSExtension) host.loadPlugin();
		// The real start, which prints the refusal and does not set the instance.
		extension.onEnable();
		refusedBeforeInstance = TSExtension.getInstance() == null;
		// Sets the private static instance by reflection, because the managers read
		// TSExtension.getInstance(); TS3ChannelManager, for example, gets the API through it.
		Field instance = TSExtension.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, extension);
		for (String step : new String[] { "loadConfiguration", "initTS3API", "initManagers", "initTextReplacer", "registerCommands",
				"registerListeners", "registerSettings", "registerAsExtension" }) {
			// registerAsExtension is found with getMethod, which also searches superclasses but
			// finds only public methods. The other steps are declared in TSExtension itself, and
			// getDeclaredMethod finds them even when they are private.
			Method method = step.equals("registerAsExtension") ? extension.getClass().getMethod(step) : TSExtension.class.getDeclaredMethod(step);
			method.setAccessible(true);
			method.invoke(extension);
		}
	}

	@AfterAll
	static void cleanUp() throws Exception {
		// Connects straight to the local database with the test credentials; the table names carry
		// the "fr_" prefix that the plugin adds.
		try (Statement statement = DriverManager.getConnection("jdbc:mariadb://localhost:3306/paf", "paf", "paf").createStatement()) {
			statement.executeUpdate("DELETE FROM fr_ts3_links WHERE ts_unique_id LIKE 'test-%'");
			statement.executeUpdate("DELETE FROM fr_ts3_keys WHERE ts_unique_id LIKE 'test-%'");
			// In LIKE an underscore matches any single character, so it is escaped to match only
			// names that start with "T_".
			statement.executeUpdate("DELETE FROM fr_players WHERE player_name LIKE 'T\\_%'");
		}
	}

	private static void in(String... pLines) {
		for (String line : pLines)
			host.handle(line);
	}

	/** Waits up to 10 s for a printed line containing the text and returns it. */
	private static String await(String pText) throws InterruptedException {
		// 200 tries 50 ms apart give the 10 s limit.
		for (int i = 0; i < 200; i++) {
			for (String line : OUT)
				if (line.contains(pText)) {
					// Removing the matched line means each await consumes one printed line, so two
					// awaits for the same text need it printed twice.
					OUT.remove(line);
					return line;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("not printed: " + pText + " in " + OUT);
	}

	/**
	 * Polls a state check instead of the output, for example to wait until TS events have reached
	 * TS3UserManager, then asserts once more after the last try.
	 */
	private static void until(BooleanSupplier pCondition) throws InterruptedException {
		for (int i = 0; i < 200 && !pCondition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(pCondition.getAsBoolean());
	}

	/** The player joins, the TS user joins and writes !auth to the bot, the player types the key. */
	private static void link(String pPlayer, String pNick) throws InterruptedException {
		// The TS unique id is "test-" followed by the nickname, which lets cleanUp find it later.
		in("join " + pPlayer, "ts join " + pNick + " test-" + pNick, "ts " + pNick + " say !auth");
		// await returns the TS line for that nickname, and the group takes the key up to the
		// closing period.
		Matcher key = Pattern.compile("Your key is (\\S+)\\.").matcher(await("[" + pNick + "] Your key is"));
		assertTrue(key.find());
		in(pPlayer + " /friend ts " + key.group(1));
		// Linking is complete once the player sees the success message.
		await("[" + pPlayer + "] [Friends] Your TeamSpeak identity is now linked.");
	}

	private static void befriend(String pA, String pB) throws InterruptedException {
		in(pA + " /friend add " + pB, pB + " /friend add " + pA);
		// Only A's confirmation is awaited.
		await("[" + pA + "] [Friends] You are now friends with " + pB);
	}

	@Test
	void realStartPrintsRefusalAndStartUpMessageWentToServer() throws InterruptedException {
		assertTrue(refusedBeforeInstance);
		await("[console] You need to use the extended version of Party and Friends in order to use this extension.");
		await("[TS] The Minecraft network is now linked with this TeamSpeak server.");
	}

	@Test
	void linkingByKey() throws InterruptedException {
		// "/friend ts" with no argument, before linking, gives the NotAuthenticatedYet text.
		in("join T_Auth", "T_Auth /friend ts");
		await("[T_Auth] [Friends] Write !auth to the TeamSpeak bot");
		in("T_Auth /friend ts nokey");
		await("[T_Auth] [Friends] This key does not exist.");
		link("T_Auth", "AuthNick");
		// A second !auth from an identity that is already linked gets no key.
		in("ts AuthNick say !auth");
		await("[AuthNick] Your identity is already linked.");
		in("T_Auth /friend ts");
		await("[T_Auth] --------- TeamSpeak ---------");
		// The help lists each subcommand's usage; the host prints the click action in braces.
		await("[T_Auth] /friend ts channel <friend> - the TeamSpeak channel of a friend {click: /friend ts channel }");
		await("[T_Auth] ----------------------------");
		// Before linking, an unknown word is taken as a key and gives KeyNotFound. Once linked, it
		// is taken as a subcommand name, so the same kind of input now gives CommandNotFound.
		in("T_Auth /friend ts nothing");
		await("[T_Auth] [Friends] This TeamSpeak command does not exist.");
	}

	@Test
	void identityAndRemove() throws InterruptedException {
		link("T_Id", "IdNick");
		in("T_Id /friend ts identity");
		await("[T_Id] [Friends] Your linked TeamSpeak identity: test-IdNick");
		in("T_Id /friend ts remove");
		await("[T_Id] [Friends] Your TeamSpeak identity is no longer linked.");
		// Seeing the not-linked text again shows that the link row is gone.
		in("T_Id /friend ts");
		await("[T_Id] [Friends] Write !auth to the TeamSpeak bot");
	}

	@Test
	void channelOfFriendAndOnlineNotices() throws InterruptedException {
		link("T_ChA", "ChNickA");
		// While the two are not yet friends, the lookup says T_ChB is not online, even though
		// T_ChB has joined.
		in("join T_ChB", "T_ChA /friend ts channel T_ChB");
		await("[T_ChA] [Friends] The player T_ChB is not online.");
		befriend("T_ChA", "T_ChB");
		in("T_ChA /friend ts channel");
		await("[T_ChA] [Friends] You need to give a player.");
		in("T_ChA /friend ts channel T_ChB");
		await("[T_ChA] [Friends] T_ChB has no linked TeamSpeak identity.");
		// Names with "$" check that values go into messages literally; a regex replacement would
		// read "$B" as a group reference.
		link("T_ChB", "ChNick$B");
		in("ts ChNick$B quit");
		await("[T_ChA] [Friends] T_ChB (ChNick$B) left TeamSpeak.");
		in("T_ChA /friend ts channel T_ChB");
		await("[T_ChA] [Friends] T_ChB is not on TeamSpeak.");
		in("ts join ChNick$B test-ChNick$B");
		await("[T_ChA] [Friends] T_ChB is now on TeamSpeak as ChNick$B.");
		in("ts ChNick$B move Fun$Room");
		// The move may be handled on another thread, so the test waits until the manager's user
		// reports the new channel before asking.
		until(() -> TS3UserManager.getInstance().getTS3User("test-ChNick$B").getChannel().getName().equals("Fun$Room"));
		in("T_ChA /friend ts channel T_ChB");
		await("[T_ChA] [Friends] T_ChB is on TeamSpeak as ChNick$B in Fun$Room.");
		// While T_ChB hides the channel, the lookup answers as if no identity were linked.
		in("T_ChB /friend settings tschannel", "T_ChA /friend ts channel T_ChB");
		await("[T_ChA] [Friends] T_ChB has no linked TeamSpeak identity.");
		// Shows the channel again and turns T_ChA's notices off, then has T_ChB quit and rejoin;
		// no notice should reach T_ChA for this quit and join.
		in("T_ChB /friend settings tschannel", "T_ChA /friend settings tsnotify", "ts ChNick$B quit", "ts join ChNick$B test-ChNick$B");
		until(() -> TS3UserManager.getInstance().getTS3User("test-ChNick$B") != null);
		// Gives a join notice, if one were sent, time to be printed before notices are switched
		// back on.
		Thread.sleep(300);
		in("T_ChA /friend settings tsnotify", "ts ChNick$B quit");
		await("[T_ChA] [Friends] T_ChB (ChNick$B) left TeamSpeak.");
		// await has removed every expected notice, so any join or leave line left for T_ChA would
		// have come while notices were off.
		assertTrue(OUT.stream().noneMatch(line -> line.startsWith("[T_ChA]") && line.matches(".*(left|is now on) TeamSpeak.*")), OUT.toString());
	}

	@Test
	void friendListLineAndGuiData() throws InterruptedException {
		link("T_ListA", "ListNickA");
		link("T_ListB", "ListNickB");
		in("join T_ListC");
		befriend("T_ListA", "T_ListB");
		befriend("T_ListA", "T_ListC");
		in("T_ListA /friend list");
		// T_ListB is in Lobby, the channel where "ts join" puts a client. T_ListC has no link and
		// shows as offline.
		await("[T_ListA] T_ListB TS: ListNickB in Lobby");
		await("[T_ListA] T_ListC TS: offline");
		in("T_ListA menu FRIENDS");
		String menu = await("[T_ListA] menu FRIENDS would open with");
		// The GUI data of a linked friend who is on TS gets tsName and channelName; an unlinked
		// friend gets neither.
		assertTrue(menu.contains("{\"name\":\"T_ListB\",\"tsName\":\"ListNickB\",\"channelName\":\"Lobby\"}"), menu);
		assertTrue(menu.contains("{\"name\":\"T_ListC\"}"), menu);
	}

	@Test
	void settingsChangeWithTheirMessages() throws InterruptedException {
		in("join T_Set", "T_Set /friend settings");
		// Both TS settings start enabled for a new player.
		await("[T_Set] Your TeamSpeak channel is shown to friends.");
		await("[T_Set] You are told when friends join or leave TeamSpeak.");
		in("T_Set /friend settings tschannel");
		// Each settings command flips the value and reports the new state.
		await("[T_Set] [Friends] From now on your TeamSpeak channel is hidden from friends.");
		in("T_Set /friend settings tschannel");
		await("[T_Set] [Friends] From now on your TeamSpeak channel is shown to friends.");
		in("T_Set /friend settings tsnotify");
		await("[T_Set] [Friends] From now on you are not told when friends join or leave TeamSpeak.");
		in("T_Set /friend settings");
		await("[T_Set] You are not told when friends join or leave TeamSpeak.");
	}

	@Test
	void unlinkedTSUserGetsJoinMessage() throws InterruptedException {
		in("ts join Stranger test-Stranger");
		// An identity with no link gets the NotRegistered text when it joins.
		await("[Stranger] Your identity is not linked yet. Write !auth to me to get a key.");
	}

	@Test
	void partyMemberMovesToLeaderChannel() throws InterruptedException {
		in("join T_Lead", "join T_Mem", "T_Lead /party invite T_Mem", "T_Mem /party join T_Lead", "T_Mem /party ts");
		// The checks run in this order: the member's own link, then the leader's link, then
		// whether the caller is the leader, then who is on TS.
		await("[T_Mem] [Party] You have no linked TeamSpeak identity.");
		link("T_Mem", "MemNick");
		in("T_Mem /party ts");
		await("[T_Mem] [Party] The leader has no linked TeamSpeak identity.");
		link("T_Lead", "LeadNick");
		in("T_Lead /party ts");
		// The leader gets a separate answer instead of a move.
		await("[T_Lead] [Party] You are the leader of the party.");
		in("ts LeadNick quit");
		// Waits until the leave has removed the leader from the manager; before that, the command
		// would still find the leader online.
		until(() -> TS3UserManager.getInstance().getTS3User("test-LeadNick") == null);
		in("T_Mem /party ts");
		await("[T_Mem] [Party] The leader is not on TeamSpeak.");
		in("ts join LeadNick test-LeadNick", "ts LeadNick move Party");
		until(() -> TS3UserManager.getInstance().getTS3User("test-LeadNick") != null
				&& TS3UserManager.getInstance().getTS3User("test-LeadNick").getChannel().getName().equals("Party"));
		in("T_Mem /party ts");
		// The TS side shows MemNick being moved, and the player gets the confirmation.
		await("[MemNick] moved to channel Party");
		await("[T_Mem] [Party] You were moved into the channel of the leader.");
		in("T_Mem /party ts");
		// A second call finds both in the same channel and answers without a move.
		await("[T_Mem] [Party] You are already in the channel of the leader.");
		in("ts MemNick quit");
		until(() -> TS3UserManager.getInstance().getTS3User("test-MemNick") == null);
		in("T_Mem /party ts");
		// The leader is on TS but the member has quit, which gives NotOnlineOnTS.
		await("[T_Mem] [Party] You are not on TeamSpeak.");
	}
}
