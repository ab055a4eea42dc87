/*
 * Holds the length and text checks that the commands setting a name or tag share: lengths are
 * checked against a configured minimum and a stored maximum, and each failing length check sends
 * its own error.
 */
package de.lorvilia.partyandfriends.clan.api.abstractcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.ClansManager;

import java.util.Locale;

import net.md_5.bungee.api.chat.TextComponent;

/**
 * Base of the commands that set a clan name or tag. The maximum lengths are shared by all of them.
 */
public abstract class RenameClanCommands extends ClanLeaderCommand {
	/**
	 * Static, so a value set through any instance, or reread by any constructor, applies to every
	 * subclass.
	 */
	private static int maxLengthClanName, maxLengthClanTag;

	public RenameClanCommands(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
		// Each new instance rereads both limits from the data file, overwriting values set earlier
		// through the setters.
		maxLengthClanName = ClansMain.getInstance().getDataSave().getInt("MaxLengthClanName");
		maxLengthClanTag = ClansMain.getInstance().getDataSave().getInt("MaxLengthClanTag");
	}

	public void setMaxLengthClanName(int pLength) {
		maxLengthClanName = pLength;
	}

	public void setMaxLengthClanTag(int pLength) {
		maxLengthClanTag = pLength;
	}

	/**
	 * Both bounds are inclusive; with a minimum of 3 and a maximum of 16, a two-letter name fails
	 * and the message gets 3 and 16 in place of [MIN] and [MAX].
	 */
	private boolean isWrongLength(OnlinePAFPlayer pPlayer, String pText, int pMin, int pMax, String pMessageKey) {
		if (pText.length() >= pMin && pText.length() <= pMax)
			return false;
		sendError(pPlayer, new TextComponent(TextComponent.fromLegacyText(PREFIX
				+ getMessage(pMessageKey).replace("[MIN]", String.valueOf(pMin)).replace("[MAX]", String.valueOf(pMax)))));
		return true;
	}

	protected boolean isNameWrongLength(OnlinePAFPlayer pPlayer, String pName) {
		return isWrongLength(pPlayer, pName, ClansMain.getInstance().getConfig().getInt("Clan.MinimumNameLength"), maxLengthClanName, "General.ClanNameWrongLength");
	}

	protected boolean isTagWrongLength(OnlinePAFPlayer pPlayer, String pTag) {
		return isWrongLength(pPlayer, pTag, ClansMain.getInstance().getConfig().getInt("Clan.MinimumTagLength"), maxLengthClanTag, "General.ClanTagWrongLength");
	}

	/**
	 * True (with a message) when a clan named args[1] exists.
	 */
	protected boolean doesClanExist(OnlinePAFPlayer pPlayer, String[] args) {
		if (ClansManager.getInstance().getClan(args[1]) == null)
			return false;
		sendError(pPlayer, "General.ClanAlreadyExists");
		return true;
	}

	/**
	 * Sends nothing; the callers send their own message.
	 */
	protected boolean containsForbiddenText(OnlinePAFPlayer pPlayer, String pText) {
		boolean ignoreCase = ClansMain.getInstance().getForbiddenText().getBoolean("IgnoreCase");
		// Locale.ROOT keeps lower-casing independent of the server's default locale; each entry is
		// a substring match, so a forbidden word inside a longer name still counts.
		for (String forbidden : ClansMain.getInstance().getForbiddenText().getStringList("ForbiddenText"))
			if (ignoreCase ? pText.toLowerCase(Locale.ROOT).contains(forbidden.toLowerCase(Locale.ROOT)) : pText.contains(forbidden))
				return true;
		return false;
	}
}
