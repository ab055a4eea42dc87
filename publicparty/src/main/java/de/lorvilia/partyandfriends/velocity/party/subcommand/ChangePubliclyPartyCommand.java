/*
 * Shared base for the commands that switch a party between private and public. Subclasses call
 * defaultCheck first and go on only when it returns true: the caller must be in a party and lead
 * it. Otherwise the caller gets the main plugin's not-leader message, read from Main's messages
 * rather than this extension's config.
 */
package de.lorvilia.partyandfriends.velocity.party.subcommand;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.api.party.abstractcommands.LeaderNeededCommand;
import de.lorvilia.partyandfriends.velocity.main.Main;

import java.util.List;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public abstract class ChangePubliclyPartyCommand extends LeaderNeededCommand {
	public ChangePubliclyPartyCommand(List<String> pCommands, int pPriority, String pHelpText, String pPermission) {
		super(pCommands, pPriority, pHelpText, pPermission);
	}

	protected boolean defaultCheck(OnlinePAFPlayer pPlayer, PlayerParty pParty) {
		if (!isInParty(pPlayer, pParty)) {
			return false;
		}
		if (!pParty.isLeader(pPlayer)) {
			pPlayer.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX +
					Main.getInstance().getMessages().getString("Party.Command.General.ErrorNotPartyLeader")));
			return false;
		}
		return true;
	}
}
