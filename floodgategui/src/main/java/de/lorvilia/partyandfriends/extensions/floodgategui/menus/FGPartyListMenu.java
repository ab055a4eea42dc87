/*
 * Builds a simple form that lists the viewer's party: an optional back button, a leader button and
 * member buttons, each enabled by its own Use flag and ordered by configured priority. On each
 * opening, createAdditionalInfo captures the viewer's party, which may be null, together with
 * config and this menu; setTitle and both static parts read only from that info. A member button
 * opens a new FGPartyMemberDetailViewMenu for that member with this list as its back target,
 * except the viewer's own button, which reopens this list. Without a party the count shows 0, a
 * no-party text is shown and neither party part adds buttons.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.MenuOpeningButton;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.buttons.PAFFloodgateButtonHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.BackButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.SimpleFormMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.Collections;
import java.util.Map;

import org.geysermc.cumulus.SimpleForm;

public class FGPartyListMenu extends SimpleFormMenuHandler<FGPartyListMenu.AdditionalInfo> {
    public FGPartyListMenu(ConfigurationCreator config, PAFFloodgateMenuHandler pLastMenu) {
        super(config);
        // A part whose Use flag is false is never added, so it contributes no buttons at all.
        if (config.getBoolean("PartyMemberListMenu.BackButton.Use")) {
            MENU_PARTS.add(
                    new BackButtonMenuPart(
                            config.getInt("PartyMemberListMenu.BackButton.Priority"),
                            pLastMenu
                    )
            );
        }
        if (config.getBoolean("PartyMemberListMenu.PartyLeaderButton.Use")) {
            MENU_PARTS.add(
                    new PartyLeaderMenuPart(
                            config.getInt("PartyMemberListMenu.PartyLeaderButton.Priority")
                    )
            );
        }
        if (config.getBoolean("PartyMemberListMenu.PartyMemberButton.Use")) {
            MENU_PARTS.add(
                    new PartyMemberMenuPart(
                            config.getInt("PartyMemberListMenu.PartyMemberButton.Priority")
                    )
            );
        }
        // Sorting happens after all conditional adds, so the configured priorities rather than
        // insertion order decide where each part's buttons appear.
        Collections.sort(MENU_PARTS);
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, FGPartyListMenu.AdditionalInfo additionalInfo, SimpleForm.Builder form) {
        // A null party means the viewer is in none, so the count placeholder becomes 0 and the
        // no-party text fills the content.
        if (additionalInfo.PARTY == null) {
            form.title(config.getString("PartyMemberListMenu.Title").replace("%party_player_count%", "0"));
            form.content(config.getString("PartyMemberListMenu.Content.NoParty"));
        } else {
            // With a party, content is left unset and the count comes from getAllPlayers. For
            // example, with 4 players, "Party (%party_player_count%)" becomes "Party (4)".
            form.title(config.getString("PartyMemberListMenu.Title").replace("%party_player_count%",
                    Integer.toString(additionalInfo.PARTY.getAllPlayers().size())));
        }
    }

    @Override
    protected FGPartyListMenu.AdditionalInfo createAdditionalInfo(OnlinePAFPlayer pPlayer) {
        // This is evaluated on every opening, so the party reflects the viewer's state when the
        // form is built; a null result is handled in setTitle and both parts.
        return new FGPartyListMenu.AdditionalInfo(pPlayer.getParty(), config, this);
    }

    /**
     * The parts are static classes with no outer instance, so config and this menu are carried in
     * the info instead.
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

    private static class PartyLeaderMenuPart extends SimpleFormMenuPart<FGPartyListMenu.AdditionalInfo> {
        protected PartyLeaderMenuPart(int priority) {
            super(priority);
        }

        @Override
        public int addMenuItems(
                Map<Integer, PAFFloodgateButtonHandler> buttons,
                int currentButtonId, SimpleForm.Builder form,
                OnlinePAFPlayer pPlayer,
                FGPartyListMenu.AdditionalInfo pInfo
        ) {
            // Without a party this part adds nothing and returns the id unchanged, so the next
            // part continues from the same id.
            if (pInfo.PARTY == null) {
                return currentButtonId;
            }
            // The default target is this list: when the viewer is the leader, their own button
            // just reopens the list.
            PAFFloodgateMenuHandler menuToOpen = pInfo.PARTY_LIST_MENU_INSTANCE;
            OnlinePAFPlayer partyLeader = pInfo.PARTY.getLeader();
            if (!partyLeader.equals(pPlayer)) {
                // Passing true marks the member as leader, which selects the Leader title and
                // content keys; this list becomes the back target.
                menuToOpen = new FGPartyMemberDetailViewMenu(
                        pInfo.CONFIG,
                        pPlayer,
                        pInfo.PARTY.getLeader(),
                        true,
                        pInfo.PARTY_LIST_MENU_INSTANCE
                );
            }
            // addButton returns the next free id, and that value is what this part returns.
            currentButtonId = addButton(
                    buttons,
                    currentButtonId,
                    form,
                    new MenuOpeningButton(
                            pInfo.CONFIG,
                            "PartyMemberListMenu.PartyLeaderButton",
                            menuToOpen,
                            pInfo.CONFIG.getString("PartyMemberListMenu.PartyLeaderButton.DisplayName")
                                    .replace("%player_name%", partyLeader.getDisplayName())
                    ),
                    pPlayer
            );
            return currentButtonId;
        }
    }

    private static class PartyMemberMenuPart extends SimpleFormMenuPart<FGPartyListMenu.AdditionalInfo> {
        protected PartyMemberMenuPart(int priority) {
            super(priority);
        }

        @Override
        public int addMenuItems(
                Map<Integer, PAFFloodgateButtonHandler> buttons,
                int currentButtonId,
                SimpleForm.Builder form, OnlinePAFPlayer pPlayer,
                FGPartyListMenu.AdditionalInfo pInfo
        ) {
            // This has the same null-party guard as the leader part, so the id passes through
            // unchanged.
            if (pInfo.PARTY == null) {
                return currentButtonId;
            }

            // A new detail view is built for each member every time the list is shown.
            for (OnlinePAFPlayer partyMember : pInfo.PARTY.getPlayers()) {
                PAFFloodgateMenuHandler menuToOpen = pInfo.PARTY_LIST_MENU_INSTANCE;
                // The viewer gets no detail view of themselves; for other members, false selects
                // the Member title and content keys.
                if (!pPlayer.equals(partyMember)) {
                    menuToOpen = new FGPartyMemberDetailViewMenu(
                            pInfo.CONFIG,
                            pPlayer,
                            partyMember,
                            false,
                            pInfo.PARTY_LIST_MENU_INSTANCE
                    );
                }
                currentButtonId = addButton(
                        buttons,
                        currentButtonId,
                        form,
                        new MenuOpeningButton(
                                pInfo.CONFIG,
                                "PartyMemberListMenu.PartyMemberButton",
                                menuToOpen,
                                pInfo.CONFIG.getString("PartyMemberListMenu.PartyMemberButton.DisplayName")
                                        .replace("%player_name%", partyMember.getDisplayName())
                        ),
                        pPlayer
                );
            }
            // The id after the last member button is where the next part continues.
            return currentButtonId;
        }
    }
}
