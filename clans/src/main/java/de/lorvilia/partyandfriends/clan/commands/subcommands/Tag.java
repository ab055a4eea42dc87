/*
 * Lets a clan leader change the clan tag to args[1] after length, membership, leadership and
 * forbidden-text checks. It then offers a veto through a cancellable ClanTagSetEvent.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.RenameClanCommands;
import de.lorvilia.partyandfriends.clan.api.events.ClanTagSetEvent;

public class Tag extends RenameClanCommands {

    public Tag(String[] pCommands, String pPermission, int pPriority, String pHelp) {
        super(pCommands, pPermission, pPriority, pHelp);
    }

    @Override
    protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
        if (!enoughArguments(pPlayer, args))
            return;
        // The length check comes before the clan lookup, so a wrongly sized tag is refused without
        // one.
        if (isTagWrongLength(pPlayer, args[1]))
            return;
        Clan clan = getClan(pPlayer);
        if (clan == null)
            return;
        if (!isLeader(pPlayer, clan))
            return;
        if (containsForbiddenText(pPlayer, args[1])) {
            pPlayer.sendMessage(
                    PREFIX + ClansMain.getInstance().getMessages().getString("General.IllegalTextClanTag"));
            return;
        }
        ClanTagSetEvent event = new ClanTagSetEvent(pPlayer, clan, args[1]);
        BukkitBungeeAdapter.getInstance().callEvent(event);
        // isCancelled is read as soon as callEvent returns. When it is set, the tag stays
        // unchanged and this method sends the player no message.
        if (event.isCancelled())
            return;
        clan.setClanTag(args[1]);
        pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Tag.ChangedTag"));
    }
}
