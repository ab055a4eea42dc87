/*
 * Tests the public party extension under the Velocity host. Each test starts the core, wires the
 * plugin by hand, then feeds player lines and checks the chat each line prints. The start method
 * sets the plugin's private instance and config fields by reflection, registers the sub commands
 * named in the config, and then registers the plugin as an extension. The config therefore has to
 * exist before any command reads it. The tests cover creating private and public parties,
 * switching between them, banning and unbanning, turning ban and unban off in the config, and
 * loading through the plugin loader.
 */
package de.lorvilia.partyandfriends.velocity.party.publicparty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorvilia.partyandfriends.velocity.party.command.PartyCommand;
import de.lorvilia.partyandfriends.velocity.party.publicparty.configuration.PublicPartyConfig;
import de.lorvilia.partyandfriends.velocity.party.subcommand.BanPlayerCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.CreatePartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.MakePrivatePartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.MakePublicPartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.UnbanPlayerCommand;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.velocity.VelocityHost;

class PublicPartyTest {
	/**
	 * Prefix of every sub command section in the extension config.
	 */
	private static final String S = "Commands.Party.SubCommands.";
	private final List<String> out = new ArrayList<>();
	private VelocityHost host;
	/**
	 * A new empty folder for each test, so each test gets a config built from scratch unless it
	 * writes one first.
	 */
	@TempDir
	Path folder;

	/** The core under the host, then what PublicPartyPlugin.onEnable does after the licence check. */
	private void start(String... pLines) throws Exception {
		// A fresh host for each start; every line it prints goes into out, which run reads.
		host = new VelocityHost(out::add);
		host.load();
		PublicPartyPlugin plugin = new PublicPartyPlugin(folder);
		set(plugin, "instance", plugin);
		ConfigurationCreator config = new PublicPartyConfig(new File(plugin.getConfigFolder(), "config.yml"), plugin);
		set(plugin, "config", config);
		// Each sub command takes its names, priority, help text and permission from its own
		// section under S.
		PartyCommand.getInstance().addCommand(new CreatePartyCommand(config.getStringList(S + "Create.Names"), config.getInt(S + "Create.Priority"), config.getString(S + "Create.Help"), config.getString(S + "Create.Permission")));
		PartyCommand.getInstance().addCommand(new MakePublicPartyCommand(config.getStringList(S + "MakePublic.Names"), config.getInt(S + "MakePublic.Priority"), config.getString(S + "MakePublic.Help"), config.getString(S + "MakePublic.Permission")));
		PartyCommand.getInstance().addCommand(new MakePrivatePartyCommand(config.getStringList(S + "MakePrivate.Names"), config.getInt(S + "MakePrivate.Priority"), config.getString(S + "MakePrivate.Help"), config.getString(S + "MakePrivate.Permission")));
		// Ban and Unban are registered only when their Disabled flag is false, which
		// banAndUnbanAreLeftOutWhenDisabled relies on.
		if (!plugin.getConfig().getBoolean(S + "Ban.Disabled"))
			PartyCommand.getInstance().addCommand(new BanPlayerCommand(config.getStringList(S + "Ban.Names"), config.getInt(S + "Ban.Priority"), config.getString(S + "Ban.Help"), config.getString(S + "Ban.Permission")));
		if (!plugin.getConfig().getBoolean(S + "Unban.Disabled"))
			PartyCommand.getInstance().addCommand(new UnbanPlayerCommand(config.getStringList(S + "Unban.Names"), config.getInt(S + "Unban.Priority"), config.getString(S + "Unban.Help"), config.getString(S + "Unban.Permission")));
		plugin.registerAsExtension();
		// Two players are online before the extra lines run; their join output is dropped, because
		// each run clears out first.
		run("join alice", "join bob");
		run(pLines);
	}

	private static void set(Object pTarget, String pField, Object pValue) throws Exception {
		// Only fields declared on PublicPartyPlugin itself are found, since getDeclaredField does
		// not search superclasses.
		Field field = PublicPartyPlugin.class.getDeclaredField(pField);
		field.setAccessible(true);
		field.set(pTarget, pValue);
	}

	/** Feeds the lines and returns what was printed meanwhile. */
	private List<String> run(String... pLines) {
		// Clearing first makes the returned list hold only output from these lines.
		out.clear();
		for (String line : pLines)
			host.handleLine(line);
		// A copy is returned so that a later run clearing out does not empty it.
		return new ArrayList<>(out);
	}

	@Test
	void createMakesPrivateOrWithAnAliasPublicParties() throws Exception {
		start();
		// create without an argument makes a private party. makeparty is also taken as create,
		// since it answers that alice is already in a party.
		assertEquals(List.of("[alice] [Party] A private party was created. Only people you invited can join the party."), run("alice /party create"));
		assertEquals(List.of("[alice] [Party] You are already in a party."), run("alice /party makeparty public"));
		assertEquals("[bob] [Party] You were not invited into this party.", run("bob /party join alice").get(0));
		for (String alias : new String[]{"public", "Open", "PUBLICLY"}) {
			// Each round, a new player named x plus the alias creates a party with the alias as
			// argument. This shows the public aliases match regardless of case, and alice can join
			// without an invite.
			run("alice /party leave", "join x" + alias);
			assertEquals(List.of("[x" + alias + "] [Party] A public party was created. Everybody can join if they want to."), run("x" + alias + " /party create " + alias));
			assertTrue(run("alice /party join x" + alias).contains("[x" + alias + "] [Party] alice joined the party."));
		}
	}

