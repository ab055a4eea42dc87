/*
 * Builds the extension's general config. The constructor copies the bundled file, reads it,
 * applies the defaults below, saves it and then processes it. Because the defaults are applied
 * after reading and before saving, the saved file lists every key set here. The keys cover the TS
 * query login, the MySQL SSL flag, the names, priorities and permissions of the TS, friend and
 * party commands, and the two friend settings.
 */
package de.lorvilia.partyandfriends.extensions.ts3.configuration;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

public class TS3Configuration extends ConfigurationCreator {
	public TS3Configuration(File pFile, PAFExtension pPlugin) throws IOException {
		super(pFile, pPlugin);
		copyFromJar();
		readFile();
		loadDefaultValues();
		saveFile();
		process();
	}

	/**
	 * Name lists are arrays. AuthTS3Command reads Commands.Bungee.TS.Names at index 0, so the
	 * first entry is the one shown to TS users. The TS auth names keep their "!" because
	 * TS3TopCommand compares them with the word as written. TSExtensionTest types the first names
	 * ("ts", "channel", "remove", "identity", "tschannel", "tsnotify") and the party "ts", so
	 * changing those first entries means changing the test too.
	 */
	private void loadDefaultValues() {
		set("TSQuery.Host", "localhost");
		set("TSQuery.Port", 10011);
		set("TSQuery.Login.Name", "serveradmin");
		set("TSQuery.Login.Password", "password");
		set("TSQuery.VirtualServerId", 1);
		set("TSQuery.NickName", "PAF");
		set("MySQL.UseSSL", false);
		set("RedisBungee.MainServer", true);
		set("Commands.TS.Auth.Names", new String[] { "!auth", "!link" });
		set("Commands.Bungee.TS.Names", new String[] { "ts", "teamspeak" });
		set("Commands.Bungee.TS.Priority", 10);
		set("Commands.Bungee.TS.Permission", "");
		set("Commands.Bungee.Friends.Channel.Enabled", true);
		set("Commands.Bungee.Friends.Channel.Names", new String[] { "channel" });
		set("Commands.Bungee.Friends.Channel.Priority", 0);
		set("Commands.Bungee.Friends.Channel.Permission", "");
		set("Commands.Bungee.Friends.Remove.Enabled", true);
		set("Commands.Bungee.Friends.Remove.Names", new String[] { "remove", "unlink" });
		set("Commands.Bungee.Friends.Remove.Priority", 1);
		set("Commands.Bungee.Friends.Remove.Permission", "");
		set("Commands.Bungee.Friends.TSIdentity.Enabled", true);
		set("Commands.Bungee.Friends.TSIdentity.Names", new String[] { "identity", "id" });
		set("Commands.Bungee.Friends.TSIdentity.Priority", 2);
		set("Commands.Bungee.Friends.TSIdentity.Permission", "");
		set("Commands.Bungee.Party.MoveToLeaderTS.Enabled", true);
		set("Commands.Bungee.Party.MoveToLeaderTS.Names", new String[] { "ts", "tsmove" });
		set("Commands.Bungee.Party.MoveToLeaderTS.Priority", 10);
		set("Commands.Bungee.Party.MoveToLeaderTS.Permission", "");
		set("Settings.Friends.ShowTSChannel.Enabled", true);
		set("Settings.Friends.ShowTSChannel.Names", new String[] { "tschannel", "showtschannel" });
		set("Settings.Friends.ShowTSChannel.Permission", "");
		set("Settings.Friends.ShowTSChannel.Priority", 20);
		set("Settings.Friends.GetNotifiedOnlineStatusChanged.Enabled", true);
		set("Settings.Friends.GetNotifiedOnlineStatusChanged.Names", new String[] { "tsnotify", "tsnotification" });
		set("Settings.Friends.GetNotifiedOnlineStatusChanged.Permission", "");
		set("Settings.Friends.GetNotifiedOnlineStatusChanged.Priority", 21);
	}
}
