/*
 * Builds the clan plugin's message texts. The constructor runs the same five steps in the same
 * order as ClanConfigLoader, and loadDefaultValues sets a default per message key under General,
 * CommandUsage and one section per command. Command classes fetch a text by key through
 * getMessages().getString and usually put a prefix in front of it. They fill bracketed
 * placeholders with String.replace. The texts use & colour codes; Join turns its text into a
 * component with LegacyComponentSerializer.legacyAmpersand, while the other shown callers pass the
 * plain string to sendMessage.
 */
package de.lorvilia.partyandfriends.velocity.clan.configuration;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

/**
 * Loads the clans messages file and fills in a default for every message key the clan classes read.
 */
public class ClanMessages extends ConfigurationCreator {
	/**
	 * Unlike ClanConfigLoader, this constructor takes the file first, the same order the super
	 * call uses.
	 */
	public ClanMessages(File pFile, PAFExtension pPlugin) throws IOException {
		super(pFile, pPlugin, true);
		copyFromJar();
		// Every key that the shown subcommands fetch through getString has a default below.
		// Examples include Delete.Verify, Get.OutPutClan, Invite.YouWereInvited, Join.ClanIsFull,
		// Kick.YouWereKicked, Party.Empty, Top.Entry and Stats.BeginOfAStat. The Stats text shown
		// when no provider is registered is hard-coded and not read from here.
		readFile();
		loadDefaultValues();
		// Saving follows the defaults, so the saved file holds every key set in loadDefaultValues,
		// including keys the read file lacked.
		saveFile();
		process();
	}

