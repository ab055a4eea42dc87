package de.lorvilia.partyandfriends.clan.api.abstractcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.ClansManager;
import de.lorvilia.partyandfriends.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.utilities.SubCommand;

import net.md_5.bungee.api.chat.TextComponent;

/**
 * Base of the /clan sub commands. args[0] is the sub command name. Player types: -1 no clan, 1 member, 2 leader.
 */
public abstract class ClanSubCommand extends SubCommand {
	private final String PERMISSION;

	public ClanSubCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPriority, pHelp, ClansMain.getInstance().getClanPrefix());
		PERMISSION = pPermission;
	}

	protected abstract void execute(OnlinePAFPlayer pPlayer, String[] args);

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		execute(pPlayer, args);
	}

	/**
	 * Whether the help line is shown to this player type; by default to all.
	 */
	public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
		return hasPermission(pPlayer);
	}

	public boolean hasPermission(OnlinePAFPlayer pPlayer) {
		return PERMISSION == null || PERMISSION.isEmpty() || pPlayer.hasPermission(PERMISSION);
	}

	protected String getMessage(String pKey) {
		return ClansMain.getInstance().getMessages().getString(pKey);
	}

	protected boolean enoughArguments(OnlinePAFPlayer pPlayer, String[] args) {
		return enoughArguments(pPlayer, args, 2);
	}

	protected boolean enoughArguments(OnlinePAFPlayer pPlayer, String[] args, int pNeeded) {
		if (args.length >= pNeeded)
			return true;
		sendError(pPlayer, "General.NotEnoughArguments");
		return false;
	}

	/**
	 * The player's clan; null (with a message) when the player is in none.
	 */
	protected Clan getClan(OnlinePAFPlayer pPlayer) {
		Clan clan = ClansManager.getInstance().getClan(pPlayer);
		if (clan == null) {
			pPlayer.sendMessage(PREFIX + getMessage("General.NotInAClan"));
			pPlayer.sendMessage(getMessage("General.HowToCreateAClan"));
		}
		return clan;
	}

	/**
	 * The clan named in args[1]; null (with a message) when none has that name.
	 */
	protected Clan getClan(OnlinePAFPlayer pPlayer, String[] args) {
		Clan clan = ClansManager.getInstance().getClan(args[1]);
		if (clan == null)
			sendError(pPlayer, "General.ClanDoesNotExist");
		return clan;
	}

	/**
	 * The account named in args[1]; null (with a message) when there is none.
	 */
	protected PAFPlayer getPlayer(OnlinePAFPlayer pPlayer, String[] args) {
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(args[1]);
		if (player.doesExist())
			return player;
		sendError(pPlayer, new TextComponent(TextComponent.fromLegacyText(PREFIX + getMessage("General.PlayerDoesNotExist").replace("[PLAYER]", args[1]))));
		return null;
	}

	protected boolean isInAClan(OnlinePAFPlayer pPlayer) {
		if (ClansManager.getInstance().getClan(pPlayer) == null)
			return false;
		sendError(pPlayer, "General.AlreadyInAClan");
		return true;
	}

	protected boolean isLeader(OnlinePAFPlayer pPlayer, Clan pClan) {
		if (pClan.isLeader(pPlayer))
			return true;
		sendError(pPlayer, "General.NotLeader");
		return false;
	}

	protected void sendError(OnlinePAFPlayer pPlayer, String pMessageKey) {
		sendError(pPlayer, new TextComponent(TextComponent.fromLegacyText(PREFIX + getMessage(pMessageKey))));
	}

	/**
	 * Sends the error and, when General.PrintOutHelpOnError is set, this command's help line.
	 */
	protected void sendError(OnlinePAFPlayer pPlayer, TextComponent pMessage) {
		pPlayer.sendMessage(pMessage);
		if (ClansMain.getInstance().getConfig().getBoolean("General.PrintOutHelpOnError"))
			printOutHelp(pPlayer, ClanCommands.getInstance().getName());
	}
}
