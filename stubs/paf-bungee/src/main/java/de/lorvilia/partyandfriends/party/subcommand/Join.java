// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.party.subcommand;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.api.party.PartyManager;
import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.api.party.abstractcommands.PartySubCommand;
import de.lorvilia.partyandfriends.main.Main;

import java.util.List;

/**
 * /party join <leader>: joins the party of that player if invited to it.
 */
public class Join extends PartySubCommand {
	public Join(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	@Override
	public boolean hasAccess(int pPermissionHeight) {
		return pPermissionHeight == 0;
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		PlayerParty party = args.length < 2 ? null : PartyManager.getInstance().getParty(PAFPlayerManager.getInstance().getPlayer(args[1]));
		if (party == null || !party.getInvited().remove(pPlayer)) {
			pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Party.Command.Join.NotInvited"));
			return;
		}
		party.getPlayers().add(pPlayer);
		String joined = PREFIX + Main.getInstance().getMessages().getString("Party.Command.Join.Joined").replace("[PLAYER]", pPlayer.getDisplayName());
		party.getLeader().sendMessage(joined);
		party.getPlayers().forEach(member -> member.sendMessage(joined));
	}
}
