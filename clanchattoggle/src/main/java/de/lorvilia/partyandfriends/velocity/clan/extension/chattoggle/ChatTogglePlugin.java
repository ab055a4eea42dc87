/*
 * Extension that sends a toggled player's chat lines to the clan chat. onEnable stores the static
 * instance and stops if /clan has no ClanCommands instance. Otherwise it loads ChatToggleConfig,
 * builds a ToggleChatCommand from the Command keys, adds it to /clan and registers this object as
 * a listener. onChat then checks each chat event against that command's toggle set and reroutes
 * lines from toggled clan members.
 */
package de.lorvilia.partyandfriends.velocity.clan.extension.chattoggle;

import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.player.PlayerChatEvent;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Chat;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

/**
 * Adds /clan toggle; while it is on, a player's chat lines go to the clan chat instead of the
 * public chat.
 */
public class ChatTogglePlugin extends PAFExtension {
	/**
	 * Set first in onEnable, so ToggleChatCommand can read its messages through
	 * getInstance().getConfig().
	 */
	private static ChatTogglePlugin instance;
	private ConfigurationCreator config;
	private ToggleChatCommand toggleCommand;

	public ChatTogglePlugin(Path pFolder) {
		super(pFolder);
	}

	public static ChatTogglePlugin getInstance() {
		return instance;
	}

	public void onEnable() {
		instance = this;
		// Without a ClanCommands instance there is no /clan to attach the sub command to, so no
		// command or listener is registered.
		if (ClanCommands.getInstance() == null) {
			System.out.println("ClanChatToggle needs Clans for Party and Friends, which did not start.");
			return;
		}
		try {
			config = new ChatToggleConfig(new File(getConfigFolder(), "config.yml"), this);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		toggleCommand = new ToggleChatCommand(config.getStringList("Command.Names").toArray(new String[0]), config.getString("Command.Permission"),
				config.getInt("Command.Priority"), config.getString("Command.Help"));
		ClanCommands.getInstance().addCommand(toggleCommand);
		// The listener is registered only after toggleCommand is set, because onChat dereferences
		// it on every chat event.
		BukkitBungeeAdapter.getInstance().registerListener(this, this);
		registerAsExtension();
	}

	@Subscribe
	public void onChat(PlayerChatEvent pEvent) {
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer(pEvent.getPlayer());
		// The short-circuit runs the clan query only for toggled players. A toggled player who has
		// left their clan falls through to public chat.
		if (!toggleCommand.isToggled(player) || ClansManager.getInstance().getClan(player) == null)
			return;
		// Denying the event keeps the line out of public chat. The message is split on single
		// spaces, so "hello all" becomes {"hello", "all"}, and is passed to Chat.writeToPlayer
		// with 0 as the last argument.
		pEvent.setResult(PlayerChatEvent.ChatResult.denied());
		((Chat) ClanCommands.getInstance().getSubCommand(Chat.class)).writeToPlayer(player, pEvent.getMessage().split(" "), 0);
	}

	@Override
	public String getName() {
		return "ClanChatToggle";
	}

	public ConfigurationCreator getConfig() {
		return config;
	}
}
