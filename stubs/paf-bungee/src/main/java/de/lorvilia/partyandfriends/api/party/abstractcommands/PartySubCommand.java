// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.party.abstractcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.SubCommand;

import java.util.List;

public abstract class PartySubCommand extends SubCommand {
	public PartySubCommand(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission, Main.getInstance().getMessages().getString("Party.General.Prefix"));
	}

	/** Permission height: 0 not in a party, 1 in a party (leader or member). */
	public boolean hasAccess(int pPermissionHeight) {
		return true;
	}

	protected boolean isInParty(OnlinePAFPlayer pPlayer, PlayerParty pParty) {
		if (pParty != null)
			return true;
		pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Party.Command.General.ErrorNoParty"));
		return false;
	}
}
