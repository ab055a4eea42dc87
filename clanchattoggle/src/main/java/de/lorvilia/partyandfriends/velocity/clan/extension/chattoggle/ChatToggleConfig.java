/*
 * Builds the /clan toggle settings file: the constructor reads the file, applies the defaults from
 * loadDefaultValues, saves the file and then calls process, so ChatTogglePlugin reads the Command
 * and Messages keys only after the constructor returns.
 */
package de.lorvilia.partyandfriends.velocity.clan.extension.chattoggle;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

/**
 * Names, permission, priority, help and messages of /clan toggle.
 */
public class ChatToggleConfig extends ConfigurationCreator {
	public ChatToggleConfig(File pFile, PAFExtension pPlugin) throws IOException {
		super(pFile, pPlugin, true);
		readFile();
		loadDefaultValues();
		saveFile();
		process();
	}

	/**
	 * An empty Command.Permission lets every player use the command, since
	 * ClanSubCommand.hasPermission accepts an empty permission; names, priority and help go on to
	 * the ToggleChatCommand constructor.
	 */
	private void loadDefaultValues() {
		set("Command.Names", new String[] { "toggle", "togglechat" });
		set("Command.Permission", "");
		set("Command.Priority", 14);
		set("Command.Help", "&8/&5clan toggle &8- &7Your chat goes to your clan, or to everybody again");
		set("Messages.ToggledOn", "&7Your chat messages now go to your clan.");
		set("Messages.ToggledOff", "&7Your chat messages now go to everybody again.");
	}
}
