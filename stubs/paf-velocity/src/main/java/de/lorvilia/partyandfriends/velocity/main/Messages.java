// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.main;

import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

public class Messages extends ConfigurationCreator {
	public Messages(File pFile) throws IOException {
		super(pFile, null, true);
		readFile();
		loadDefaultValues();
		saveFile();
	}

	private void loadDefaultValues() {
		set("General.NoPermission", "&cYou do not have the permission for this command.");
		set("General.OnlyPlayers", "&cThis command can only be used by players.");
		set("Party.General.PartyPrefix", "&7[&5Party&7] ");
		set("Party.Command.General.ErrorNoParty", "&cYou are not in a party.");
		set("Party.Command.General.ErrorNotPartyLeader", "&cYou are not the party leader.");
		set("Party.Command.General.ErrorNoPlayer", "&cYou need to give a player name.");
		set("Party.Command.General.ErrorPlayerNotOnline", "&cThe player [PLAYER] is not online.");
		set("Party.Command.General.ErrorAlreadyInParty", "&cYou are already in a party.");
		set("Party.Command.General.CommandNotFound", "&cThis command does not exist. Type &5/party &cfor help.");
		set("Party.Command.General.HelpBegin", "&8========== &5Party &8==========");
		set("Party.Command.General.HelpEnd", "&8==============================");
		set("Party.CommandUsage.Invite", "&8/&5Party invite [player] &8- &7Invites a player into your party");
		set("Party.CommandUsage.Join", "&8/&5Party join [player] &8- &7Joins the party of a player");
		set("Party.CommandUsage.Leave", "&8/&5Party leave &8- &7Leaves the party");
		set("Party.Command.Invite.InvitedPlayer", "&7You invited [PLAYER] into your party.");
		set("Party.Command.Invite.YouWereInvited", "&7[PLAYER] invited you into their party. Type &5/party join [PLAYER] &7to join.");
		set("Party.Command.Invite.CanNotInviteYourself", "&cYou cannot invite yourself.");
		set("Party.Command.Invite.AlreadyInAParty", "&c[PLAYER] is already in a party.");
		set("Party.Command.Invite.PlayerIsBanned", "&c[PLAYER] is banned from this party.");
		set("Party.Command.Join.NoParty", "&c[PLAYER] is not in a party.");
		set("Party.Command.Join.NotInvited", "&cYou were not invited into this party.");
		set("Party.Command.Join.YouAreBanned", "&cYou are banned from this party.");
		set("Party.Command.Join.PlayerJoined", "&7[PLAYER] joined the party.");
		set("Party.Command.Leave.YouLeftTheParty", "&7You left the party.");
		set("Party.Command.Leave.PlayerLeft", "&7[PLAYER] left the party.");
		set("Party.Command.Leave.NewLeader", "&7[PLAYER] is the new party leader.");
		set("Party.Command.Kick.YouWereKicked", "&7You were kicked out of the party.");
		set("Party.Command.Kick.PlayerWasKicked", "&7[PLAYER] was kicked out of the party.");
		set("Party.CommandUsage.Kick", "&8/&5Party kick [player] &8- &7Kicks a player out of your party");
		set("Party.CommandUsage.Leader", "&8/&5Party leader [player] &8- &7Makes a player the party leader");
		set("Party.Command.General.PlayerNotInParty", "&c[PLAYER] is not in your party.");
		set("Party.Command.Kick.NotYourself", "&cYou cannot kick yourself.");
		set("Party.Command.Leader.NotYourself", "&cYou are already the party leader.");
		set("Party.Command.Invite.OnlyFriends", "&c[PLAYER] only takes party invitations from friends.");
		set("Friends.General.Prefix", "&8[&5Friends&8] ");
		set("Friends.General.ErrorNoPlayer", "&cYou need to give a player name.");
		set("Friends.General.PlayerDoesNotExist", "&cThe player [PLAYER] does not exist.");
		set("Friends.General.CommandNotFound", "&cThis command does not exist. Type &5/friend &cfor help.");
		set("Friends.General.HelpBegin", "&8========== &5Friends &8==========");
		set("Friends.General.HelpEnd", "&8================================");
		set("Friends.CommandUsage.Add", "&8/&5friend add [player] &8- &7Sends a friend request");
		set("Friends.CommandUsage.Accept", "&8/&5friend accept [player] &8- &7Accepts a friend request");
		set("Friends.CommandUsage.Deny", "&8/&5friend deny [player] &8- &7Denies a friend request");
		set("Friends.CommandUsage.Remove", "&8/&5friend remove [player] &8- &7Removes a friend");
		set("Friends.CommandUsage.Jump", "&8/&5friend jump [player] &8- &7Jumps to the server of a friend");
		set("Friends.CommandUsage.Settings", "&8/&5friend settings [setting] &8- &7Shows or changes your settings");
		set("Friends.Command.Add.CanNotAddYourself", "&cYou cannot add yourself.");
		set("Friends.Command.Add.AlreadyFriends", "&cYou are already friends with [PLAYER].");
		set("Friends.Command.Add.AlreadySent", "&cYou already sent [PLAYER] a friend request.");
		set("Friends.Command.Add.DoesNotReceiveRequests", "&c[PLAYER] does not receive friend requests.");
		set("Friends.Command.Add.SentRequest", "&7You sent [PLAYER] a friend request.");
		set("Friends.Command.Add.ReceivedRequest", "&7[PLAYER] sent you a friend request. Type &5/friend accept [PLAYER] &7to accept it.");
		set("Friends.Command.Accept.NoRequest", "&c[PLAYER] did not send you a friend request.");
		set("Friends.Command.Accept.NowFriends", "&7You and [PLAYER] are now friends.");
		set("Friends.Command.Deny.Denied", "&7You denied the friend request of [PLAYER].");
		set("Friends.Command.Remove.NotFriends", "&cYou are not friends with [PLAYER].");
		set("Friends.Command.Remove.Removed", "&7You removed [PLAYER] from your friends.");
		set("Friends.Command.Jump.NotOnline", "&c[PLAYER] is not online.");
		set("Friends.Command.Jump.DoesNotAllowJumping", "&c[PLAYER] does not let friends jump to them.");
		set("Friends.Command.Jump.Jumped", "&7You jumped to the server of [PLAYER].");
		set("Friends.Command.Settings.Changed", "&7The setting [SETTING] is now [WORTH].");
		set("Friends.Command.Settings.NotFound", "&cThere is no setting [PLAYER].");
	}
}
