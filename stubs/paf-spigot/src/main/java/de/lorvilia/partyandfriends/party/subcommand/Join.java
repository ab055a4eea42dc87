// Stand-in of the PAF core (Spigot edition): /party accept <player>, as the /party command does it (written from the callers in this repo).
package de.lorvilia.partyandfriends.party.subcommand;

import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.SubCommand;

public class Join extends SubCommand {
	public Join(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	/**
	 * args[0]: the player.
	 */
	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		Main.getInstance().getPartyCommand().execute(pPlayer.getPlayer(), "party", new String[]{"accept", args[0]});
	}
}
