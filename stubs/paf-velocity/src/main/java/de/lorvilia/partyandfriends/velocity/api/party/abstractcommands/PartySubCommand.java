// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api.party.abstractcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.main.Main;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

import java.util.List;

import net.kyori.adventure.text.Component;

/**
 * A /party sub command. Heights: 0 not in a party, 1 member, 2 leader.
 */
public abstract class PartySubCommand extends SubCommand {
	private final String PERMISSION;

	public PartySubCommand(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames.toArray(new String[0]), pPriority, pHelp, Main.getInstance().getMessages().getString("Party.General.PartyPrefix"));
		PERMISSION = pPermission;
	}

	public boolean hasPermission(OnlinePAFPlayer pPlayer) {
		return PERMISSION == null || PERMISSION.isEmpty() || pPlayer.hasPermission(PERMISSION);
	}

	public boolean hasAccess(int pPermissionHeight) {
		return true;
	}

	public boolean hasAccess(PlayerParty pParty, int pPermissionHeight) {
		return hasAccess(pPermissionHeight);
	}

	protected boolean isInParty(OnlinePAFPlayer pPlayer, PlayerParty pParty) {
		if (pParty != null)
			return true;
		sendError(pPlayer, "Party.Command.General.ErrorNoParty");
		return false;
	}

	protected boolean isPlayerGiven(OnlinePAFPlayer pPlayer, String[] args) {
		if (args.length > 0)
			return true;
		sendError(pPlayer, "Party.Command.General.ErrorNoPlayer");
		return false;
	}

	protected void sendError(OnlinePAFPlayer pPlayer, String pMessageKey) {
		pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString(pMessageKey));
	}

	protected void sendError(OnlinePAFPlayer pPlayer, Component pMessage) {
		pPlayer.sendMessage(pMessage);
	}
}
