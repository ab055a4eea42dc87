/*
 * Sub command that flips a player's UUID in or out of an in-memory set. ChatTogglePlugin.onChat
 * reads that set through isToggled. Nothing is written to disk, so a toggle lasts only as long as
 * this command object.
 */
package de.lorvilia.partyandfriends.velocity.clan.extension.chattoggle;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanMemberCommand;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * /clan toggle: switches whether the player's chat lines go to the clan chat.
 */
public class ToggleChatCommand extends ClanMemberCommand {
	private final Set<UUID> TOGGLED = new HashSet<>();

	public ToggleChatCommand(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		// getClan has already told the player they are not in a clan.
		if (getClan(pPlayer) == null)
			return;
		// remove returns true when the UUID was present, which turns the toggle off. Otherwise add
		// runs and returns true, so on is true exactly when the player is now toggled.
		boolean on = !TOGGLED.remove(pPlayer.getUniqueId()) && TOGGLED.add(pPlayer.getUniqueId());
		pPlayer.sendMessage(PREFIX + ChatTogglePlugin.getInstance().getConfig().getString(on ? "Messages.ToggledOn" : "Messages.ToggledOff"));
	}

	public boolean isToggled(OnlinePAFPlayer pPlayer) {
		return TOGGLED.contains(pPlayer.getUniqueId());
	}
}
