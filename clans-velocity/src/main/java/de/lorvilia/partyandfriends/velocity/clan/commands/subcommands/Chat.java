/*
 * Sends a clan chat line. execute skips the sub command name at args[0] and calls writeToPlayer,
 * which joins the remaining words, fires a ClanMessageEvent through the adapter and broadcasts the
 * formatted text via the clan. CC calls writeToPlayer directly with offset 0, so both entry points
 * share the same checks.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanMemberCommand;
import de.lorvilia.partyandfriends.velocity.clan.api.events.ClanMessageEvent;

import java.util.Arrays;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

/**
 * Writes a line to every online member of the caller's clan.
 */
public class Chat extends ClanMemberCommand {
	public Chat(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		writeToPlayer(pPlayer, args, 1);
	}

	/**
	 * pOffset is the index of the first message word, so enoughArguments is asked for pOffset + 1.
	 * Example: {"chat","hi","all"} with offset 1 yields "hi all".
	 */
	public void writeToPlayer(OnlinePAFPlayer pPlayer, String[] pWords, int pOffset) {
		if (!enoughArguments(pPlayer, pWords, pOffset + 1))
			return;
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		String message = String.join(" ", Arrays.copyOfRange(pWords, pOffset, pWords.length));
		// The event carries the raw joined text, not the formatted line, and is fired before the
		// broadcast.
		BukkitBungeeAdapter.getInstance().callEvent(new ClanMessageEvent(clan, message, pPlayer));
		clan.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + ClansMain.getInstance().getMessages().getString("Chat.Format")
				.replace("[PLAYER]", pPlayer.getDisplayName()).replace("[MESSAGE]", message)));
	}
}