	@Test
	void leaderSwitchesPublicAndPrivateAndHelpOffersOnlyTheChange() throws Exception {
		start("alice /party create", "alice /party invite bob", "bob /party join alice");
		// Help lists only the switch to the other state; a member sees neither, and trying it is
		// refused.
		assertTrue(run("alice /party").contains("[alice] /Party public - Makes the party public"));
		assertTrue(!run("alice /party").contains("[alice] /Party private - Makes the party private"));
		assertEquals(List.of("[alice] [Party] The party is already private."), run("alice /party private"));
		assertEquals(List.of("[alice] [Party] The party is now public."), run("alice /party makepublic"));
		assertEquals(List.of("[alice] [Party] The party is already public."), run("alice /party publicly"));
		List<String> help = run("alice /party");
		assertTrue(help.contains("[alice] /Party private - Makes the party private") && !help.contains("[alice] /Party public - Makes the party public"));
		assertTrue(!run("bob /party").contains("[bob] /Party private - Makes the party private"));
		assertEquals(List.of("[bob] [Party] You are not the party leader."), run("bob /party private"));
		assertEquals(List.of("[alice] [Party] The party is now private."), run("alice /party makeprivate"));
	}

	@Test
	void banKicksTellsThePartyAndBlocksJoining() throws Exception {
		// carol is made known and then goes offline, so she can be banned while not online. bob is
		// in alice's public party, so banning him must kick him first.
		start("join carol", "carol /party create", "carol /party leave", "quit carol", "alice /party create public", "bob /party join alice");
		assertEquals(List.of("[alice] [Party] You need to give a player name."), run("alice /party ban"));
		assertEquals(List.of("[bob] [Party] You are not the party leader."), run("bob /party ban alice"));
		assertEquals(List.of("[alice] [Party]  The player nobody does not exist."), run("alice /party ban nobody"));
		// Alice with a capital A is still recognised as the leader herself.
		assertEquals(List.of("[alice] [Party] You cannot ban yourself from the party."), run("alice /party ban Alice"));
		// The ban kicks bob, telling both bob and alice, and then reports the ban.
		assertEquals(List.of("[bob] [Party] You were kicked out of the party.", "[alice] [Party] bob was kicked out of the party.",
				"[alice] [Party] bob was banned from the party."), run("alice /party ban bob"));
		assertEquals(List.of("[alice] [Party] bob is already banned from the party."), run("alice /party block bob"));
		assertEquals(List.of("[bob] [Party] You are banned from this party."), run("bob /party join alice"));
		// A ban also blocks the leader's invites, not only joining.
		assertEquals(List.of("[alice] [Party] bob is banned from this party."), run("alice /party invite bob"));
		// An offline player gets no kick lines, only the ban message.
		assertEquals(List.of("[alice] [Party] carol was banned from the party."), run("alice /party ban carol"));
		assertEquals(List.of("[carol] [Party] You are banned from this party."), run("join carol", "carol /party join alice"));
	}

	@Test
	void unbanLiftsABanAndAnswersIsNotBannedOtherwise() throws Exception {
		start("alice /party create public", "alice /party ban bob");
		// unban answers "not banned" both for an unknown name and for the leader; pardon and
		// unblock reach the same command.
		assertEquals(List.of("[alice] [Party] nobody is not banned from this party."), run("alice /party unban nobody"));
		assertEquals(List.of("[alice] [Party] alice is not banned from this party."), run("alice /party pardon alice"));
		assertEquals(List.of("[alice] [Party] bob was unbanned from the party."), run("alice /party unblock bob"));
		assertTrue(run("bob /party join alice").contains("[alice] [Party] bob joined the party."));
	}

	@Test
	void banAndUnbanAreLeftOutWhenDisabled() throws Exception {
		// Written into the temp folder before start, so the config that start loads has both flags
		// true and neither command is registered.
		Files.writeString(folder.resolve("config.yml"), "Commands:\n  Party:\n    SubCommands:\n      Ban: {Disabled: true}\n      Unban: {Disabled: true}\n");
		start("alice /party create");
		assertEquals(List.of("[alice] [Party] This command does not exist. Type /party for help."), run("alice /party ban bob"));
		assertEquals(List.of("[alice] [Party] This command does not exist. Type /party for help."), run("alice /party unban bob"));
	}

	@Test
	void realStartUnderTheStandInCoreIsRefused() throws Exception {
		PrintStream system = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to capture what the loader prints, and the finally block restores
		// it even if loading throws.
		System.setOut(new PrintStream(printed, true));
		try {
			host = new VelocityHost(out::add);
			// Loading through PublicPartyPluginLoader under this core prints the refusal message,
			// registers no create command, and leaves /party create unknown.
			host.load(PublicPartyPluginLoader.class.getName());
		} finally {
			System.setOut(system);
		}
		assertTrue(printed.toString().contains("The extended version of Party and Friends is needed inorder to use Public Party"));
		assertNull(PartyCommand.getInstance().getSubCommand(CreatePartyCommand.class));
		assertEquals(List.of("[alice] [Party] This command does not exist. Type /party for help."), run("join alice", "alice /party create"));
	}
}
