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
	}
}
