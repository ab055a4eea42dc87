/*
 * Replies to every invocation with one fixed chat message saying access to the plugin was removed,
 * and makes the whole message a clickable link to the download page.
 */
package de.lorvilia.partyandfriends.velocity.main.checkfail;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.command.SimpleCommand;

import net.kyori.adventure.text.event.ClickEvent;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class RemovedAccessCommand implements SimpleCommand {
    @Override
    public void execute(Invocation invocation) {
        // Unpacks source and arguments so the overload below holds the only reply logic.
        execute(invocation.source(), invocation.arguments());
    }

    public void execute(CommandSource commandSender, String[] args) {
        // The arguments are never read; the click event covers the whole text.
        commandSender.sendMessage(
                LegacyComponentSerializer.legacyAmpersand().deserialize("§cAccess to this plugin was removed removed due to violating the eula of spigotmc.org, by uploading plugins to leak pages. If you downloaded this plugin from another website than spigotmc.org you need to download it from: https://www.spigotmc.org/resources/paf.10123/ in order to use it.")
                        .clickEvent(ClickEvent.openUrl("https://www.spigotmc.org/resources/paf.10123/"))
        );
    }
}
