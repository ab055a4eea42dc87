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
 * /party leader <player>: the leader hands the lead to a member.
 */
public class Leader extends PartySubCommand {
	public Leader(List<String> pNames, int pPriority, String pHelp, String pPermission) {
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
		if (!party.isLeader(pPlayer)) {
			pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Party.Command.General.NotLeader"));
			return;
		}
		PAFPlayer other = PAFPlayerManager.getInstance().getPlayer(args.length < 2 ? "" : args[1]);
		if (other.equals(pPlayer) || !party.getPlayers().contains(other)) {
			pPlayer.sendMessage(message("NotInParty", other));
			return;
		}
		party.setLeader(party.getPlayers().get(party.getPlayers().indexOf(other)));
		party.getAllPlayers().forEach(member -> member.sendMessage(message("NewLeader", other)));
	}

	private String message(String pKey, PAFPlayer pPlayer) {
		return PREFIX + Main.getInstance().getMessages().getString("Party.Command.Leader." + pKey).replace("[PLAYER]", pPlayer.getDisplayName());
	}
}
