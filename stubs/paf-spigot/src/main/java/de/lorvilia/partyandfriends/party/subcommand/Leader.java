// Stand-in of the PAF core (Spigot edition): the leader hands the lead to a member (written from the callers in this repo).
package de.lorvilia.partyandfriends.party.subcommand;

import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.party.PartyManager;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.SubCommand;

public class Leader extends SubCommand {
	public Leader(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	/**
	 * args[0]: the player.
	 */
	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PartyManager.Party party = PartyManager.getInstance().getParty(pPlayer);
		PAFPlayer member = PAFPlayerManager.getInstance().getPlayer(args[0]);
		if (party == null || !party.getLeader().equals(pPlayer) || member.equals(pPlayer) || !party.getMembers().contains(member)) {
			pPlayer.sendMessage(PREFIX + "You cannot do this with " + args[0] + ".");
			return;
		}
		party.setLeader(member);
		pPlayer.sendMessage(PREFIX + member.getName() + " is the new party leader.");
	}
}
