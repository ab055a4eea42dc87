/*
 * Builds the extension's language file in the same order as the general config: copy the bundled
 * file, read it, apply the defaults below, save, process. Keys under "TS." are texts for the TS
 * side; the TS.Auth texts go out as private messages from AuthTS3Command, and none of the shown TS
 * defaults carry &-codes. Keys under "Bungee." go to players and use &-codes for colour. Bracketed
 * words are placeholders that the callers replace, such as [KEY] and [COMMAND] in AuthTS3Command
 * and [TEAMSPEAK_ID] in TSIdentityCommand.
 */
package de.lorvilia.partyandfriends.extensions.ts3.configuration;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.utilities.LanguageConfiguration;

import java.io.File;
import java.io.IOException;

public class TS3Messages extends LanguageConfiguration {
	public TS3Messages(File pFile, PAFExtension pPlugin) throws IOException {
		super(pFile, pPlugin);
		copyFromJar();
		readFile();
		// Defaults are applied after readFile and before saveFile, so the saved file holds every
		// key listed here.
		loadDefaultValues();
		saveFile();
		process();
	}

	/**
	 * TSExtensionTest waits for many of these texts word for word, with the &-codes removed, so a
	 * changed default needs the test changed too. "Your key is [KEY]." must keep a period right
	 * after the key, because the test pulls the key out with the pattern "Your key is (\S+)\.".
	 * Some texts spell out command names, such as "/friend ts <key>" and "!auth", with no
	 * placeholder for them; they match the default first names in TS3Configuration only as long as
	 * those names stay unchanged.
	 */
	private void loadDefaultValues() {
		set("TS.StartUP.ShowMessage", true);
		set("TS.StartUP.Message", "The Minecraft network is now linked with this TeamSpeak server.");
		set("TS.NotRegistered.ClientJoinMessage", "Your identity is not linked yet. Write !auth to me to get a key.");
		set("TS.Auth.Key", "Your key is [KEY]. Type [COMMAND] in Minecraft to link your identity.");
		set("TS.Auth.AlreadyAuthenticated", "Your identity is already linked.");
		set("Bungee.Commands.Friends.TopTS.CommandUsage", "&8/&5friend ts <key|sub command> &7- link and use TeamSpeak");
		set("Bungee.Commands.Friends.TopTS.HelpBegin", "&8--------- &5TeamSpeak &8---------");
		set("Bungee.Commands.Friends.TopTS.HelpEnd", "&8----------------------------");
		set("Bungee.Commands.Friends.TopTS.CommandNotFound", "&7This TeamSpeak command does not exist.");
		set("Bungee.Auth.NotAuthenticatedYet", "&7Write &e!auth &7to the TeamSpeak bot and type &e/friend ts <key>&7.");
		set("Bungee.Auth.SuccessfullyAuthenticated", "&7Your TeamSpeak identity is now linked.");
		set("Bungee.Auth.KeyNotFound", "&7This key does not exist.");
		set("Bungee.Commands.Friends.SubCommands.Channel.CommandUsage", "&8/&5friend ts channel <friend> &7- the TeamSpeak channel of a friend");
		set("Bungee.Commands.Friends.SubCommands.Channel.NotRegisteredYet", "&e[PLAYER] &7has no linked TeamSpeak identity.");
		set("Bungee.Commands.Friends.SubCommands.Channel.IsOffline", "&e[PLAYER] &7is not on TeamSpeak.");
		set("Bungee.Commands.Friends.SubCommands.Channel.ChannelInfo", "&e[PLAYER] &7is on TeamSpeak as &e[TEAMSPEAK_NAME] &7in &e[CHANNEL]&7.");
		set("Bungee.Commands.Friends.SubCommands.Remove.CommandUsage", "&8/&5friend ts remove &7- unlink your TeamSpeak identity");
		set("Bungee.Commands.Friends.SubCommands.Remove.Removed", "&7Your TeamSpeak identity is no longer linked.");
		set("Bungee.Commands.Friends.SubCommands.TSIdentityCommand.CommandUsage", "&8/&5friend ts identity &7- your linked TeamSpeak identity");
		set("Bungee.Commands.Friends.SubCommands.TSIdentityCommand.Identity", "&7Your linked TeamSpeak identity: &e[TEAMSPEAK_ID]");
		set("Bungee.Setting.Friends.ShowTSChannelSetting.ChannelShown", "&7Your TeamSpeak channel is shown to friends.");
		set("Bungee.Setting.Friends.ShowTSChannelSetting.ChannelNotShown", "&7Your TeamSpeak channel is hidden from friends.");
		set("Bungee.Setting.Friends.ShowTSChannelSetting.FromNowOnChannelShown", "&7From now on your TeamSpeak channel is shown to friends.");
		set("Bungee.Setting.Friends.ShowTSChannelSetting.FromNowChannelNotShown", "&7From now on your TeamSpeak channel is hidden from friends.");
		set("Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.ReceiveMessages", "&7You are told when friends join or leave TeamSpeak.");
		set("Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.ReceiveNoMessages", "&7You are not told when friends join or leave TeamSpeak.");
		set("Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.FromNowReceiveMessages", "&7From now on you are told when friends join or leave TeamSpeak.");
		set("Bungee.Setting.Friends.GetNotifiedOnlineStatusChanged.FromNowReceiveNoMessages", "&7From now on you are not told when friends join or leave TeamSpeak.");
		set("Bungee.General.TSNowOnline", "&e[PLAYER] &7is now on TeamSpeak as &e[TEAMSPEAK_NAME]&7.");
		set("Bungee.General.TSNowOffline", "&e[PLAYER] &7(&e[TEAMSPEAK_NAME]&7) left TeamSpeak.");
		set("Bungee.Extension.Friends.FriendList.Info.ReplaceKeyName", "[TS_INFO]");
		set("Bungee.Extension.Friends.FriendList.Info.IsOnlineOnTs", "&7TS: &e[TEAMSPEAK_NAME] &7in &e[CHANNEL]");
		set("Bungee.Extension.Friends.FriendList.Info.IsOfflineOnTs", "&7TS: offline");
		set("Bungee.Commands.Party.SubCommands.MoveToLeaderTS.CommandUsage", "&8/&5party ts &7- move to the TeamSpeak channel of the leader");
		set("Bungee.Commands.Party.SubCommands.MoveToLeaderTS.NotAuthenticated", "&7You have no linked TeamSpeak identity.");
		set("Bungee.Commands.Party.SubCommands.MoveToLeaderTS.YouAreTheLeader", "&7You are the leader of the party.");
		set("Bungee.Commands.Party.SubCommands.MoveToLeaderTS.NotOnlineOnTS", "&7You are not on TeamSpeak.");
		set("Bungee.Commands.Party.SubCommands.MoveToLeaderTS.LeaderNotAuthenticated", "&7The leader has no linked TeamSpeak identity.");
		set("Bungee.Commands.Party.SubCommands.MoveToLeaderTS.LeaderNotOnlineOnTS", "&7The leader is not on TeamSpeak.");
		set("Bungee.Commands.Party.SubCommands.MoveToLeaderTS.YouWereMoved", "&7You were moved into the channel of the leader.");
		set("Bungee.Commands.Party.SubCommands.MoveToLeaderTS.AlreadySameChannel", "&7You are already in the channel of the leader.");
	}
}
