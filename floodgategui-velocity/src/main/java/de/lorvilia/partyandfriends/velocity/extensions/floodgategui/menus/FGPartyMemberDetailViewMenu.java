/*
 * Shows one party member to a viewer as a simple form and offers actions on that member. The
 * constructor adds optional back, add-friend, make-leader and kick parts, each behind a .Use flag,
 * and then sorts them. The make-leader and kick parts are wrapped so they appear only when the
 * viewer leads a party. Whether the viewer is a leader is worked out on each opening in
 * createAdditionalInfo. Whether the shown member is the leader is fixed by the caller and selects
 * the Leader or Member title keys.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.buttons.FriendInteractionButton;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Add;
import de.lorvilia.partyandfriends.velocity.party.command.PartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Kick;
import de.lorvilia.partyandfriends.velocity.party.subcommand.Leader;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.Collections;

import org.geysermc.cumulus.SimpleForm;

public class FGPartyMemberDetailViewMenu extends SimpleFormMenuHandler<FGPartyMemberDetailViewMenu.PartyDetailViewInfo> {
    public final OnlinePAFPlayer PARTY_MEMBER;
    public final OnlinePAFPlayer MENU_VIEWER;
    /**
     * Set by the caller at construction and not re-checked here. FGPartyListMenu passes true only
     * for its leader button.
     */
    public final boolean IS_CURRENT_PARTY_MEMBER_LEADER;

    public FGPartyMemberDetailViewMenu(ConfigurationCreator pConfig, OnlinePAFPlayer pMenuViewer, OnlinePAFPlayer pPartyMember,
                                       boolean pIsCurrentPartyMemberLeader, PAFFloodgateMenuHandler pLastMenu) {
        super(pConfig);
        PARTY_MEMBER = pPartyMember;
        MENU_VIEWER = pMenuViewer;
        IS_CURRENT_PARTY_MEMBER_LEADER = pIsCurrentPartyMemberLeader;
        if (pConfig.getBoolean("PartyMemberDetailView.BackButton.Use"))
            MENU_PARTS.add(new BackButtonMenuPart(pConfig.getInt("PartyMemberDetailView.BackButton.Priority"), pLastMenu));
        // The add-friend button has no party-role gate, so any viewer sees it when it is enabled.
        if (pConfig.getBoolean("PartyMemberDetailView.AddFriend.Use"))
            MENU_PARTS.add(new JustOneButtonMenuPart(pConfig.getInt("PartyMemberDetailView.AddFriend.Priority"),
                    new FriendInteractionButton(Friends.getInstance(), Add.class,
                            "PartyMemberDetailView.AddFriend", pPartyMember.getName(), pPartyMember.getDisplayName())));
        // Make-leader and kick both target the shown member's name through the party command, and
        // they are added to the form only for a viewer who leads a party.
        if (pConfig.getBoolean("PartyMemberDetailView.MakeLeader.Use"))
            MENU_PARTS.add(new OnlyPartyLeaderMenuPart(pConfig, "PartyMemberDetailView.MakeLeader",
                    new FriendInteractionButton(PartyCommand.getInstance(), Leader.class,
                            "PartyMemberDetailView.MakeLeader", pPartyMember.getName(), pPartyMember.getDisplayName())));
        if (pConfig.getBoolean("PartyMemberDetailView.KickPlayer.Use"))
            MENU_PARTS.add(new OnlyPartyLeaderMenuPart(pConfig, "PartyMemberDetailView.KickPlayer",
                    new FriendInteractionButton(PartyCommand.getInstance(), Kick.class,
                            "PartyMemberDetailView.KickPlayer", pPartyMember.getName(), pPartyMember.getDisplayName())));
        Collections.sort(MENU_PARTS);
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, PartyDetailViewInfo pAdditionalInfo, SimpleForm.Builder pForm) {
        String configPath = "Member";
        // The choice follows the shown member's role, not the viewer's. A member built with the
        // leader flag true reads PartyMemberDetailView.Leader.Title and .Content.
        if (IS_CURRENT_PARTY_MEMBER_LEADER)
            configPath = "Leader";
        pForm.title(config.getString("PartyMemberDetailView." + configPath + ".Title").
                replace("%player_name%", PARTY_MEMBER.getDisplayName()));
        pForm.content(config.getString("PartyMemberDetailView." + configPath + ".Content").
                replace("%player_name%", PARTY_MEMBER.getDisplayName()));
    }

    @Override
    protected PartyDetailViewInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
        // Looked up at every opening, so a leadership change since construction changes which
        // leader-only buttons appear.
        PlayerParty party = pPlayer.getParty();
        // A viewer with no party is treated as not leading, which hides the make-leader and kick
        // buttons.
        if (party == null)
            return new PartyDetailViewInfo(false, PARTY_MEMBER);
        return new PartyDetailViewInfo(party.isLeader(pPlayer), PARTY_MEMBER);
    }

    /**
     * The shown member is carried alongside the viewer's leader status so that parts receive both
     * from one object.
     */
    public static class PartyDetailViewInfo {
        public final boolean IS_VIEWER_PARTY_LEADER;
        public final OnlinePAFPlayer CURRENT_PARTY_MEMBER;

        public PartyDetailViewInfo(boolean pIsViewerPartyLeader, OnlinePAFPlayer pCurrentPartyMember) {
            IS_VIEWER_PARTY_LEADER = pIsViewerPartyLeader;
            CURRENT_PARTY_MEMBER = pCurrentPartyMember;
        }
    }

    /**
     * Reads its priority from <pConfigPath>.Priority and adds its single button only when
     * shouldAdd returns true.
     */
    private static class OnlyPartyLeaderMenuPart extends JustOneButtonMenuPart<PartyDetailViewInfo> {
        public OnlyPartyLeaderMenuPart(ConfigurationCreator pConfig, String pConfigPath, FriendInteractionButton pButton) {
            super(pConfig.getInt(pConfigPath + ".Priority"), pButton);
        }

        @Override
        protected boolean shouldAdd(OnlinePAFPlayer pPlayer, PartyDetailViewInfo pAdditionalInfo) {
            // True only when createAdditionalInfo found that the viewer leads their current party.
            return pAdditionalInfo.IS_VIEWER_PARTY_LEADER;
        }
    }
}
