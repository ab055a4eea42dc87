/*
 * Builds the message configuration of the clans extension. The constructor runs a fixed sequence
 * of steps inherited from ConfigurationCreator. loadDefaultValues supplies one English text for
 * each message key, grouped by the command or area that uses it. The texts are kept as raw strings
 * with "&" colour codes and bracketed tokens such as [PLAYER] or [MIN], and this class replaces
 * none of them.
 */
package de.lorvilia.partyandfriends.clan.configuration;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

/**
 * Loads the clans messages file and fills in a default for every message key.
 */
public class ClanMessages extends ConfigurationCreator {
	/**
	 * Declares IOException, so a caller must handle a failure of any of the file steps below, and
	 * a throw leaves no instance behind.
	 */
	public ClanMessages(File pFile, PAFExtension pPlugin) throws IOException {
		super(pFile, pPlugin);
		// The jar copy and the read come before the defaults, and saveFile comes after them, so
		// the write happens only once every default below has been set; process runs last, on the
		// completed configuration.
		copyFromJar();
		readFile();
		loadDefaultValues();
		saveFile();
		process();
	}

	/**
	 * Keys are dot-separated paths whose first segment names the command or area, e.g.
	 * "Invite.Invited" or "CommandUsage.Kick". Bracketed tokens such as [PLAYER], [CLAN],
	 * [NEWLEADER], [MIN] and [MAX] are plain text here, so any code that fills them in must use
	 * the exact token spelled in these strings. A key a command uses but which is never set here
	 * gets no default from this class.
	 */
	private void loadDefaultValues() {
		set("General.HelpHeader", "&8&m----------------&8[&5&lClans&8]&m----------------");
		set("General.HelpEnd", "&8&m-----------------------------------------");
		set("General.NoPermission", "&cYou do not have the permission for this command.");
		set("General.CommandNotFound", "&cThis command does not exist.");
		set("General.ClanNotFound", "&cThis clan was not found.");
		set("General.ClanDoesNotExist", "&cThis clan does not exist.");
		set("General.ClanAlreadyExists", "&cA clan with this name exists already.");
		set("General.NotEnoughArguments", "&cNot enough arguments.");
		set("General.NotInAClan", "&7You are not in a clan.");
		set("General.HowToCreateAClan", "&7Create one with &5/clan create [name] [tag]&7.");
		set("General.AlreadyInAClan", "&cYou are in a clan already.");
		set("General.NotInvited", "&cYou were not invited into this clan.");
		set("General.NotInTheClan", "&cThis player is not in your clan.");
		set("General.NotLeader", "&cOnly a leader of the clan can do this.");
		set("General.PlayerDoesNotExist", "&cThe player &e[PLAYER] &cdoes not exist.");
		set("General.IllegalTextClanName", "&cThe clan name contains forbidden text.");
		set("General.IllegalTextClanTag", "&cThe clan tag contains forbidden text.");
		set("General.ClanNameWrongLength", "&cThe clan name needs [MIN] to [MAX] characters.");
		set("General.ClanTagWrongLength", "&cThe clan tag needs [MIN] to [MAX] characters.");
		set("CommandUsage.Chat", "&8/&5clan chat [message] &8- &7Writes to your clan");
		set("CommandUsage.Join", "&8/&5clan join [clan] &8- &7Joins a clan");
		set("CommandUsage.Invite", "&8/&5clan invite [player] &8- &7Invites a player into your clan");
		set("CommandUsage.Uninvite", "&8/&5clan uninvite [player] &8- &7Takes back an invitation");
		set("CommandUsage.Create", "&8/&5clan create [name] [tag] &8- &7Creates a clan");
		set("CommandUsage.Leave", "&8/&5clan leave &8- &7Leaves your clan");
		set("CommandUsage.Decline", "&8/&5clan decline [clan] &8- &7Declines an invitation");
		set("CommandUsage.Delete", "&8/&5clan delete &8- &7Deletes your clan");
		set("CommandUsage.Get", "&8/&5clan get [player] &8- &7Shows the clan of a player");
		set("CommandUsage.List", "&8/&5clan info [clan] &8- &7Shows the players of a clan");
		set("CommandUsage.Party", "&8/&5clan party &8- &7Invites the online players of your clan into your party");
		set("CommandUsage.SetClanColor", "&8/&5clan setcolor [colour code] &8- &7Sets the colour of your clan");
		set("CommandUsage.RemoveClanColor", "&8/&5clan removecolor &8- &7Removes the colour of your clan");
		set("CommandUsage.Kick", "&8/&5clan kick [player] &8- &7Kicks a player out of your clan");
		set("CommandUsage.Leader", "&8/&5clan leader [player] &8- &7Makes a player a leader of your clan");
		set("CommandUsage.Name", "&8/&5clan name [name] &8- &7Renames your clan");
		set("CommandUsage.Settings", "&8/&5clan settings [all|friends|nobody] &8- &7Who may invite you into a clan");
		set("CommandUsage.Stats", "&8/&5clan stats [clan] [stat] &8- &7Shows the stats of a clan");
		set("CommandUsage.Tag", "&8/&5clan tag [tag] &8- &7Sets the tag of your clan");
		set("CommandUsage.Top", "&8/&5clan top &8- &7Shows the clans with the most players");
		set("CommandUsage.Public", "&8/&5clan public &8- &7Everybody may join your clan");
		set("CommandUsage.Private", "&8/&5clan private &8- &7Only invited players may join your clan");
		set("Chat.Format", "&5[PLAYER]&8: &7[MESSAGE]");
		set("Create.Created", "&7The clan was created.");
		set("Decline.Declined", "&7You declined the invitation of the clan &e[CLAN]&7.");
		set("Delete.Deleted", "&7The clan was deleted.");
		set("Delete.Verify", "&7Do you really want to delete your clan? Enter the command again to confirm.");
		set("Get.OutPutClan", "&e[PLAYER] &7is in the clan &e[CLAN]&7.");
		set("Info.ClanHeader", "&8&m-----------&8[&5[CLANNAME]&8]&m-----------");
		set("Info.ClanLeaders", "&7Leaders: &e");
		set("Info.LeadersCut", "&7, &e");
		set("Info.Players", "&7Members: &e");
		set("Info.PlayersCut", "&7, &e");
		set("Info.Empty", "&7none");
		set("Info.ClanFooter", "&8&m-----------------------------");
		set("Invite.Invited", "&7You invited &e[PLAYER] &7into your clan.");
		set("Invite.YouWereInvited", "&7You were invited into the clan &e[CLAN]&7. Join it with &5[JOIN_COMMAND]&7.");
		set("Invite.AlreadyInvited", "&cThis player was invited already.");
		set("Invite.AlreadyInAClan", "&cThis player is in a clan already.");
		set("Invite.DoesNotAcceptInvitations", "&cThis player does not accept clan invitations from you.");
		set("Join.JoinedClan", "&7You joined the clan &e[CLAN]&7.");
		set("Join.JoinedClanOthers", "&e[PLAYER] &7joined the clan.");
		set("Join.ClanIsFull", "&cThis clan is full.");
		set("Kick.PlayerKicked", "&7The player was kicked out of the clan.");
		set("Kick.KickHimSelf", "&cYou cannot kick yourself.");
		set("Kick.KickLeader", "&cA leader cannot be kicked.");
		set("Kick.YouWereKicked", "&7You were kicked out of the clan &e[CLAN]&7.");
		set("Leader.LeadHimSelf", "&cYou are a leader already.");
		set("Leader.AddedLeader", "&e[NEWLEADER] &7is now a leader of the clan.");
		set("Leave.LeftClan", "&7You left the clan.");
		set("Name.NameSet", "&7The clan is now called &e[CLAN_NAME]&7.");
		set("Party.Empty", "&7Nobody else of your clan is online.");
		set("Private.AlreadyPrivate", "&7Your clan is private already.");
		set("Private.PrivateNow", "&7Your clan is private now.");
		set("Public.AlreadyPublic", "&7Your clan is public already.");
		set("Public.PublicNow", "&7Your clan is public now.");
		set("RemoveClanColor.ColorRemoved", "&7The clan colour was removed.");
		set("SetClanColor.ColorSet", "&7The clan colour was set.");
		set("SetClanColor.ColorTooLong", "&cA colour is one character.");
		set("SetClanColor.NotAllowedColor", "&cThis colour is not allowed.");
		set("Settings.FromAll", "&7Everybody may invite you into a clan.");
		set("Settings.FromFriends", "&7Only friends may invite you into a clan.");
		set("Settings.FromNobody", "&7Nobody may invite you into a clan.");
		set("Settings.FromAllNow", "&7Everybody may invite you into a clan now.");
		set("Settings.FromFriendsNow", "&7Only friends may invite you into a clan now.");
		set("Settings.FromNobodyNow", "&7Nobody may invite you into a clan now.");
		set("Settings.HowToChange", "&7Change it with &5/clan settings [all|friends|nobody]&7.");
		set("Settings.SettingWorthNotFound", "&cUse all, friends or nobody.");
		set("Stats.Begin", "&8&m-----------&8[&5[CLANNAME]&8]&m-----------");
		set("Stats.End", "&8&m-----------------------------");
		set("Stats.BeginOfAStat", "&5[STATS_NAME]&8:");
		set("Stats.EndOfAStat", "");
		set("Tag.ChangedTag", "&7The clan tag was changed.");
		set("Top.Header", "&8&m-----------&8[&5Top clans&8]&m-----------");
		set("Top.Entry", "&e[PLACE]. &5[CLAN] &7([MEMBERS] players)");
		set("Uninvite.RemovedInvitation", "&7The invitation of &e[PLAYER] &7was taken back.");
		set("Uninvite.NotInvited", "&e[PLAYER] &cwas not invited.");
	}
}
