/*
 * Routes private text messages sent to the query client to registered "!" commands, and reminds
 * unauthenticated users when a TeamSpeak join event reaches the proxy. The constructor registers
 * itself as both a proxy listener and a TeamSpeak listener for all events, so TSExtension's
 * instance and API must exist before it is built.
 */
package de.lorvilia.partyandfriends.extensions.ts3.api.command.ts3;

import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.events.TSJoinEvent;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;
import com.github.theholywaffle.teamspeak3.TS3Api;
import com.github.theholywaffle.teamspeak3.api.TextMessageTargetMode;
import com.github.theholywaffle.teamspeak3.api.event.TS3EventAdapter;
import com.github.theholywaffle.teamspeak3.api.event.TextMessageEvent;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class TS3CommandManager extends TS3EventAdapter implements Listener {
	private static TS3CommandManager instance;
	private List<TS3TopCommand> commands = new ArrayList<>();

	public TS3CommandManager() {
		instance = this;
		ProxyServer.getInstance().getPluginManager().registerListener(TSExtension.getInstance(), this);
		TS3Api api = TSExtension.getInstance().getApi();
		api.registerAllEvents();
		api.addTS3Listeners(this);
	}

	public static TS3CommandManager getInstance() {
		return instance;
	}

	public void registerCommand(TS3TopCommand pCommand) {
		commands.add(pCommand);
	}

	public void unregisterCommand(TS3TopCommand pCommand) {
		commands.remove(pCommand);
	}

	@Override
	public void onTextMessage(TextMessageEvent pEvent) {
		// Only direct client messages count, and those from the query client itself are skipped.
		if (pEvent.getTargetMode() == TextMessageTargetMode.CLIENT && pEvent.getInvokerId() !=
				TSExtension.getInstance().getClientId()) {
			if (pEvent.getMessage().toLowerCase().startsWith("!")) {
				// Splits on single spaces and matches on the lowercased first word, "!" included;
				// for "!Auth abc" isApplicable receives "!auth" and onExecute gets ["!Auth",
				// "abc"]. The first match in registration order wins.
				String[] args = pEvent.getMessage().split(" ");
				for (TS3TopCommand command : commands) {
					if (command.isApplicable(args[0].toLowerCase())) {
						command.onExecute(pEvent, args);
						return;
					}
				}
			}
		}
	}

	/**
	 * Needs an exact class match, so subclasses of pClass are not found; returns null when none
	 * matches.
	 */
	public TS3TopCommand getSubCommand(Class<? extends TS3TopCommand> pClass) {
		for (TS3TopCommand subCommand : commands) {
			if (subCommand.getClass().equals(pClass)) {
				return subCommand;
			}
		}
		return null;
	}

	@EventHandler
	public void onClientJoin(TSJoinEvent pEvent) {
		// Only the proxy configured as RedisBungee main server sends the reminder; others return
		// here.
		if (!TSExtension.getInstance().getConfig().getBoolean("RedisBungee.MainServer")) {
			return;
		}
		TS3User user = pEvent.getUser();
		if (!user.isAuthenticated()) {
			user.sendMessage(TSExtension.getInstance().getMessages().getString("TS.NotRegistered.ClientJoinMessage"));
		}
	}
}
