// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.party.subcommand;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.api.party.abstractcommands.PartySubCommand;
import de.lorvilia.partyandfriends.main.Main;

import java.util.List;

/**
 * /party leave: leaves the party; when the leader leaves, the first member leads it.
 */
public class Leave extends PartySubCommand {
	public Leave(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	@Override
	public boolean hasAccess(int pPermissionHeight) {
		return pPermissionHeight > 0;
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PlayerParty party = pPlayer.getParty();
		if (!isInParty(pPlayer, party))
			return;
		party.leaveParty(pPlayer);
		pPlayer.sendMessage(message("Left", pPlayer));
		party.getAllPlayers().forEach(member -> member.sendMessage(message("PlayerLeft", pPlayer)));
	}

	private String message(String pKey, PAFPlayer pPlayer) {
		return PREFIX + Main.getInstance().getMessages().getString("Party.Command.Leave." + pKey).replace("[PLAYER]", pPlayer.getDisplayName());
	}
}
