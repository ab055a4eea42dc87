/*
 * Runs the leader-only clan deletion. It resolves the caller's clan and checks leadership, then
 * may demand a repeated call, and it fires a cancellable PreClanDeleteEvent before deleting.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands.subcommands;

import de.lorvilia.partyandfriends.velocity.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanLeaderCommand;
import de.lorvilia.partyandfriends.velocity.clan.api.events.PreClanDeleteEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * A leader deletes their own clan. While Commands.Delete.UsersHaveToVerifyDelete is set, the first
 * call asks for confirmation and a second call deletes.
 */
public class Delete extends ClanLeaderCommand {
	/**
	 * Holds the UUIDs of leaders who were shown Delete.Verify and have not yet repeated the
	 * command. An entry stays until that leader calls again, however much later that is.
	 */
	private final Set<UUID> VERIFY_PENDING = new HashSet<>();

	public Delete(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		Clan clan = getClan(pPlayer);
		if (clan == null)
			return;
		if (!isLeader(pPlayer, clan))
			return;
		// Set.add returns true only for a new entry, so the first call prompts and the second call
		// falls through to deletion. With verification off, short-circuiting leaves the set
		// untouched.
		if (ClansMain.getInstance().getConfig().getBoolean("Commands.Delete.UsersHaveToVerifyDelete") && VERIFY_PENDING.add(pPlayer.getUniqueId())) {
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Delete.Verify"));
			return;
		}
		// The entry is cleared before the event, so a cancelled deletion needs a fresh
		// confirmation.
		VERIFY_PENDING.remove(pPlayer.getUniqueId());
		PreClanDeleteEvent event = new PreClanDeleteEvent(clan);
		BukkitBungeeAdapter.getInstance().callEvent(event);
		if (event.isCancelled())
			return;
		clan.deleteClan();
		pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Delete.Deleted"));
	}
}
