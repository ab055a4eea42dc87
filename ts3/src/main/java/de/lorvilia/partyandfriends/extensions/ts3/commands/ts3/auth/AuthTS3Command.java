/*
 * Answers the auth command written in TS. A writer whose unique id already has a link row gets the
 * AlreadyAuthenticated text. Any other writer gets a new key stored in the keys table, plus the
 * Key text with the key and the full Minecraft command filled in. The reply is a private message
 * sent through the async API to the writer's client id.
 */
package de.lorvilia.partyandfriends.extensions.ts3.commands.ts3.auth;

import com.github.theholywaffle.teamspeak3.api.event.TextMessageEvent;

import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.command.ts3.TS3TopCommand;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;
import de.lorvilia.partyandfriends.friends.commands.Friends;

import java.util.List;
import java.util.UUID;

/**
 * Gives the writing TS user a key that links their identity when a player types it after the TS friend command.
 */
public class AuthTS3Command extends TS3TopCommand {
	public AuthTS3Command(List<String> pNames) {
		super(pNames);
	}

	@Override
	public void onExecute(TextMessageEvent pEvent, String[] args) {
		String message;
		// Checks the links table directly, not through the authenticator.
		if (TS3UserManager.getInstance().getConnection().getPlayerId(pEvent.getInvokerUniqueId()) != null) {
			message = TSExtension.getInstance().getMessages().getString("TS.Auth.AlreadyAuthenticated");
		} else {
			// Takes the first eight characters of a random UUID, which are the hex digits before
			// the first dash and fit the VARCHAR(16) key column. Each request adds a new key;
			// earlier keys stay in the table.
			String key = UUID.randomUUID().toString().substring(0, 8);
			TS3UserManager.getInstance().getConnection().addKey(key, pEvent.getInvokerUniqueId());
			// With the friends command named "friend" and "ts" as the first TS name, [COMMAND]
			// becomes "/friend ts " followed by the key.
			message = TSExtension.getInstance().getMessages().getString("TS.Auth.Key").replace("[KEY]", key).replace("[COMMAND]", "/"
					+ Friends.getInstance().getName() + " " + TSExtension.getInstance().getGeneralConfig().getStringList("Commands.Bungee.TS.Names").get(0) + " " + key);
		}
		TSExtension.getInstance().getAsyncApi().sendPrivateMessage(pEvent.getInvokerId(), message);
	}
}
