/*
 * Abstract base for clan subcommands that adds int access-level constants and an abstract
 * hasAccess check to SubCommand.
 */
package de.lorvilia.partyandfriends.clan.api;

import de.lorvilia.partyandfriends.utilities.SubCommand;

public abstract class ClanSubCommand extends SubCommand {

	/**
	 * Access levels are plain ints rather than an enum, and NOCLAN is the only negative one.
	 */
	public static final int ALL = 0;
	public static final int LEADERS = 2;
	public static final int NOCLAN = -1;
	public static final int HASCLAN = 1;

	public ClanSubCommand(String[] pCommands, int pPriority, String pHelp) {
		super(pCommands, pPriority, pHelp);
	}

	public abstract boolean hasAccess(int pClanAvailable, int pClanHead);
}
