// Stand-in of the PAF core (Spigot edition): /party leave, as the /party command does it (written from the callers in this repo).
package de.lorvilia.partyandfriends.party.subcommand;

import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.utilities.SubCommand;

public class Leave extends SubCommand {
	public Leave(String[] pNames, int pPriority, String pHelp, String pPrefix) {
		super(pNames, pPriority, pHelp, pPrefix);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		Main.getInstance().getPartyCommand().execute(pPlayer.getPlayer(), "party", new String[]{"leave"});
	}
}
