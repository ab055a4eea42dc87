/*
 * Handles the clan creation subcommand: it checks the requested name and tag and makes sure the
 * player is not already in a clan. It then fires a cancellable tag event, and only after that asks
 * ClansManager to create the clan and confirms to the player. Every check runs before any state
 * changes, so a rejected request creates nothing.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.RenameClanCommands;
import de.lorvilia.partyandfriends.velocity.clan.api.events.ClanTagSetEvent;

public class Create extends RenameClanCommands {
	public Create(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		// Requires three arguments so that args[1], used as the clan name, and args[2], used as
		// the clan tag, can be read below without an index error.
		if (!enoughArguments(pPlayer, args, 3))
			return;
		if (isNameWrongLength(pPlayer, args[1]))
			return;
		if (isTagWrongLength(pPlayer, args[2]))
			return;
		if (isInAClan(pPlayer))
			return;
		if (doesClanExist(pPlayer, args))
			return;
		if (containsForbiddenText(pPlayer, args[1])) {
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("General.IllegalTextClanName"));
			return;
		}
		if (containsForbiddenText(pPlayer, args[2])) {
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("General.IllegalTextClanTag"));
			return;
		}
		// The event carries null in its second slot plus the proposed tag. A listener that cancels
		// it stops creation silently, with no reply sent from this method.
		ClanTagSetEvent event = new ClanTagSetEvent(pPlayer, null, args[2]);
		BukkitBungeeAdapter.getInstance().callEvent(event);
		if (event.isCancelled())
			return;
		ClansManager.getInstance().createClan(pPlayer, args[1], args[2]);
		pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
				+ ClansMain.getInstance().getMessages().getString("Create.Created"));
	}

	@Override
	public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
		// Access needs both a player type of exactly -1 and the command's permission.
		return pPlayerType == -1 && hasPermission(pPlayer);
	}
}
