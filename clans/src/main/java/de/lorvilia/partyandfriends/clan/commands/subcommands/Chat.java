/*
 * Broadcasts a clan chat line. execute hands the words after the sub command name to
 * writeToPlayer. writeToPlayer checks the argument count and the caller's clan, and lets
 * ClanMessageEvent listeners cancel or change the text. It then fills the Chat.Format template and
 * sends the result to the clan.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.ClanMemberCommand;
import de.lorvilia.partyandfriends.clan.api.events.ClanMessageEvent;

import java.util.Arrays;

import net.md_5.bungee.api.chat.TextComponent;

/**
 * Writes a message to every online player of the own clan.
 */
public class Chat extends ClanMemberCommand {
	public Chat(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		// Index 1 skips args[0], the sub command name; writeToPlayer is public, so another caller
		// can start the message at a different index.
		writeToPlayer(pPlayer, args, 1);
	}

	/**
	 * The message is args[pFirstWord] and all words after it.
	 */
	public void writeToPlayer(OnlinePAFPlayer pPlayer, String[] args, int pFirstWord) {
		if (!enoughArguments(pPlayer, args, pFirstWord + 1))
			return;
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		// Joins args from pFirstWord to the end with single spaces: {"chat", "hi", "all"} with
		// pFirstWord 1 gives "hi all".
		ClanMessageEvent event = new ClanMessageEvent(clan, String.join(" ", Arrays.copyOfRange(args, pFirstWord, args.length)), pPlayer);
		BukkitBungeeAdapter.getInstance().callEvent(event);
		if (event.isCancelled())
			return;
		// The text sent is event.getMessage(), not the joined words, so a listener's rewrite is
		// what the clan sees.
		clan.sendMessage(new TextComponent(TextComponent.fromLegacyText(PREFIX + getMessage("Chat.Format")
				.replace("[PLAYER]", pPlayer.getDisplayName()).replace("[MESSAGE]", event.getMessage()))));
	}
}
