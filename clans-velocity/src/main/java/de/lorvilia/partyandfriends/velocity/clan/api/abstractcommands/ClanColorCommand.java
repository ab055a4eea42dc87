package de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands;

/**
 * A leader command about the clan colour; ClanCommands adds these only while General.EnableClanColors is set.
 */
public abstract class ClanColorCommand extends ClanLeaderCommand {
	public ClanColorCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}
}
