/*
 * Data-sending event for one clan member that adds the clan and whether that member is its leader
 * to the player data event. The constructor always passes false as the first superclass argument.
 * getPartyMember is a deprecated alias that returns the same player as getPAFPlayer.
 */
package de.lorvilia.partyandfriends.clan.api.events.communication.spigot;

import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.api.events.communication.spigot.SendDataPlayerEvent;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.clan.api.Clan;

public class SendDataClanEvent extends SendDataPlayerEvent {
    private final Clan CLAN;
    private final boolean IS_CLAN_LEADER;

    public SendDataClanEvent(JsonObject pClanMember, PAFPlayer pPAFClanMember, OnlinePAFPlayer pCaller, Clan pClan, boolean pIsClanLeader) {
        super(false, pClanMember, pPAFClanMember, pCaller);
        CLAN = pClan;
        IS_CLAN_LEADER = pIsClanLeader;
    }

    @Deprecated
    public PAFPlayer getPartyMember() {
        return getPAFPlayer();
    }

    public Clan getClan() {
        return CLAN;
    }

    public boolean isClanLeader() {
        return IS_CLAN_LEADER;
    }


}
