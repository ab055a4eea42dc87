/*
 * Lists the viewer's party in a simple form. On each opening, createAdditionalInfo captures the
 * viewer's current party together with the config and this menu, and that snapshot drives both
 * setTitle and the two custom parts. The leader part adds one button for the party leader, and the
 * member part adds one button per player from getPlayers(). Each button opens a member detail
 * view, or this list itself when the button is for the viewer. A back button to the previous menu
 * is optional, and every part is gated by a .Use flag and placed by a .Priority value.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.MenuOpeningButton;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform.SimpleFormMenuPart;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.Collections;
import java.util.Map;

import org.geysermc.cumulus.SimpleForm;

public class FGPartyListMenu extends SimpleFormMenuHandler<FGPartyListMenu.AdditionalInfo> {
    public FGPartyListMenu(ConfigurationCreator pConfig, PAFFloodgateMenuHandler pLastMenu) {
        super(pConfig);
        if (pConfig.getBoolean("PartyMemberListMenu.BackButton.Use"))
            MENU_PARTS.add(new BackButtonMenuPart(pConfig.getInt("PartyMemberListMenu.BackButton.Priority"), pLastMenu));
        if (pConfig.getBoolean("PartyMemberListMenu.PartyLeaderButton.Use"))
            MENU_PARTS.add(new PartyLeaderMenuPart(pConfig.getInt("PartyMemberListMenu.PartyLeaderButton.Priority")));
        if (pConfig.getBoolean("PartyMemberListMenu.PartyMemberButton.Use"))
            MENU_PARTS.add(new PartyMemberMenuPart(pConfig.getInt("PartyMemberListMenu.PartyMemberButton.Priority")));
        Collections.sort(MENU_PARTS);
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, AdditionalInfo pAdditionalInfo, SimpleForm.Builder pForm) {
        // With no party, the count is written as "0" and the NoParty content is shown. With a
        // party, only the title is set, so this method gives the form no content text.
        if (pAdditionalInfo.PARTY == null) {
            pForm.title(config.getString("PartyMemberListMenu.Title").replace("%party_player_count%", "0"));
            pForm.content(config.getString("PartyMemberListMenu.Content.NoParty"));
        } else {
            // If getAllPlayers() returns three players, %party_player_count% becomes "3".
            pForm.title(config.getString("PartyMemberListMenu.Title").replace("%party_player_count%", Integer.toString(pAdditionalInfo.PARTY.getAllPlayers().size())));
        }
    }

    @Override
    protected AdditionalInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
        // PARTY is whatever getParty() returns at this opening, which may be null. Both parts and
        // setTitle check for null before using it.
        return new AdditionalInfo(pPlayer.getParty(), config, this);
    }

    /**
     * Bundles what the static nested parts cannot reach themselves: the party, the config, and the
     * list menu to reopen or return to.
     */
    protected static class AdditionalInfo {
        public final PlayerParty PARTY;
        public final FGPartyListMenu PARTY_LIST_MENU_INSTANCE;
        private final ConfigurationCreator CONFIG;

        private AdditionalInfo(PlayerParty pParty, ConfigurationCreator pConfig, FGPartyListMenu pInstance) {
            PARTY = pParty;
            PARTY_LIST_MENU_INSTANCE = pInstance;
            CONFIG = pConfig;
        }
    }

    private static class PartyLeaderMenuPart extends SimpleFormMenuPart<AdditionalInfo> {
        protected PartyLeaderMenuPart(int pPriority) {
            super(pPriority);
        }

        @Override
        public int addMenuItems(Map<Integer, PAFFloodgateButtonHandler> pButtons, int pCurrentButtonId, SimpleForm.Builder pForm, OnlinePAFPlayer pPlayer, AdditionalInfo pInfo) {
            // No party means no buttons. Returning the id unchanged lets later parts continue
            // numbering from the same point.
            if (pInfo.PARTY == null)
                return pCurrentButtonId;
            // Defaults to reopening this list, which is what the viewer gets when they are the
            // leader.
            PAFFloodgateMenuHandler menuToOpen = pInfo.PARTY_LIST_MENU_INSTANCE;
            OnlinePAFPlayer partyLeader = pInfo.PARTY.getLeader();
            // For anyone else, the leader's detail view is built with the leader flag true and
            // this list as its back target. A fresh detail menu is therefore constructed on every
            // opening.
            if (!partyLeader.equals(pPlayer))
                menuToOpen = new FGPartyMemberDetailViewMenu(pInfo.CONFIG, pPlayer, pInfo.PARTY.getLeader(), true,
                        pInfo.PARTY_LIST_MENU_INSTANCE);
            // addButton returns the id for the next button, and that id is handed back to the
            // caller so parts placed after this one keep counting.
            pCurrentButtonId = addButton(pButtons, pCurrentButtonId, pForm,
                    new MenuOpeningButton(pInfo.CONFIG, "PartyMemberListMenu.PartyLeaderButton", menuToOpen,
                            pInfo.CONFIG.getString("PartyMemberListMenu.PartyLeaderButton.DisplayName")
                                    .replace("%player_name%", partyLeader.getDisplayName())), pPlayer);
            return pCurrentButtonId;
        }
    }

    private static class PartyMemberMenuPart extends SimpleFormMenuPart<AdditionalInfo> {
        protected PartyMemberMenuPart(int pPriority) {
            super(pPriority);
        }

        @Override
        public int addMenuItems(Map<Integer, PAFFloodgateButtonHandler> pButtons, int pCurrentButtonId, SimpleForm.Builder pForm, OnlinePAFPlayer pPlayer, AdditionalInfo pInfo) {
            if (pInfo.PARTY == null)
                return pCurrentButtonId;
            // Adds one button per player from getPlayers(). A player equal to the viewer gets a
            // button that reopens this list; every other player gets a detail view with the leader
            // flag false.
            for (OnlinePAFPlayer partyMember : pInfo.PARTY.getPlayers()) {
                PAFFloodgateMenuHandler menuToOpen = pInfo.PARTY_LIST_MENU_INSTANCE;
                if (!pPlayer.equals(partyMember))
                    menuToOpen = new FGPartyMemberDetailViewMenu(pInfo.CONFIG, pPlayer, partyMember, false,
                            pInfo.PARTY_LIST_MENU_INSTANCE);
                // The id returned here is fed into the next iteration, so each member button
                // receives its own id, and the last one is returned.
                pCurrentButtonId = addButton(pButtons, pCurrentButtonId, pForm,
                        new MenuOpeningButton(pInfo.CONFIG, "PartyMemberListMenu.PartyMemberButton", menuToOpen,
                                pInfo.CONFIG.getString("PartyMemberListMenu.PartyMemberButton.DisplayName")
                                        .replace("%player_name%", partyMember.getDisplayName())), pPlayer);
            }
            return pCurrentButtonId;
        }
    }
}
