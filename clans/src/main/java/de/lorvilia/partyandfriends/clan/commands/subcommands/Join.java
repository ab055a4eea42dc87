/*
 * Lets a player without a clan join the clan named in the arguments, if that clan is public or has
 * invited them and still has room. Clan members may be told first, then the request is accepted
 * and the player is told which clan they joined.
 */
package de.lorvilia.partyandfriends.clan.commands.subcommands;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.api.Clan;
import de.lorvilia.partyandfriends.clan.api.ClansManager;
import de.lorvilia.partyandfriends.clan.api.abstractcommands.NoClanAcceptedCommands;
import de.lorvilia.partyandfriends.clan.api.settings.ClanPublicSetting;

import net.md_5.bungee.api.chat.TextComponent;

public class Join extends NoClanAcceptedCommands {
	public Join(String[] pCommands, String pPermission, int pPriority, String pHelp) {
		super(pCommands, pPermission, pPriority, pHelp);
	}

	@Override
	protected void execute(OnlinePAFPlayer pPlayer, String[] args) {
		if (!enoughArguments(pPlayer, args))
			return;
		if (!enoughArguments(pPlayer, args, 2))
			return;
		if (isInAClan(pPlayer))
			return;
		Clan clan = getClan(pPlayer, args);
		if (clan == null) {
			return;
		}
		// Value 0 is the private state written by MakeClanPrivateSubCommand, so a private clan
		// needs an invitation while any other value lets anyone join.
		if (!clan.isInvited(pPlayer) && clan.getSettingsValue(ClanPublicSetting.SETTINGS_ID) == 0) {
			sendError(pPlayer, "General.NotInvited");
			return;
		}
		if (clanIsFull(pPlayer, clan))
			return;
		// A config flag controls the notice to the clan, which is sent before acceptRequest is
		// called.
		if (ClansMain.getInstance().getConfig().getBoolean("Commands.Join.SendJoinMessage"))
			clan.sendMessage(new TextComponent(TextComponent.fromLegacyText(
					PREFIX + ClansMain.getInstance().getMessages().getString("Join.JoinedClanOthers").replace("[PLAYER]",
							pPlayer.getDisplayName()))));
		clan.acceptRequest(pPlayer);
		pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages()
				.getString("Join.JoinedClan").replace("[CLAN]", args[1]));
	}

	private boolean clanIsFull(OnlinePAFPlayer pPlayer, Clan pClan) {
		// A maximum of 0 means no limit; with a maximum of 10, a clan whose getSize is 10 already
		// counts as full.
		if (ClansMain.getInstance().getConfig().getInt("General.MaxPlayersPerClan") != 0
				&& pClan.getSize() >= ClansMain.getInstance().getConfig().getInt("General.MaxPlayersPerClan")) {
			pPlayer.sendMessage(PREFIX + ClansMain.getInstance().getMessages().getString("Join.ClanIsFull"));
			return true;
		}
		return false;
	}

	@Override
	public boolean hasAccess(OnlinePAFPlayer pPlayer, int pPlayerType) {
		return pPlayerType == -1 && ClansManager.getInstance().getClanPlayer(pPlayer).hasInvitations()
				&& hasPermission(pPlayer);
	}
}
