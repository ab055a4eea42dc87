package de.lorvilia.partyandfriends.clan.api.abstractcommands;

/**
 * Base of the clan colour commands (leaders only).
 */
public abstract class ClanColorCommand extends ClanLeaderCommand {
	public ClanColorCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}
}
