/*
 * Opens the clan menu for the player who runs the command, passing 0 to OpenClanMenu.openMenu and
 * ignoring the command label and arguments.
 */
package de.lorvilia.partyandfriends.clan.gui.commands;

import de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks.OpenClanMenu;
import de.lorvilia.partyandfriendsgui.commands.PartyFriendCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class ClanGUICommand extends PartyFriendCommand {
    public ClanGUICommand(List<String> aliases) {
        super(aliases);
    }


    protected void onCommand(Player pPlayer, String command, String[] args) {
        OpenClanMenu.openMenu(pPlayer, 0);
    }
}
