// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.party.subcommand;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.api.party.abstractcommands.LeaderNeededCommand;
import de.lorvilia.partyandfriends.velocity.main.Main;

import java.util.List;

public class Leader extends LeaderNeededCommand {
	public Leader(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PlayerParty party = pPlayer.getParty();
		if (!isInParty(pPlayer, party) || !isPlayerGiven(pPlayer, args))
			return;
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(args[0]);
		if (player.equals(pPlayer))
			sendError(pPlayer, "Party.Command.Leader.NotYourself");
		else if (!player.isOnline() || !party.isInParty((OnlinePAFPlayer) player))
			pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Party.Command.General.PlayerNotInParty").replace("[PLAYER]", args[0]));
		else
			party.setLeader((OnlinePAFPlayer) player);
	}
}
