/*
 * Leader subcommand that turns a private party public. hasAccess grants access only while the
 * party is private. onCommand checks the state again when run and answers with the configured
 * already-public text if nothing needs to change.
 */
package de.lorvilia.partyandfriends.velocity.party.subcommand;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.party.PartyManager;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.party.publicparty.PublicPartyPlugin;

import java.util.List;

public class MakePublicPartyCommand extends ChangePubliclyPartyCommand {
	public MakePublicPartyCommand(List<String> pCommands, int pPriority, String pHelpText, String pPermission) {
		super(pCommands, pPriority, pHelpText, pPermission);
	}

	@Override
	public boolean hasAccess(PlayerParty pParty, int pPermissionHeight) {
		// Access needs both the parent's permission-height check and a party that is currently
		// private.
		return super.hasAccess(pPermissionHeight) && pParty.isPrivate();
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PlayerParty party = PartyManager.getInstance().getParty(pPlayer);
		if (!defaultCheck(pPlayer, party)) {
			return;
		}
		// The state is checked again here because onCommand does not depend on hasAccess having
		// been called.
		if (!party.isPrivate()) {
			pPlayer.sendMessage(PREFIX + PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party" +
					".SubCommands.MakePublic.Message.AlreadyPublic"));
			return;
		}
		party.setPrivateState(false);
		pPlayer.sendMessage(PREFIX + PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party.SubCommands" +
				".MakePublic.Message.NowPublic"));
	}
}