	/**
	 * Placeholders are replaced by exact, case-sensitive text, so a bracket renamed here or in a
	 * caller stays literal in chat. The spellings differ between keys: [CLANNAME] in Stats.Begin
	 * and Info.ClanHeader, [CLAN_NAME] in Name.NameSet, and [CLAN] elsewhere. Take clan Wolves
	 * with "clan" as the first General.Clan.Names entry and "join" as the join command name:
	 * Invite.YouWereInvited then ends "Join it with &5/clan join Wolves". If Wolves comes first
	 * with 4 members, Top.Entry becomes "&51. Wolves &8- &74 members".
	 */
	private void loadDefaultValues() {
		set("General.HelpHeader", "&8&m-----------------&8[&5&lClans&8]&8&m-----------------");
		set("General.HelpEnd", "&8&m-----------------------------------------");
		set("General.NoPermission", "&cYou do not have the permission for this command.");
		set("General.CommandNotFound", "&7This command does not exist.");
		set("General.ClanNotFound", "&7This clan was not found.");
		set("General.ClanDoesNotExist", "&7This clan does not exist.");
		set("General.ClanAlreadyExists", "&7A clan with this name exists already.");
		set("General.NotEnoughArguments", "&7Not enough arguments.");
		set("General.NotInAClan", "&7You are not in a clan.");
		set("General.HowToCreateAClan", "&7Create a clan with &5/clan create [Name] [Tag]");
		set("General.AlreadyInAClan", "&7You are already in a clan.");
		set("General.NotInvited", "&7You were not invited into this clan.");
		set("General.NotInTheClan", "&7This player is not in your clan.");
		set("General.NotLeader", "&7You are not a leader of this clan.");
		set("General.PlayerDoesNotExist", "&7This player does not exist.");
		set("General.IllegalTextClanName", "&7The clan name contains forbidden text.");
		set("General.IllegalTextClanTag", "&7The clan tag contains forbidden text.");
		set("General.ClanNameWrongLength", "&7The clan name must have [MIN] to [MAX] characters.");
		set("General.ClanTagWrongLength", "&7The clan tag must have [MIN] to [MAX] characters.");
		set("CommandUsage.Chat", "&8/&5clan chat [Message] &8- &7Writes to your clan");
		set("CommandUsage.Join", "&8/&5clan join [Clan] &8- &7Joins a clan");
		set("CommandUsage.Invite", "&8/&5clan invite [Player] &8- &7Invites a player into your clan");
		set("CommandUsage.Uninvite", "&8/&5clan uninvite [Player] &8- &7Withdraws an invitation");
		set("CommandUsage.Create", "&8/&5clan create [Name] [Tag] &8- &7Creates a clan");
		set("CommandUsage.Leave", "&8/&5clan leave &8- &7Leaves your clan");
		set("CommandUsage.Decline", "&8/&5clan decline [Clan] &8- &7Declines an invitation");
		set("CommandUsage.Delete", "&8/&5clan delete &8- &7Deletes your clan");
		set("CommandUsage.Get", "&8/&5clan get [Player] &8- &7Shows the clan of a player");
		set("CommandUsage.List", "&8/&5clan list [Clan] &8- &7Shows the members of a clan");
		set("CommandUsage.Party", "&8/&5clan party &8- &7Invites your online clan mates into your party");
		set("CommandUsage.SetClanColor", "&8/&5clan setcolor [Colour] &8- &7Sets the colour of your clan");
		set("CommandUsage.RemoveClanColor", "&8/&5clan removecolor &8- &7Removes the colour of your clan");
		set("CommandUsage.Kick", "&8/&5clan kick [Player] &8- &7Kicks a player from your clan");
		set("CommandUsage.Leader", "&8/&5clan leader [Player] &8- &7Makes a member a leader");
		set("CommandUsage.Name", "&8/&5clan name [Name] &8- &7Renames your clan");
		set("CommandUsage.Settings", "&8/&5clan settings [all/friends/nobody] &8- &7Who may invite you");
		set("CommandUsage.Stats", "&8/&5clan stats [Clan] [Stat] &8- &7Shows the stats of a clan");
		set("CommandUsage.Tag", "&8/&5clan tag [Tag] &8- &7Changes the tag of your clan");
		set("CommandUsage.Top", "&8/&5clan top &8- &7Shows the clans with the most members");
		set("CommandUsage.Public", "&8/&5clan public &8- &7Everybody may join your clan");
		set("CommandUsage.Private", "&8/&5clan private &8- &7Only invited players may join your clan");
		set("Chat.Format", "&5[PLAYER]&8: &7[MESSAGE]");
		set("Create.Created", "&7The clan was created.");
		set("Decline.Declined", "&7You declined the invitation of the clan [CLAN].");
		set("Delete.Deleted", "&7The clan was deleted.");
		set("Delete.Verify", "&7Type the command again to delete your clan.");
		set("Get.OutPutClan", "&7[PLAYER] is in the clan &5[CLAN]");
		set("Info.ClanHeader", "&8&m---------&8[&5[CLANNAME]&8]&8&m---------");
		set("Info.ClanLeaders", "&7Leaders: &5");
		set("Info.LeadersCut", "&7, &5");
		set("Info.Players", "&7Members: &5");
		set("Info.PlayersCut", "&7, &5");
		set("Info.Empty", "&7none");
		set("Info.ClanFooter", "&8&m-----------------------------");
		set("Invite.Invited", "&7[PLAYER] was invited into your clan.");
		set("Invite.YouWereInvited", "&7You were invited into the clan &5[CLAN]&7. Join it with &5[JOIN_COMMAND]");
		set("Invite.AlreadyInAClan", "&7This player is already in a clan.");
		set("Invite.AlreadyInvited", "&7This player is already invited.");
		set("Invite.DoesNotAcceptInvitations", "&7This player does not accept clan invitations from you.");
		set("Join.JoinedClan", "&7You joined the clan &5[CLAN]&7.");
		set("Join.JoinedClanOthers", "&5[PLAYER] &7joined the clan.");
		set("Join.ClanIsFull", "&7This clan is full.");
		set("Kick.PlayerKicked", "&7The player was kicked from the clan.");
		set("Kick.KickHimSelf", "&7You cannot kick yourself.");
		set("Kick.KickLeader", "&7You cannot kick a leader.");
		set("Kick.YouWereKicked", "&7You were kicked from your clan.");
		set("Leader.LeadHimSelf", "&7You are a leader already.");
		set("Leader.AddedLeader", "&5[NEWLEADER] &7is now a leader of the clan.");
		set("Leave.LeftClan", "&7You left the clan.");
		set("Name.NameSet", "&7The clan is now called &5[CLAN_NAME]&7.");
		set("Party.Empty", "&7None of your clan mates is online.");
		set("Private.AlreadyPrivate", "&7Your clan is private already.");
		set("Private.PrivateNow", "&7Your clan is private now.");
		set("Public.AlreadyPublic", "&7Your clan is public already.");
		set("Public.PublicNow", "&7Your clan is public now.");
		set("RemoveClanColor.ColorRemoved", "&7The clan colour was removed.");
		set("SetClanColor.ColorSet", "&7The clan colour was set.");
		set("SetClanColor.ColorTooLong", "&7A colour is one character.");
		set("SetClanColor.NotAllowedColor", "&7This colour is not allowed.");
		set("Settings.FromAll", "&7Everybody can invite you into a clan.");
		set("Settings.FromFriends", "&7Only friends can invite you into a clan.");
		set("Settings.FromNobody", "&7Nobody can invite you into a clan.");
		set("Settings.HowToChange", "&7Change it with &5/clan settings [all/friends/nobody]");
		set("Settings.FromAllNow", "&7Everybody can invite you into a clan now.");
		set("Settings.FromFriendsNow", "&7Only friends can invite you into a clan now.");
		set("Settings.FromNobodyNow", "&7Nobody can invite you into a clan now.");
		set("Settings.SettingWorthNotFound", "&7Use all, friends or nobody.");
		set("Stats.Begin", "&8&m------&8[&5[CLANNAME]&8]&8&m------");
		set("Stats.BeginOfAStat", "&5[STATS_NAME]&8:");
		set("Stats.EndOfAStat", "&8&m-----");
		set("Stats.End", "&8&m--------------------");
		set("Tag.ChangedTag", "&7The clan tag was changed.");
		set("Top.Header", "&8&m------&8[&5Top clans&8]&8&m------");
		set("Top.Entry", "&5[PLACE]. [CLAN] &8- &7[MEMBERS] members");
		set("Uninvite.RemovedInvitation", "&7The invitation of [PLAYER] was withdrawn.");
		set("Uninvite.NotInvited", "&7[PLAYER] is not invited.");
	}
}
