/*
 * Builds the main party form, whose buttons depend on whether the viewer is in a party and whether
 * they lead it. The constructor adds up to four parts, each only when its Use flag is set, and
 * then sorts them. On each opening, createAdditionalInfo reads the viewer's party and leader
 * status into a PartyInfo. Each part's shouldAdd checks that info to decide whether its button
 * appears this time.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFGCommandInputMenu;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.buttons.FriendInteractionButton;
import de.lorvilia.partyandfriends.velocity.party.command.PartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Invite;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Join;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Leave;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.Collections;

import org.geysermc.cumulus.SimpleForm;

public class FGPartyMenu extends SimpleFormMenuHandler<FGPartyMenu.PartyInfo> {
	public FGPartyMenu(ConfigurationCreator config) {
		super(config);
		// The invite input is wrapped in a part that shows it to a viewer without a party or to
		// the leader, so an ordinary member does not see it.
		if (config.getBoolean("PartyMenu.Invite.Use")) {
			MENU_PARTS.add(
					new PartyLeaderOrNoPartyMenuPart(
							config,
							"PartyMenu.Invite",
							new PAFFGCommandInputMenu(config, "InvitePartyMenu", PartyCommand.getInstance(), Invite.class)
					)
			);
		}
		// Join is reached through a command input menu, and this button appears only while the
		// viewer has no party.
		if (config.getBoolean("PartyMenu.AcceptInvite.Use")) {
			MENU_PARTS.add(
					new NoPartyMenuPart(
							config,
							"PartyMenu.AcceptInvite",
							new PAFFGCommandInputMenu(config, "AcceptPartyMenu", PartyCommand.getInstance(), Join.class)
					)
			);
		}
		// The member list gets this menu as its back target and is offered only to a viewer who
		// has a party.
		if (config.getBoolean("PartyMenu.ListPartyMembers.Use")) {
			MENU_PARTS.add(
					new HasPartyMenuPart(
							config,
							"PartyMenu.ListPartyMembers",
							new FGPartyListMenu(config, this))
			);
		}
		// This part is built with a priority value instead of a config path, so its priority is
		// read here from "PartyMenu.LeaveParty.Priority". "leave" and an empty string fill the
		// slots where other menus pass a player's name and display name.
		if (config.getBoolean("PartyMenu.LeaveParty.Use")) {
			MENU_PARTS.add(
					new HasPartyMenuPart(
							config.getInt("PartyMenu.LeaveParty.Priority"),
							new FriendInteractionButton(
									PartyCommand.getInstance(),
									Leave.class,
									"PartyMenu.LeaveParty",
									"leave",
									""
							)
					)
			);
		}
		// Runs after every optional part is added, so the order on screen follows the parts'
		// comparison rather than the order of the blocks above.
		Collections.sort(MENU_PARTS);
	}

	@Override
	protected PartyInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
		// Read again on every opening, so a player who joins or leaves a party sees different
		// buttons the next time.
		PlayerParty party = pPlayer.getParty();
		// Without a party the leader flag is false, so only the null party decides which buttons
		// show.
		if (party == null)
			return new PartyInfo(null, false);
		else
			return new PartyInfo(party, party.isLeader(pPlayer));
	}

	@Override
	protected void setTitle(OnlinePAFPlayer pPlayer, PartyInfo additionalInfo, SimpleForm.Builder form) {
		form.title(config.getString("PartyMenu.Title"));
	}

	public static class PartyInfo {
		private final PlayerParty PARTY;
		private final boolean VIEWER_IS_LEADER;

		private PartyInfo(PlayerParty party, boolean pViewerIsPartyLeader) {
			PARTY = party;
			VIEWER_IS_LEADER = pViewerIsPartyLeader;
		}
	}

	private static class PartyLeaderOrNoPartyMenuPart extends de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart<PartyInfo> {

		public PartyLeaderOrNoPartyMenuPart(ConfigurationCreator config, String pConfigPath, PAFFloodgateMenuHandler pMenu) {
			super(config, pConfigPath, pMenu);
		}

		@Override
		protected boolean shouldAdd(OnlinePAFPlayer pPlayer, PartyInfo pAdditionalInfo) {
			// Example: with no party this gives true. A member who is not the leader gives false,
			// which hides the invite button.
			return pAdditionalInfo.PARTY == null || pAdditionalInfo.VIEWER_IS_LEADER;
		}
	}

	private static class NoPartyMenuPart extends JustOneButtonMenuPart<PartyInfo> {

		public NoPartyMenuPart(ConfigurationCreator config, String pConfigPath, PAFFloodgateMenuHandler pMenu) {
			super(config, pConfigPath, pMenu);
		}

		@Override
		protected boolean shouldAdd(OnlinePAFPlayer pPlayer, PartyInfo pAdditionalInfo) {
			return pAdditionalInfo.PARTY == null;
		}
	}

	private static class HasPartyMenuPart extends JustOneButtonMenuPart<PartyInfo> {

		public HasPartyMenuPart(ConfigurationCreator config, String pConfigPath, PAFFloodgateMenuHandler pMenu) {
			super(config, pConfigPath, pMenu);
		}

		public HasPartyMenuPart(int priority, PAFFloodgateButtonHandler pButton) {
			super(priority, pButton);
		}

		@Override
		protected boolean shouldAdd(OnlinePAFPlayer pPlayer, PartyInfo pAdditionalInfo) {
			// Both the list and leave buttons are hidden while the viewer has no party.
			return pAdditionalInfo.PARTY != null;
		}
	}
}
