// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.party.subcommand;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.api.party.abstractcommands.PartySubCommand;
import de.lorvilia.partyandfriends.velocity.main.Main;

import java.util.List;

/**
 * /party join <player>: a party that is not private takes anybody not banned; a private one only the invited.
 */
public class Join extends PartySubCommand {
	public Join(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		if (pPlayer.getParty() != null) {
			sendError(pPlayer, "Party.Command.General.ErrorAlreadyInParty");
			return;
		}
		if (!isPlayerGiven(pPlayer, args))
			return;
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(args[0]);
		PlayerParty party = player.isOnline() ? ((OnlinePAFPlayer) player).getParty() : null;
		if (party == null)
			pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Party.Command.Join.NoParty").replace("[PLAYER]", args[0]));
		else if (party.isBanned(pPlayer))
			sendError(pPlayer, "Party.Command.Join.YouAreBanned");
		else if (party.isPrivate() && !party.isInvited(pPlayer))
			sendError(pPlayer, "Party.Command.Join.NotInvited");
		else
			party.addPlayer(pPlayer);
	}
}
