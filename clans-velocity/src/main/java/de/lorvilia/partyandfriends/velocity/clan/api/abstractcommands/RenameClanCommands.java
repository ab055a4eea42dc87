/*
 * Base for leader commands that set a clan name or tag. It offers the checks a subclass runs
 * before writing: doesClanExist, containsForbiddenText and the two length checks. The maximum
 * lengths are static and each constructor reloads them from data.yml, so the most recent
 * constructor or setter call sets the limit for every instance.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;

import java.util.Locale;

/**
 * A leader command that sets a clan name or tag. The maximum lengths are shared by every instance,
 * so a change through /clanadmin applies to create, name and tag alike.
 */
public abstract class RenameClanCommands extends ClanLeaderCommand {
	private static int maxLengthClanName;
	private static int maxLengthClanTag;

	public RenameClanCommands(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
		maxLengthClanName = ClansMain.getInstance().getDataSave().getInt("MaxLengthClanName");
		maxLengthClanTag = ClansMain.getInstance().getDataSave().getInt("MaxLengthClanTag");
	}

	/**
	 * Changes only the value in memory; data.yml is not written, so a later constructor resets it
	 * from the file.
	 */
	public void setMaxLengthClanName(int pMaxLength) {
		maxLengthClanName = pMaxLength;
	}

	public void setMaxLengthClanTag(int pMaxLength) {
		maxLengthClanTag = pMaxLength;
	}

	protected boolean doesClanExist(OnlinePAFPlayer pPlayer, String[] args) {
		// args[1] is the wanted name. True means a clan already has that name and the player has
		// been told.
		if (ClansManager.getInstance().getClan(args[1]) != null) {
			sendError(pPlayer, "General.ClanAlreadyExists");
			return true;
		}
		return false;
	}

	protected boolean containsForbiddenText(OnlinePAFPlayer pPlayer, String pText) {
		// With IgnoreCase set, only the text is lower-cased; list entries are compared as stored.
		// Unlike the other checks, this sends nothing to the player and leaves the message to the
		// caller.
		if (ClansMain.getInstance().getForbiddenText().getBoolean("IgnoreCase"))
			pText = pText.toLowerCase(Locale.ROOT);
		for (String forbidden : ClansMain.getInstance().getForbiddenText().getStringList("ForbiddenText"))
			if (pText.contains(forbidden))
				return true;
		return false;
	}

	protected boolean isNameWrongLength(OnlinePAFPlayer pPlayer, String pName) {
		return isWrongLength(pPlayer, pName, ClansMain.getInstance().getConfig().getInt("Clan.MinimumNameLength"), maxLengthClanName, "General.ClanNameWrongLength");
	}

	protected boolean isTagWrongLength(OnlinePAFPlayer pPlayer, String pTag) {
		return isWrongLength(pPlayer, pTag, ClansMain.getInstance().getConfig().getInt("Clan.MinimumTagLength"), maxLengthClanTag, "General.ClanTagWrongLength");
	}

	/**
	 * Both bounds are inclusive. With min 3 and max 16, lengths 3 to 16 pass; length 2 sends the
	 * message with [MIN] and [MAX] replaced by 3 and 16 and returns true.
	 */
	private boolean isWrongLength(OnlinePAFPlayer pPlayer, String pText, int pMin, int pMax, String pMessageKey) {
		if (pText.length() >= pMin && pText.length() <= pMax)
			return false;
		pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString(pMessageKey)
				.replace("[MIN]", String.valueOf(pMin)).replace("[MAX]", String.valueOf(pMax)));
		return true;
	}
}
