// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.party.subcommand;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.api.party.PartyManager;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.api.party.abstractcommands.LeaderNeededCommand;
import de.lorvilia.partyandfriends.velocity.main.Main;

import java.util.List;

public class Invite extends LeaderNeededCommand {
	public Invite(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	/** Without a party the invitation creates one. */
	@Override
	public boolean hasAccess(int pPermissionHeight) {
		return pPermissionHeight != 1;
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PlayerParty party = pPlayer.getParty();
		if (party != null && !party.isLeader(pPlayer)) {
			sendError(pPlayer, "Party.Command.General.ErrorNotPartyLeader");
			return;
		}
		if (!isPlayerGiven(pPlayer, args))
			return;
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(args[0]);
		if (!player.isOnline())
			pPlayer.sendMessage(text("Party.Command.General.ErrorPlayerNotOnline", args[0]));
		else if (player.equals(pPlayer))
			sendError(pPlayer, "Party.Command.Invite.CanNotInviteYourself");
		else if (((OnlinePAFPlayer) player).getParty() != null)
			pPlayer.sendMessage(text("Party.Command.Invite.AlreadyInAParty", player.getDisplayName()));
		else if (party != null && party.isBanned(player))
			pPlayer.sendMessage(text("Party.Command.Invite.PlayerIsBanned", player.getDisplayName()));
		else if (player.getSettingsWorth(1) == 1 && !player.isAFriendOf(pPlayer))
			pPlayer.sendMessage(text("Party.Command.Invite.OnlyFriends", player.getDisplayName()));
		else {
			if (party == null)
				party = PartyManager.getInstance().createParty(pPlayer);
			party.invite(player);
			pPlayer.sendMessage(text("Party.Command.Invite.InvitedPlayer", player.getDisplayName()));
			((OnlinePAFPlayer) player).sendMessage(text("Party.Command.Invite.YouWereInvited", pPlayer.getDisplayName()));
		}
	}

	private String text(String pKey, String pName) {
		return PREFIX + Main.getInstance().getMessages().getString(pKey).replace("[PLAYER]", pName);
	}
}
