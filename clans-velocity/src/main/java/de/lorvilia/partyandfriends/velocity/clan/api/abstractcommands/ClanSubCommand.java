/*
 * Common base for the /clan sub commands. onCommand passes straight to execute, and hasAccess
 * checks the permission; subclasses add a player-type test. The protected helpers look up a clan,
 * a player or the argument count, report any failure to the player from the messages file, and
 * return null or a boolean that the caller must check before going on.
 */
package de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

/**
 * Base of the /clan sub commands: permission, player type access and the shared checks, each of
 * which tells the player what went wrong.
 */
public abstract class ClanSubCommand extends SubCommand {
	/**
	 * A null or empty permission means none is needed.
	 */
	private final String PERMISSION;

	public ClanSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		// The prefix comes from ClansMain, so its instance and clan prefix must exist before any
		// sub command is built.
		super(pCommands, pPriority, pHelp, ClansMain.getInstance().getClanPrefix());
		PERMISSION = pPermission;
	}

	protected abstract void execute(OnlinePAFPlayer pPlayer, String[] args);

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		execute(pPlayer, args);
	}

	public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
		return hasPermission(pPlayer);
	}

	public boolean hasPermission(OnlinePAFPlayer pPlayer) {
		return PERMISSION == null || PERMISSION.isEmpty() || pPlayer.hasPermission(PERMISSION);
	}

	/**
	 * Unlike sendError, sends both messages as plain strings and never prints help.
	 */
	protected Clan getClan(OnlinePAFPlayer pPlayer) {
		Clan clan = ClansManager.getInstance().getClan(pPlayer);
		if (clan == null) {
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("General.NotInAClan"));
			pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("General.HowToCreateAClan"));
		}
		return clan;
	}

	protected Clan getClan(OnlinePAFPlayer pPlayer, String[] args) {
		// args[1] holds the clan name, so callers must first make sure two entries exist, for
		// example with enoughArguments; otherwise this throws ArrayIndexOutOfBoundsException.
		Clan clan = ClansManager.getInstance().getClan(args[1]);
		if (clan == null)
			sendError(pPlayer, "General.ClanDoesNotExist");
		return clan;
	}

	protected PAFPlayer getPlayer(OnlinePAFPlayer pPlayer, String[] args) {
		// doesExist is called on the result without a null check.
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(args[1]);
		if (!player.doesExist()) {
			sendError(pPlayer, "General.PlayerDoesNotExist");
			return null;
		}
		return player;
	}

	protected boolean enoughArguments(OnlinePAFPlayer pPlayer, String[] args) {
		// Two entries means args[1], the first value the helpers read, is present.
		return enoughArguments(pPlayer, args, 2);
	}

	protected boolean enoughArguments(OnlinePAFPlayer pPlayer, String[] args, int pMinimum) {
		if (args.length < pMinimum) {
			sendError(pPlayer, "General.NotEnoughArguments");
			return false;
		}
		return true;
	}

	protected boolean isInAClan(OnlinePAFPlayer pPlayer) {
		// Returns true, after telling the player, when they already have a clan; callers stop on
		// true.
		if (ClansManager.getInstance().getClan(pPlayer) != null) {
			sendError(pPlayer, "General.AlreadyInAClan");
			return true;
		}
		return false;
	}

	protected boolean isLeader(OnlinePAFPlayer pPlayer, Clan pClan) {
		// True means the caller may go on; false means General.NotLeader has already been sent.
		if (pClan.isLeader(pPlayer))
			return true;
		sendError(pPlayer, "General.NotLeader");
		return false;
	}

	protected void sendError(OnlinePAFPlayer pPlayer, String pMessageKey) {
		// The prefix and message use & colour codes, which the legacy ampersand serializer turns
		// into a Component.
		sendError(pPlayer, LegacyComponentSerializer.legacyAmpersand().deserialize(PREFIX + ClansMain.getInstance().getMessages().getString(pMessageKey)));
	}

	protected void sendError(OnlinePAFPlayer pPlayer, Component pMessage) {
		pPlayer.sendMessage(pMessage);
		// With General.PrintOutHelpOnError set, each error is followed by the help of the command
		// ClanCommands names.
		if (ClansMain.getInstance().getConfig().getBoolean("General.PrintOutHelpOnError"))
			printOutHelp(pPlayer, ClanCommands.getInstance().getName());
	}
}
