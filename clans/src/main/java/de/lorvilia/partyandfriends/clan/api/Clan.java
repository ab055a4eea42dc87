package de.lorvilia.partyandfriends.clan.api;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;

import java.util.List;

import net.md_5.bungee.api.chat.TextComponent;

/**
 * A clan: leaders and members, invitations, settings (10: 0 private, 1 public), name, tag and colour.
 */
public interface Clan {
	int getClanID();

	String getClanName();

	String getClanTag();

	Character getClanColor();

	boolean isLeader(PAFPlayer pPlayer);

	boolean contains(PAFPlayer pPlayer);

	List<PAFPlayer> getLeaders();

	/**
	 * The players who are not leaders.
	 */
	List<PAFPlayer> getMembers();

	/**
	 * Leaders first, then members.
	 */
	List<PAFPlayer> getAllPlayers();

	int getSize();

	int getSettingsValue(int pSettingsID);

	void setSettingsValue(int pSettingsID, int pValue);

	boolean isInvited(PAFPlayer pPlayer);

	void invite(PAFPlayer pPlayer);

	void removeRequest(PAFPlayer pPlayer);

	void acceptRequest(OnlinePAFPlayer pPlayer);

	void sendMessage(TextComponent pMessage);

	void addLeader(PAFPlayer pPlayer);

	void removeFromClan(PAFPlayer pPlayer);

	void setClanName(String pName);

	void setClanTag(String pTag);

	void setClanColor(Character pColor);

	void deleteClan();
}
