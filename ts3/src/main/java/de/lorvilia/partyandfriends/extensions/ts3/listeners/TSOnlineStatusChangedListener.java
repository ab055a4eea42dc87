/*
 * Tells a player's friends when that player joins or leaves TeamSpeak. Join and leave events lead
 * to one shared handler, which picks the matching prebuilt message. The handler checks that the
 * user is authenticated, checks the player's own setting 20, then sends the message to each friend
 * whose setting 21 is 0. The listener registers itself through the adapter when it is constructed.
 */
package de.lorvilia.partyandfriends.extensions.ts3.listeners;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.events.TSJoinEvent;
import de.lorvilia.partyandfriends.extensions.ts3.api.events.TSLeaveEvent;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.utilities.PatterCollection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class TSOnlineStatusChangedListener implements Listener {
	/**
	 * Pattern.LITERAL is needed because, as a regex, "[TEAMSPEAK_NAME]" would be a character class
	 * matching one letter. The prefix and message are read once here, so a change to the messages
	 * needs a new listener.
	 */
	private final Matcher TS_NOW_ONLINE_MESSAGE = Pattern.compile("[TEAMSPEAK_NAME]", Pattern.LITERAL).
			matcher(Friends.getInstance().getPrefix() + TSExtension.getInstance().getMessages().getString("Bungee.General.TSNowOnline"));
	private final Matcher TS_NOW_OFFLINE_MESSAGE = Pattern.compile("[TEAMSPEAK_NAME]", Pattern.LITERAL).
			matcher(Friends.getInstance().getPrefix() + TSExtension.getInstance().getMessages().getString("Bungee.General.TSNowOffline"));

	public TSOnlineStatusChangedListener() {
		// Constructing the listener is enough to activate it.
		BukkitBungeeAdapter.getInstance().registerListener(this, TSExtension.getInstance());
	}

	@EventHandler
	public void onClientJoin(TSJoinEvent pEvent) {
		onOnlineStatusChanged(pEvent.getUser(), TS_NOW_ONLINE_MESSAGE);
	}

	@EventHandler
	public void onClientLeave(TSLeaveEvent pEvent) {
		onOnlineStatusChanged(pEvent.getUser(), TS_NOW_OFFLINE_MESSAGE);
	}

	private void onOnlineStatusChanged(TS3User pUser, Matcher pMessage) {
		try {
			// Events without a user, or from users not linked to a player, notify nobody.
			if (pUser == null) {
				return;
			}
			if (!(pUser.isAuthenticated())) {
				return;
			}
			PAFPlayer player = pUser.getPAFPlayer();
			// A value of 1 in setting 20 keeps this player's TeamSpeak status hidden from friends.
			if (player.getSettingsWorth(20) == 1) {
				return;
			}
			for (PAFPlayer friend : player.getFriends()) {
				if (friend.getSettingsWorth(21) == 0) {
					// replaceFirst resets the shared matcher on each call, so it can be reused.
					// quoteReplacement keeps '$' or '\' in a TeamSpeak name literal. The result is
					// matched again so PLAYER_PATTERN's first match becomes the display name.
					friend.sendMessage(PatterCollection.PLAYER_PATTERN.matcher(pMessage.replaceFirst(Matcher.quoteReplacement(pUser.getName()))).replaceFirst(player.getDisplayName()));
				}
			}
		} catch (Exception ex) {
			// Any failure is printed and dropped, so one bad friend entry stops the loop but not
			// the event.
			ex.printStackTrace();
		}
	}
}
