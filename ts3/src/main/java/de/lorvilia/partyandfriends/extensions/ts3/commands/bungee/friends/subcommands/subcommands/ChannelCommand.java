/*
 * Tells a player which TeamSpeak channel a friend is in. It first checks that a name was given and
 * that the named player is a friend. It then rejects targets whose setting 20 is 1, who have no
 * TeamSpeak id, or whose id has no TS3User. Otherwise it sends the friend's channel name and
 * TeamSpeak name. Message templates are held as reusable matchers, built once per instance.
 */
package de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.friends.subcommands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.extensions.ts3.TSExtension;
import de.lorvilia.partyandfriends.extensions.ts3.api.command.bungee.friends.TSFriendSubCommand;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3User;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.PatterCollection;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.chat.TextComponent;

public class ChannelCommand extends TSFriendSubCommand {
	/**
	 * The message texts are read once, at construction. replaceFirst and replaceAll reset the
	 * matcher on each call, so the same matcher can be reused; onCommand is synchronized because
	 * players' commands come in on several threads.
	 */
	private final Matcher NOT_REGISTERED_YET_MESSAGE = PatterCollection.PLAYER_PATTERN
			.matcher(PREFIX
					+ TSExtension.getInstance().getMessages().getString(
					"Bungee.Commands.Friends.SubCommands.Channel.NotRegisteredYet"));
	private final Matcher IS_OFFLINE_MESSAGE = PatterCollection.PLAYER_PATTERN.matcher(PREFIX
			+ TSExtension.getInstance().getMessages().getString("Bungee.Commands.Friends.SubCommands.Channel.IsOffline"));

	/**
	 * Pattern.LITERAL makes the brackets match as plain text. Without it, "[CHANNEL]" would be a
	 * character class matching any single one of those letters.
	 */
	private final Matcher CHANNEL_INFO_MESSAGE = Pattern.compile("[CHANNEL]", Pattern.LITERAL).matcher(PREFIX
			+ TSExtension.getInstance().getMessages().getString(
			"Bungee.Commands.Friends.SubCommands.Channel.ChannelInfo"));

	public ChannelCommand(List<String> pCommands, int pPriority, String pHelpText, String pPermission) {
		super(pCommands, pPriority, pHelpText, pPermission);
	}

	@Override
	public synchronized void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		if (!enoughArguments(pPlayer, args)) {
			return;
		}
		// TeamSpeakFriendCommand matched args[1] against this subcommand, so the friend's name is
		// args[2].
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(args[2]);
		if (!isAFriendOf(pPlayer, player, args)) {
			return;
		}
		// A value of 1 in setting 20 is answered as if the player were not registered
		if (player.getSettingsWorth(20) == 1) {
			sendError(pPlayer, new TextComponent((NOT_REGISTERED_YET_MESSAGE.replaceFirst(player.getDisplayName()))));
			return;
		}
		// A null id gets the same not-registered reply as the setting-20 case above.
		String tsID = TS3UserManager.getInstance().getTSUniqueId(player);
		if (tsID == null) {
			sendError(pPlayer, new TextComponent(NOT_REGISTERED_YET_MESSAGE.replaceFirst(player.getDisplayName())));
			return;
		}
		TS3User tsUser = TS3UserManager.getInstance().getTS3User(tsID);
		if (tsUser == null) {
			sendError(pPlayer, new TextComponent(IS_OFFLINE_MESSAGE.replaceFirst(player.getDisplayName())));
			return;
		}
		// Fills [CHANNEL] first, then the first player-pattern match with the friend's display
		// name, then [TEAMSPEAK_NAME] by plain String.replace. quoteReplacement keeps '$' and '\'
		// in a channel name literal: a channel called "Room $1" would otherwise make replaceAll
		// look for group 1 and throw.
		pPlayer.sendMessage(PatterCollection.PLAYER_PATTERN.matcher(CHANNEL_INFO_MESSAGE.replaceAll(Matcher.quoteReplacement(tsUser.getChannel().getChannelInfo
				().getName()))).replaceFirst(player.getDisplayName()).replace("[TEAMSPEAK_NAME]", tsUser.getName()));
	}

	private boolean enoughArguments(OnlinePAFPlayer pPlayer, String[] args) {
		// Guards the args[2] read that follows in onCommand.
		if (args.length < 3) {
			sendError(pPlayer, "Friends.General.NoPlayerGiven");
			return false;
		}
		return true;
	}

	protected boolean isAFriendOf(OnlinePAFPlayer pPlayer, PAFPlayer pGivenPlayer, String[] args) {
		// A non-friend is answered with the main plugin's PlayerIsOffline text, with [PLAYER] set
		// to the name exactly as typed rather than to a display name.
		if (!pPlayer.isAFriendOf(pGivenPlayer)) {
			sendError(pPlayer, new TextComponent(PREFIX
					+ Main.getInstance().getMessages().getString("Friends.General.PlayerIsOffline")
					.replace("[PLAYER]", args[2])));
			return false;
		}
		return true;
	}
}
