/*
 * Removes the calling player from their clan through removeFromClan and confirms it. No arguments
 * are read, and nothing happens when getClan returns null.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanMemberCommand;

import java.util.Collections;
import java.util.List;

public class Leave extends ClanMemberCommand {

    public Leave(String[] pCommands, String pPermission, int pPriority, String pHelp) {
        super(pCommands, pPermission, pPriority, pHelp);
    }

    @Override
    protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
        Clan clan = getClan(pPlayer);
        if (clan == null)
            return;
        // The clan is changed before the confirmation is sent, so the message only follows a
        // removal that did not throw.
        clan.removeFromClan(pPlayer);
        pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages()
                .getString("Leave.LeftClan"));
    }


    public List<String> tabCompleteArgument(String[] pArguments) {
        return Collections.emptyList();
    }
}
