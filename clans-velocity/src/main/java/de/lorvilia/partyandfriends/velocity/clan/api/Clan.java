/*
 * Contract for one clan, identified by getClanID and implemented here by MySQLClan, which reads
 * the database on each call. Players are split into leaders and non-leader members, and getSize
 * counts both. Settings are integers keyed by a settings ID; MySQLClan returns 0 for an unset one.
 */
package de.lorvilia.partyandfriends.velocity.clan.api;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;

import java.util.List;

import net.kyori.adventure.text.Component;

/**
 * A clan: name, tag, colour, settings (10 = public), leaders, members and invitations.
 */
public interface Clan {
	int getClanID();

	String getClanName();

	void setClanName(String pName);

	String getClanTag();

	void setClanTag(String pTag);

	Character getClanColor();

	void setClanColor(Character pColor);

	int getSettingsValue(int pSettingsID);

	void setSettingsValue(int pSettingsID, int pValue);

	List<PAFPlayer> getLeaders();

	List<PAFPlayer> getMembers();

	int getSize();

	boolean isLeader(PAFPlayer pPlayer);

	boolean contains(PAFPlayer pPlayer);

	void addLeader(PAFPlayer pPlayer);

	void removeFromClan(PAFPlayer pPlayer);

	boolean isInvited(PAFPlayer pPlayer);

	void invite(PAFPlayer pPlayer);

	void removeRequest(PAFPlayer pPlayer);

	void acceptRequest(OnlinePAFPlayer pPlayer);

	void sendMessage(Component pMessage);

	void deleteClan();
}
