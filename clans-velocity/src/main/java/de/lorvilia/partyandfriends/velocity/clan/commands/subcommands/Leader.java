/*
 * Promotes another member of the caller's clan to leader. The target is looked up by name through
 * PAFPlayerManager and must already be in the clan before addLeader is called. Naming yourself is
 * refused before any clan lookup.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanLeaderCommand;

public class Leader extends ClanLeaderCommand {

    public Leader(String[] pCommands, String pPermission, int pPriority, String pHelp) {
        super(pCommands, pPermission, pPriority, pHelp);
    }

    @Override
    protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
        if (!enoughArguments(pPlayer, args))
            return;
        // Compares names ignoring case, so "Steve" and "steve" both count as the caller.
        if (pPlayer.getName().equalsIgnoreCase(args[1])) {
            sendError(pPlayer, "Leader.LeadHimSelf");
            return;
        }
        Clan clan = getClan(pPlayer);
        if (clan == null)
            return;
        // A non-leader is turned away here with no message of its own.
        if (!clan.isLeader(pPlayer))
            return;
        PAFPlayer toLead = PAFPlayerManager.getInstance().getPlayer(args[1]);
        if (!clan.contains(toLead)) {
            sendError(pPlayer, "General.NotInTheClan");
            return;
        }
        clan.addLeader(toLead);
        // The confirmation echoes args[1] as typed, not the stored player name.
        pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages()
                .getString("Leader.AddedLeader").replace("[NEWLEADER]", args[1]));
    }
}
