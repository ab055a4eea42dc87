/*
 * A Velocity command that ignores its arguments and always replies to the sender with one fixed
 * red notice that access to the plugin was withdrawn.
 */
package de.lorvilia.partyandfriends.velocity.main;

import com.velocitypowered.api.command.Command;
import com.velocitypowered.api.command.CommandSource;

import net.kyori.text.TextComponent;
import net.kyori.text.event.ClickEvent;
import net.kyori.text.format.TextColor;

import org.checkerframework.checker.nullness.qual.NonNull;

public class RemovedAccessCommand implements Command {
	@Override
	public void execute(CommandSource commandSource, @NonNull String[] strings) {
		// The notice is a single component, so its click event covers all of the text and opens
		// the same page the message names.
		commandSource.sendMessage(TextComponent.builder().content(
				"§cAccess to this plugin was removed due to violating the eula of spigotmc.org, by uploading plugins to leak pages. If you downloaded this plugin from another website than spigotmc.org you need to download it from: https://www.spigotmc.org/resources/paf.10123/ in order to use it.")
				.color(TextColor.RED).clickEvent(ClickEvent.openUrl("https://www.spigotmc.org/resources/paf.10123/"))
				.build());
	}
}
