/*
 * Lets a clan leader also make another member of the same clan a leader, through addLeader. It
 * confirms with a message that puts the typed name in place of [NEWLEADER].
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanLeaderCommand;

import net.md_5.bungee.api.chat.TextComponent;

public class Leader extends ClanLeaderCommand {
    public Leader(String[] pCommands, String pPermission, int pPriority, String pHelp) {
        super(pCommands, pPermission, pPriority, pHelp);
    }

    @Override
    protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
        if(!enoughArguments(pPlayer, args))
            return;
        // Names are compared ignoring case, so a sender cannot promote themselves by typing their
        // own name in a different letter case.
        if(pPlayer.getName().equalsIgnoreCase(args[1])){
            sendError(pPlayer, "Leader.LeadHimSelf");
            return;
        }
        Clan clan = getClan(pPlayer);
        if(clan == null)
            return;
        // A sender who is in the clan but is not a leader is stopped here with no reply from this
        // method.
        if(!clan.isLeader(pPlayer)){
            return;
        }
        PAFPlayer toLead = PAFPlayerManager.getInstance().getPlayer(args[1]);
        // Only players the clan already contains can be promoted. The name in args[1] appears in
        // the confirmation exactly as typed.
        if(!clan.contains(toLead)){
            sendError(pPlayer, "General.NotInTheClan");
            return;
        }
        clan.addLeader(toLead);
        pPlayer.sendMessage(new TextComponent(ClansMain.getInstance().getClanPrefix() +
                ClansMain.getInstance().getMessages().getString("Leader.AddedLeader").replace("[NEWLEADER]", args[1])));
    }
}
