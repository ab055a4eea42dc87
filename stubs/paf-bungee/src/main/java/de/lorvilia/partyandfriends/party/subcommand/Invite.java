// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.party.subcommand;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.api.party.PartyManager;
import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.api.party.abstractcommands.PartySubCommand;
import de.lorvilia.partyandfriends.main.Main;

import java.util.List;

/**
 * /party invite <player>: creates the party if needed (the inviter leads it) and invites the player; only the leader of a party invites.
 */
public class Invite extends PartySubCommand {
	public Invite(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		if (args.length < 2)
			return;
		PlayerParty party = PartyManager.getInstance().getParty(pPlayer);
		if (party != null && !party.isLeader(pPlayer)) {
			pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Party.Command.General.NotLeader"));
			return;
		}
		if (party == null)
			party = PartyManager.getInstance().createParty(pPlayer);
		PAFPlayer invited = PAFPlayerManager.getInstance().getPlayer(args[1]);
		party.getInvited().add(invited);
		pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Party.Command.Invite.InvitedPlayer").replace("[PLAYER]", invited.getDisplayName()));
		invited.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Party.Command.Invite.Invited").replace("[PLAYER]", pPlayer.getDisplayName()));
	}
}
