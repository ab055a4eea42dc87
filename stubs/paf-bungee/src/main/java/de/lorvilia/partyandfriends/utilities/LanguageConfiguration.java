// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.utilities;

import de.lorvilia.partyandfriends.api.PAFExtension;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

/**
 * A messages file; getString translates the & colour codes.
 */
public class LanguageConfiguration extends ConfigurationCreator {
	public LanguageConfiguration(File pFile, PAFExtension pPlugin) throws IOException {
		super(pFile, pPlugin);
	}

	public String getString(String pKey) {
		String text = getCreatedConfiguration().getString(pKey, null);
		return text == null ? null : ChatColor.translateAlternateColorCodes('&', text);
	}

	public void loadCoreDefaults() throws IOException {
		set("Friends.General.Prefix", "&8[&5Friends&8]&r ");
		set("Friends.General.PlayerIsOffline", "&7The player &e[PLAYER] &7is not online.");
		set("Friends.General.NoPlayerGiven", "&7You need to give a player.");
		set("Friends.General.CommandNotFound", "&7This command does not exist.");
		set("Friends.Command.Add.RequestSent", "&7A friend request was sent to &e[PLAYER]&7.");
		set("Friends.Command.Add.RequestReceived", "&e[PLAYER] &7sent you a friend request.");
		set("Friends.Command.Add.NowFriends", "&7You are now friends with &e[PLAYER]&7.");
		set("Friends.Command.List.Head", "&7Your friends:");
		set("Friends.Command.List.Line", "&e[PLAYER]&7 [TS_INFO]");
		set("Friends.Command.Settings.Head", "&7Your settings:");
		set("Friends.Command.Settings.NotFound", "&7This setting does not exist.");
		set("Friends.Command.Settings.Changed", "&7The setting &e[SETTING] &7is now &e[WORTH]&7.");
		set("Friends.Command.Accept.NoRequest", "&e[PLAYER] &7did not send you a friend request.");
		set("Friends.Command.Accept.NowFriends", "&7You are now friends with &e[PLAYER]&7.");
		set("Friends.Command.Deny.NoRequest", "&e[PLAYER] &7did not send you a friend request.");
		set("Friends.Command.Deny.Denied", "&7You denied the friend request of &e[PLAYER]&7.");
		set("Friends.Command.Remove.NotFriends", "&e[PLAYER] &7is not your friend.");
		set("Friends.Command.Remove.Removed", "&7You removed &e[PLAYER] &7from your friends.");
		set("Friends.Command.Jump.NotFriends", "&e[PLAYER] &7is not your friend.");
		set("Friends.Command.Jump.NotOnline", "&e[PLAYER] &7is not online.");
		set("Friends.Command.Jump.NotAllowed", "&e[PLAYER] &7does not allow jumping.");
		set("Friends.Command.Jump.Jumped", "&7You jumped to the server of &e[PLAYER]&7.");
		set("Party.General.Prefix", "&8[&5Party&8]&r ");
		set("Party.Command.General.ErrorNoParty", "&7You are not in a party.");
		set("Party.Command.General.NoAccess", "&7You cannot use this command.");
		set("Party.Command.General.CommandNotFound", "&7This command does not exist.");
		set("Party.Command.General.NotLeader", "&7You are not the party leader.");
		set("Party.Command.Leave.Left", "&7You left the party.");
		set("Party.Command.Leave.PlayerLeft", "&e[PLAYER] &7left the party.");
		set("Party.Command.Kick.NotInParty", "&e[PLAYER] &7is not in your party.");
		set("Party.Command.Kick.Kicked", "&7You were kicked out of the party by &e[PLAYER]&7.");
		set("Party.Command.Kick.PlayerKicked", "&e[PLAYER] &7was kicked out of the party.");
		set("Party.Command.Leader.NotInParty", "&e[PLAYER] &7is not in your party.");
		set("Party.Command.Leader.NewLeader", "&e[PLAYER] &7is the new party leader.");
		set("Party.Command.Invite.Invited", "&e[PLAYER] &7invited you to the party.");
		set("Party.Command.Invite.InvitedPlayer", "&7You invited &e[PLAYER]&7.");
		set("Party.Command.Join.Joined", "&e[PLAYER] &7joined the party.");
		set("Party.Command.Join.NotInvited", "&7You were not invited.");
		saveFile();
	}
}
