/*
 * Builds the public-party extension's configuration from a file. The constructor loads what is on
 * disk, adds the default keys for the create, public, private, ban and unban party subcommands,
 * writes the result back and then processes it. Each subcommand block holds its command names,
 * permission string, help line, priority and player-facing messages, and the ban and unban blocks
 * also carry a Disabled flag. The key paths written here are the ones the command classes look up
 * through the plugin's configuration, as the ban command does for its messages. A key renamed here
 * must therefore be renamed where it is read.
 */
package de.lorvilia.partyandfriends.velocity.party.publicparty.configuration;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

/**
 * All of the loading happens inside the constructor, so callers have no separate load step to
 * invoke once they have an instance.
 */
public class PublicPartyConfig extends ConfigurationCreator {

	/**
	 * The file is read first, then the defaults are applied, then the result is saved. This leaves
	 * a file containing every key below, and process() then runs on that combined result.
	 */
	public PublicPartyConfig(File pFile, PAFExtension pPlugin) throws IOException {
		// The parent constructor receives the target file, the owning extension and a true flag,
		// and the four steps below work on the state it sets up.
		super(pFile, pPlugin, true);
		// Loading from disk comes before loadDefaults(), so whatever the file already held is in
		// memory by the time the defaults are set.
		readFile();
		loadDefaults();
		// Writing the file at this point puts every default key on disk, so a server owner can
		// find and edit each command name and message even if the file lacked it before.
		saveFile();
		// process() runs last so that it works on the combined values rather than on the raw file
		// contents alone.
		process();
	}

	/**
	 * Command names and PublicAlias are lists, Priority is an int and Disabled is a boolean.
	 * Messages use & colour codes, and [PLAYER] is replaced when the message is sent. The
	 * private-state messages sit under MakePublic.Message, which is where MakePrivatePartyCommand
	 * reads them. Ban and Unban share priority 10.
	 */
	private void loadDefaults() {
		set("Commands.Party.SubCommands.Create.Names", new String[]{"create", "makeparty"});
		set("Commands.Party.SubCommands.Create.Permission", "");
		set("Commands.Party.SubCommands.Create.Help", "&8/&5Party create <public> &8- &7Creates a party");
		set("Commands.Party.SubCommands.Create.Priority", -5);
		set("Commands.Party.SubCommands.Create.PublicAlias", new String[]{"public", "open", "publicly"});
		set("Commands.Party.SubCommands.Create.Message.AlreadyInAParty", "&7You are already in a party.");
		set("Commands.Party.SubCommands.Create.Message.PublicPartyCreated", "&7A public party was created. " +
				"&aEverybody &7can join if they want to.");
		set("Commands.Party.SubCommands.Create.Message.PrivatePartyCreated", "&7A private party was created. " +
				"&cOnly people you invited &7can join the party.");
		set("Commands.Party.SubCommands.MakePublic.Names", new String[]{"public", "makepublic", "publicly"});
		set("Commands.Party.SubCommands.MakePublic.Permission", "");
		set("Commands.Party.SubCommands.MakePublic.Help", "&8/&5Party public &8- &7Makes the party public");
		set("Commands.Party.SubCommands.MakePublic.Priority", 8);
		set("Commands.Party.SubCommands.MakePublic.Message.AlreadyPublic", "&7The party is already public.");
		set("Commands.Party.SubCommands.MakePublic.Message.NowPublic", "&7The party is now public.");


		set("Commands.Party.SubCommands.MakePrivate.Names", new String[]{"private", "makeprivate"});
		set("Commands.Party.SubCommands.MakePrivate.Permission", "");
		set("Commands.Party.SubCommands.MakePrivate.Help", "&8/&5Party private &8- &7Makes the party private");
		set("Commands.Party.SubCommands.MakePrivate.Priority", 9);
		set("Commands.Party.SubCommands.MakePublic.Message.AlreadyPrivate", "&7The party is already private.");
		set("Commands.Party.SubCommands.MakePublic.Message.NowPrivate", "&7The party is now private.");

		set("Commands.Party.SubCommands.Ban.Names", new String[]{"ban", "block"});
		set("Commands.Party.SubCommands.Ban.Permission", "");
		set("Commands.Party.SubCommands.Ban.Help", "&8/&5Party ban [player] &8- &7Bans a player from the party");
		set("Commands.Party.SubCommands.Ban.Priority", 10);
		set("Commands.Party.SubCommands.Ban.Disabled", false);
		set("Commands.Party.SubCommands.Ban.Message.PlayerDoesNotExist", "&7 The player [PLAYER] does not exist.");
		set("Commands.Party.SubCommands.Ban.Message.CannotBanYourself", "&7You cannot ban yourself from the party.");
		set("Commands.Party.SubCommands.Ban.Message.AlreadyBanned", "&7[PLAYER] is already banned from the party.");
		set("Commands.Party.SubCommands.Ban.Message.WasBannedFromTheParty", "&7[PLAYER] was banned from the party.");

		set("Commands.Party.SubCommands.Unban.Names", new String[]{"unban", "pardon", "unblock"});
		set("Commands.Party.SubCommands.Unban.Permission", "");
		set("Commands.Party.SubCommands.Unban.Help", "&8/&5Party unban [player] &8- &7Unbans a player from the party");
		set("Commands.Party.SubCommands.Unban.Priority", 10);
		set("Commands.Party.SubCommands.Unban.Disabled", false);
		set("Commands.Party.SubCommands.Unban.Message.IsNotBanned", "&7[PLAYER] is not banned from this party.");
		set("Commands.Party.SubCommands.Unban.Message.WasUnbannedFromTheParty", "&7[PLAYER] was unbanned from the " +
				"party.");
	}
}
