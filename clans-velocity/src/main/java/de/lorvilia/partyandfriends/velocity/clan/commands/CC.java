/*
 * A top-level command that passes every argument straight to the clan chat sub command, reusing
 * the Chat instance that ClanCommands has registered.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands;

import de.lorvilia.partyandfriends.velocity.api.OnlyTopCommand;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Chat;

import java.util.List;

public class CC extends OnlyTopCommand {
    private final Chat CHAT_COMMAND;

    public CC(List<String> pCommandNames, String pPermission, String pPrefix) {
        super(pCommandNames.toArray(new String[0]), pPermission, pPrefix);
        Chat chatCommand = (Chat) ClanCommands.getInstance().getSubCommand(Chat.class);
        // getSubCommand gives null when no Chat is registered. A fresh Chat named chat, with no
        // permission, priority 0 and empty help, then keeps this command usable.
        if (chatCommand == null) {
            CHAT_COMMAND = new Chat(new String[]{"chat"}, null, 0, "");
        } else
            CHAT_COMMAND = chatCommand;
    }


    @Override
    protected void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
        CHAT_COMMAND.writeToPlayer(pPlayer, args, 0);
    }
}
