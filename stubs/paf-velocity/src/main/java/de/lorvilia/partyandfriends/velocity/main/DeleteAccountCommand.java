// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.main;

import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.proxy.Player;

import de.lorvilia.partyandfriends.velocity.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.velocity.api.events.PAFAccountDeleteEvent;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;

import net.kyori.adventure.text.Component;

/**
 * Console command "/pafdeleteaccount <player>": the core deletes the account and fires PAFAccountDeleteEvent.
 */
public class DeleteAccountCommand implements SimpleCommand {
	@Override
	public void execute(Invocation invocation) {
		if (invocation.source() instanceof Player || invocation.arguments().length == 0)
			return;
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(invocation.arguments()[0]);
		if (!player.doesExist()) {
			invocation.source().sendMessage(Component.text("The player does not exist."));
			return;
		}
		BukkitBungeeAdapter.getInstance().callEvent(new PAFAccountDeleteEvent(player));
		invocation.source().sendMessage(Component.text("The account of " + player.getName() + " was deleted."));
	}
}
