/*
 * Shows one party member's page with optional back, add-friend, make-leader and kick buttons, each
 * enabled by a Use flag and ordered by configured priority. The member and whether that member is
 * the leader are fixed when the menu is built, and that flag picks the Leader or Member config
 * section for the title and content. On each opening, createAdditionalInfo works out whether the
 * opener leads their own party, and the make-leader and kick parts add their button only in that
 * case. Every interaction button receives the member's name and display name along with a
 * subcommand class of the friends or party command.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.buttons.FriendInteractionButton;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.friends.subcommands.Add;
import de.lorvilia.partyandfriends.party.command.PartyCommand;
import de.lorvilia.partyandfriends.party.subcommand.Kick;
import de.lorvilia.partyandfriends.party.subcommand.Leader;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.Collections;

import org.geysermc.cumulus.SimpleForm;

public class FGPartyMemberDetailViewMenu extends SimpleFormMenuHandler<FGPartyMemberDetailViewMenu.PartyDetailViewInfo> {
    public final OnlinePAFPlayer PARTY_MEMBER;
    public final OnlinePAFPlayer MENU_VIEWER;
    /**
     * FGPartyListMenu passes true only from its leader button.
     */
    public final boolean IS_CURRENT_PARTY_MEMBER_LEADER;

    public FGPartyMemberDetailViewMenu(ConfigurationCreator config,
                                       OnlinePAFPlayer pMenuViewer,
                                       OnlinePAFPlayer pPartyMember,
                                       boolean pIsCurrentPartyMemberLeader,
                                       PAFFloodgateMenuHandler pLastMenu) {
        super(config);
        PARTY_MEMBER = pPartyMember;
        MENU_VIEWER = pMenuViewer;
        IS_CURRENT_PARTY_MEMBER_LEADER = pIsCurrentPartyMemberLeader;

        if (config.getBoolean("PartyMemberDetailView.BackButton.Use")) {
            MENU_PARTS.add(
                    new BackButtonMenuPart(
                            config.getInt("PartyMemberDetailView.BackButton.Priority"),
                            pLastMenu
                    )
            );
        }

        // Unlike make-leader and kick, this part has no leader check, so any viewer sees it when
        // it is enabled.
        if (config.getBoolean("PartyMemberDetailView.AddFriend.Use")) {
            MENU_PARTS.add(
                    new JustOneButtonMenuPart<PartyDetailViewInfo>(
                            config.getInt("PartyMemberDetailView.AddFriend.Priority"),
                            new FriendInteractionButton(
                                    Friends.getInstance(),
                                    Add.class,
                                    "PartyMemberDetailView.AddFriend",
                                    pPartyMember.getName(),
                                    pPartyMember.getDisplayName()
                            ))
            );
        }

        // It is wrapped in OnlyPartyLeaderMenuPart, so the button appears only when the opener
        // leads their party.
        if (config.getBoolean("PartyMemberDetailView.MakeLeader.Use")) {
            MENU_PARTS.add(
                    new OnlyPartyLeaderMenuPart(
                            config,
                            "PartyMemberDetailView.MakeLeader",
                            new FriendInteractionButton(
                                    PartyCommand.getInstance(),
                                    Leader.class,
                                    "PartyMemberDetailView.MakeLeader",
                                    pPartyMember.getName(),
                                    pPartyMember.getDisplayName()
                            )
                    )
            );
        }
        // This uses the same leader-only wrapper as make-leader, with the Kick subcommand and its
        // own config path.
        if (config.getBoolean("PartyMemberDetailView.KickPlayer.Use")) {
            MENU_PARTS.add(
                    new OnlyPartyLeaderMenuPart(
                            config,
                            "PartyMemberDetailView.KickPlayer",
                            new FriendInteractionButton(
                                    PartyCommand.getInstance(),
                                    Kick.class,
                                    "PartyMemberDetailView.KickPlayer",
                                    pPartyMember.getName(),
                                    pPartyMember.getDisplayName()
                            )
                    )
            );
        }

        // Sorting after all conditional adds lets the configured priorities decide the button
        // order.
        Collections.sort(MENU_PARTS);
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, FGPartyMemberDetailViewMenu.PartyDetailViewInfo additionalInfo, SimpleForm.Builder form) {
        // For example, when the flag is true the title key is
        // "PartyMemberDetailView.Leader.Title", and otherwise it is
        // "PartyMemberDetailView.Member.Title".
        String configPath = "Member";
        if (IS_CURRENT_PARTY_MEMBER_LEADER) {
            configPath = "Leader";
        }
        // The name comes from the field fixed at construction, not from additionalInfo.
        form.title(config.getString("PartyMemberDetailView." + configPath + ".Title").replace("%player_name%", PARTY_MEMBER.getDisplayName()));

        form.content(config.getString("PartyMemberDetailView." + configPath + ".Content").replace("%player_name%", PARTY_MEMBER.getDisplayName()));
    }

    @Override
    protected PartyDetailViewInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
        // A viewer without a party gets false, which hides the leader-only buttons.
        PlayerParty party = pPlayer.getParty();
        if (party == null) {
            return new PartyDetailViewInfo(false, PARTY_MEMBER);
        }
        // Leadership is checked in the opener's own party and rebuilt on every opening, so a
        // change of leader shows the next time the menu opens.
        return new PartyDetailViewInfo(party.isLeader(pPlayer), PARTY_MEMBER);
    }

    public static class PartyDetailViewInfo {
        public final boolean IS_VIEWER_PARTY_LEADER;
        public final OnlinePAFPlayer CURRENT_PARTY_MEMBER;

        public PartyDetailViewInfo(boolean pIsViewerPartyLeader, OnlinePAFPlayer pCurrentPartyMember) {
            IS_VIEWER_PARTY_LEADER = pIsViewerPartyLeader;
            CURRENT_PARTY_MEMBER = pCurrentPartyMember;
        }
    }

    /**
     * The priority is read from "<path>.Priority", and the same path is the one passed to the
     * button.
     */
    private static class OnlyPartyLeaderMenuPart extends JustOneButtonMenuPart<FGPartyMemberDetailViewMenu.PartyDetailViewInfo> {
        public OnlyPartyLeaderMenuPart(ConfigurationCreator config, String pConfigPath, FriendInteractionButton pButton) {
            super(
                    config.getInt(pConfigPath + ".Priority"),
                    pButton
            );
        }

        @Override
        protected boolean shouldAdd(OnlinePAFPlayer pPlayer, FGPartyMemberDetailViewMenu.PartyDetailViewInfo pAdditionalInfo) {
            // This is consulted with the info built for the current opening; false leaves the
            // button out of the form.
            return pAdditionalInfo.IS_VIEWER_PARTY_LEADER;
        }
    }
}
