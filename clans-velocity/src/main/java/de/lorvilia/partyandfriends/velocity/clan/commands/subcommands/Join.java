/*
 * Handles a player joining a named clan. execute runs guard checks in a fixed order (arguments,
 * not already in a clan, clan found, invitation or open clan, room left) and stops at the first
 * one that fails. Only after all pass does it optionally broadcast to the clan, accept the player
 * through acceptRequest and confirm with the clan name as the player typed it.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.NoClanAcceptedCommands;

import java.util.Collections;
import java.util.List;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class Join extends NoClanAcceptedCommands {
    public Join(String[] pCommands, String pPermission, int pPriority, String pHelp) {
        super(pCommands, pPermission, pPriority, pHelp);
    }

    @Override
    protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
        if (!enoughArguments(pPlayer, args))
            return;
        if (!enoughArguments(pPlayer, args, 2))
            return;
        // A player who already belongs to a clan is rejected before any clan lookup is done.
        if (isInAClan(pPlayer))
            return;
        Clan clan = getClan(pPlayer, args);
        if (clan == null) {
            return;
        }
        // A private clan (setting 10 == 0) can only be joined with an invitation
        if (!clan.isInvited(pPlayer) && clan.getSettingsValue(10) == 0) {
            sendError(pPlayer, "General.NotInvited");
            return;
        }
        // The size check runs after the invitation check, so an uninvited player joining a private
        // clan gets the invitation error, not the full-clan one.
        if (clanIsFull(pPlayer, clan))
            return;
        if (ClansMain.getInstance().getConfig().getBoolean("Commands.Join.SendJoinMessage"))
            clan.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + ClansMain.getInstance().getMessages().getString("Join.JoinedClanOthers")
                    .replace("[PLAYER]", pPlayer.getDisplayName())));
        clan.acceptRequest(pPlayer);
        pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix()
                + ClansMain.getInstance().getMessages().getString("Join.JoinedClan").replace("[CLAN]", args[1]));

    }

    /**
     * Returns true and tells the player when the clan has no room; a MaxPlayersPerClan of 0 turns
     * the limit off. Example: limit 10 and size 10 gives 10 >= 10, so the clan is full; size 9
     * still lets the join through.
     */
    private boolean clanIsFull(OnlinePAFPlayer pPlayer, Clan pClan) {
        if (ClansMain.getInstance().getConfig().getInt("General.MaxPlayersPerClan") != 0
                && pClan.getSize() >= ClansMain.getInstance().getConfig().getInt("General.MaxPlayersPerClan")) {
            pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Join.ClanIsFull"));
            return true;
        }
        return false;
    }

    /**
     * Shown only when the player type equals -1, the clan player has pending invitations and the
     * permission check passes; all three must hold.
     */
    @Override
    public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
        return pPlayerType == -1 && ClansManager.getInstance().getClanPlayer(pPlayer).hasInvitations() && hasPermission(pPlayer);
    }

    public List<String> tabCompleteArgument(String[] pArguments) {
        return Collections.emptyList();
    }
}
