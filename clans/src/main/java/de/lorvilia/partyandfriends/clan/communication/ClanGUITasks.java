/*
 * Answers tasks from the GUI for clans. register binds each task name to a handler. Action tasks
 * go through run, which replays a clan sub command as if the player had typed it, so that
 * command's own checks and messages apply. Menu tasks collect clan data into a JsonObject and send
 * it back through CommunicationTask.receive. The handlers answer only after register has added
 * them.
 */
package de.lorvilia.partyandfriends.clan.communication;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.ClansManager;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanSubCommand;
import de.lorvilia.partyandfriends.clan.api.events.communication.spigot.SendDataClanEvent;
import de.lorvilia.partyandfriends.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.clan.commands.subcommands.Invite;
import de.lorvilia.partyandfriends.clan.commands.subcommands.Kick;
import de.lorvilia.partyandfriends.clan.commands.subcommands.Leader;
import de.lorvilia.partyandfriends.clan.commands.subcommands.Leave;
import de.lorvilia.partyandfriends.clan.commands.subcommands.Settings;
import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.communication.tasks.CommunicationTask;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Core side of the clans GUI on this server: answers the tasks the GUI sends, on the clan data and sub commands.
 */
public class ClanGUITasks {
	/**
	 * Indexed by the player's current setting 10 to get the argument for the next value: 0 (all)
	 * gives "friends", 1 gives "nobody" and 2 gives "all", so repeated clicks cycle all, friends,
	 * nobody.
	 */
	private static final String[] NEXT_INVITE_SETTING = { "friends", "nobody", "all" };

	public static void register() {
		PartyFriendsAPI.addReceiver("OpenClanMenu", ClanGUITasks::openClanMenu);
		PartyFriendsAPI.addReceiver("OpenClanRequestMenu", ClanGUITasks::openClanRequestMenu);
		PartyFriendsAPI.addReceiver("LeaveClan", (player, data) -> run(player, Leave.class));
		// The next value is picked from the setting stored at click time, and the Settings command
		// receives it as its only argument.
		PartyFriendsAPI.addReceiver("ChangeClanInviteSetting", (player, data) -> run(player, Settings.class,
				NEXT_INVITE_SETTING[PAFPlayerManager.getInstance().getPlayer(player).getSettingsWorth(10)]));
		// The GUI names the target in data "player"; it becomes args[1] for Invite, Leader and
		// Kick.
		PartyFriendsAPI.addReceiver("InviteIntoClan", (player, data) -> run(player, Invite.class, data.get("player").getAsString()));
		PartyFriendsAPI.addReceiver("MakeClanLeader", (player, data) -> run(player, Leader.class, data.get("player").getAsString()));
		PartyFriendsAPI.addReceiver("KickFromClan", (player, data) -> run(player, Kick.class, data.get("player").getAsString()));
	}

	/**
	 * Runs the sub command as if the player had typed it, when it is enabled and permitted.
	 */
	private static void run(Player pPlayer, Class<? extends ClanSubCommand> pCommand, String... pArgs) {
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer(pPlayer);
		ClanSubCommand command = ClanCommands.getInstance().getSubCommand(pCommand);
		// When no sub command instance is found or the player lacks permission, this ends silently
		// with no message.
		if (command == null || !command.hasPermission(player))
			return;
		// Rebuilds the typed form: args[0] is the command's first name, and pArgs follow. Kick
		// with "Steve" gives {names[0], "Steve"}, so args[1] is where Kick reads the name.
		String[] args = new String[pArgs.length + 1];
		args[0] = command.getNames()[0];
		System.arraycopy(pArgs, 0, args, 1, pArgs.length);
		command.onCommand(player, args);
	}

	/**
	 * Fires SendDataClanEvent for each member, so that listeners can add to the member's data.
	 */
	private static void openClanMenu(Player pPlayer, JsonObject pData) {
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer(pPlayer);
		JsonObject reply = new JsonObject();
		reply.addProperty("task", "OpenClanMenu");
		// The requested page is echoed back unchanged.
		reply.add("page", pData.get("page"));
		Clan clan = ClansManager.getInstance().getClan(player);
		// Without a clan, the reply holds only task and page.
		if (clan != null) {
			reply.addProperty("clanName", clan.getClanName());
			reply.addProperty("clanTag", clan.getClanTag());
			reply.addProperty("isLeader", clan.isLeader(player));
			JsonArray members = new JsonArray();
			for (PAFPlayer member : clan.getAllPlayers()) {
				JsonObject memberData = new JsonObject();
				memberData.addProperty("name", member.getName());
				memberData.addProperty("uuid", String.valueOf(member.getUniqueId()));
				memberData.addProperty("leader", clan.isLeader(member));
				// Fired after name, uuid and leader are set and before the object is added, so
				// listeners can read and extend each member's data.
				BukkitBungeeAdapter.getInstance().callEvent(new SendDataClanEvent(memberData, member, player, clan, clan.isLeader(member)));
				members.add(memberData);
			}
			reply.add("members", members);
		}
		CommunicationTask.receive(pPlayer, reply);
	}

	private static void openClanRequestMenu(Player pPlayer, JsonObject pData) {
		List<Clan> invitations = ClansManager.getInstance().getClanPlayer(PAFPlayerManager.getInstance().getPlayer(pPlayer)).getInvitations();
		// With no invitations and the option off, no reply is sent at all.
		if (invitations.isEmpty() && !ClansMain.getInstance().getConfig().getBoolean("GUI.OpenClanRequestMenuWithoutHavingRequests"))
			return;
		JsonArray requests = new JsonArray();
		for (Clan clan : invitations) {
			JsonObject request = new JsonObject();
			request.addProperty("name", clan.getClanName());
			// Only the first entry of getLeaders is sent as the requester.
			request.addProperty("leaderName", clan.getLeaders().get(0).getName());
			request.addProperty("leaderUUID", String.valueOf(clan.getLeaders().get(0).getUniqueId()));
			requests.add(request);
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("task", "OpenClanRequestMenu");
		reply.add("clanRequests", requests);
		CommunicationTask.receive(pPlayer, reply);
	}
}
