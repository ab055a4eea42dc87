/*
 * Opens the clan request menu through the shared OpenClanRequestMenu instance for the player who
 * runs the command; the command label and arguments are not used.
 */
package de.lorvilia.partyandfriends.clan.gui.commands;

import de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks.OpenClanRequestMenu;
import de.lorvilia.partyandfriendsgui.commands.PartyFriendCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class ClanRequestGUICommand extends PartyFriendCommand {
    public ClanRequestGUICommand(List<String> aliases) {
        super(aliases);
    }

    protected void onCommand(Player pPlayer, String command, String[] args) {
        OpenClanRequestMenu.getInstance().openMenu(pPlayer);
    }
}
