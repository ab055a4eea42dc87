/*
 * Party creation that can also make the party public. The constructor loads the configured public
 * aliases once and lowercases them. onCommand creates a party only for a caller who has none, and
 * leaves it private unless the first argument matches an alias.
 */
package de.lorvilia.partyandfriends.velocity.party.subcommand;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.party.PartyManager;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.api.party.abstractcommands.PartySubCommand;
import de.lorvilia.partyandfriends.velocity.party.publicparty.PublicPartyPlugin;

import java.util.List;

public class CreatePartyCommand extends PartySubCommand {
	private List<String> publicAliases;

	public CreatePartyCommand(List<String> pCommands, int pPriority, String pHelpText, String pPermission) {
		super(pCommands, pPriority, pHelpText, pPermission);
		publicAliases = PublicPartyPlugin.getInstance().getConfig().getStringList("Commands.Party.SubCommands" +
				".Create.PublicAlias");
		// Lowercasing the aliases here, together with lowercasing args[0], makes matching
		// case-insensitive: an alias Public and the argument PUBLIC both become public.
		for (int i = 0; i < publicAliases.size(); i++) {
			publicAliases.set(i, publicAliases.get(i).toLowerCase());
		}
	}

	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PlayerParty party = PartyManager.getInstance().getParty(pPlayer);
		if (party != null) {
			pPlayer.sendMessage(PREFIX +
					PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party.SubCommands" +
							".Create.Message.AlreadyInAParty"));
			return;
		}
		party = PartyManager.getInstance().createParty(pPlayer);
		// With no arguments or a non-alias first argument, the party stays as createParty returned
		// it and the private-created message is sent.
		if (args.length == 0 || !publicAliases.contains(args[0].toLowerCase())) {
			pPlayer.sendMessage(PREFIX + PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party" +
					".SubCommands.Create.Message.PrivatePartyCreated"));
			return;
		}
		// Only this branch calls setPrivateState(false), after the player has asked for a public
		// party.
		party.setPrivateState(false);
		pPlayer.sendMessage(PREFIX + PublicPartyPlugin.getInstance().getConfig().getString("Commands.Party.SubCommands" +
				".Create.Message.PublicPartyCreated"));
	}
}
