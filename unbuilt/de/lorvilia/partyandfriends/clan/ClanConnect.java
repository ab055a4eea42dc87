/*
 * Stores clans and clan invitations in MySQL. A clan table, created on first connect, holds a
 * name, a tag, an auto-increment ID and pipe-separated Leader and Members lists. Each player's row
 * in freunde holds a Clan ID, a pipe-separated InvitedClans list and an invite setting.
 * firstConnect must run first, because it sets url and database, which every query and every
 * reconnect reuse. All methods share one Connection and one Statement, and most of them close,
 * reconnect and retry on SQLException. Compound operations such as accepting an invitation, giving
 * up leadership or deleting a clan read a list, rebuild it as a string and write it back in
 * separate statements.
 */
package de.lorvilia.partyandfriends.clan;

import de.lorvilia.partyandfriends.utilities.StringToArray;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.StringTokenizer;

public class ClanConnect
{
	/**
	 * connect and statement are replaced on each connect() call and closed by close(); SELECTs run
	 * through statement, while updates prepare their own statements on connect.
	 */
	private Connection connect;
	private Statement statement = null;
	private PreparedStatement preparedStatement = null;
	private ResultSet resultSet = null;

	/**
	 * Schema name put before every table; with database "mc", queries hit mc.clan and mc.freunde.
	 */
	private String database;
	/**
	 * Built once by firstConnect and reused by connect() on every reconnect.
	 */
	private String url;

	public void firstConnect(String pHost, String pUsername, String pPassword, int pPort, String pDatabase) throws ClassNotFoundException, SQLException
	{
		url = new StringBuilder("jdbc:mysql://").append(pHost).append(":").append(pPort).append("/?user=").append(pUsername).append("&password=").append(pPassword).toString();
		database = pDatabase;
		connect();
		importClan();
	}

	public void connect() throws ClassNotFoundException, SQLException
	{
		// Loads the MySQL driver class and throws ClassNotFoundException if it is not on the
		// classpath.
		Class.forName("com.mysql.jdbc.Driver");
		connect = DriverManager.getConnection(url);
		statement = connect.createStatement();
	}

	private void importClan()
	{
		try
		{
			// Creates the clan table only when it is absent; ID is AUTO_INCREMENT, which lets
			// createClan pass null for it. freunde is not created in this class. Errors here are
			// only printed, with no reconnect.
			PreparedStatement preparedStatement = connect.prepareStatement(new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(database).append(".`clan` (`ClanName` varchar(16) NOT NULL,\n").append("`ClanTag` varchar(4) NOT NULL,\n").append("`ID` int(8) NOT NULL AUTO_INCREMENT,\n").append("`Leader` varchar(7000) NOT NULL,\n").append("`Members` varchar(10000) NOT NULL, PRIMARY KEY (ID)) ENGINE=InnoDB DEFAULT CHARSET=latin1;").toString());
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the Clan column of the player's freunde row, or 0 when there is no row, which is
	 * also the value setClan writes to clear membership. On SQLException it closes, reconnects and
	 * recurses, and it returns 0 only if reconnecting throws; a NullPointerException, such as one
	 * from a null statement, also gives 0.
	 */
	public int getClanByID(int pPlayerID)
	{
		try
		{
			try
			{
				ResultSet resultSet = statement.executeQuery(new StringBuilder("select Clan from ").append(database).append(".freunde WHERE ID='").append(pPlayerID).append("' LIMIT 1").toString());
				if (!resultSet.next())
					return 0;
				return resultSet.getInt("Clan");
			} catch (NullPointerException e)
			{
				e.printStackTrace();
				return 0;
			}
		} catch (SQLException e)
		{
			try
			{
				close();
				connect();
				return getClanByID(pPlayerID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Returns null when the clan has no row; unLead, deleteClan and addClanLeaders iterate the
	 * result, so they expect an existing clan.
	 */
	public int[] getClanLeaders(int pClanID)
	{
		try
		{
			ResultSet resultSet = statement.executeQuery(new StringBuilder("select Leader from ").append(database).append(".clan WHERE ID='").append(pClanID).append("' LIMIT 1").toString());
			if (!resultSet.next())
			{
				return null;
			}
			return StringToArray.stringToIntegerArray(resultSet
					.getString("Leader"));
		} catch (SQLException e)
		{
			try
			{
				close();
				connect();
				return getClanLeaders(pClanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns the raw InvitedClans string, for example "3|7"; unlike the other readers, it prints
	 * the stack trace before reconnecting.
	 */
	public String getRequests(int id)
	{
		try
		{
			ResultSet resultSet = statement.executeQuery(new StringBuilder("select InvitedClans from ").append(database).append(".freunde WHERE ID='").append(id).append("' LIMIT 1").toString());
			if (!resultSet.next())
				return "";
			return resultSet.getString("InvitedClans");
		} catch (SQLException e)
		{
			e.printStackTrace();
			try
			{
				close();
				connect();
				return getRequests(id);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
		// "" when the player has no row or reconnecting fails, which getRequestsAsArray then parses.
		return "";
	}

	public int[] getRequestsAsArray(int id)
	{
		return StringToArray.stringToIntegerArray(getRequests(id));
	}

	/**
	 * Inserts a clan whose only leader is pLeader and whose Members is empty, then sets the
	 * leader's Clan to the generated ID. Values follow column order: name, tag, null ID (filled by
	 * AUTO_INCREMENT), leader, members.
	 */
	public void createClan(int pLeader, String pClanName, String pClanTag)
	{
		try
		{
			String query = new StringBuilder("insert into  ").append(database).append(".clan values (?, ?, ?, ?, ?)").toString();
			PreparedStatement preparedStatement = connect.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
			preparedStatement.setString(1, pClanName);
			preparedStatement.setString(2, pClanTag);
			preparedStatement.setNull(3, Types.SMALLINT);
			preparedStatement.setString(4, String.valueOf(pLeader));
			preparedStatement.setString(5, "");
			preparedStatement.executeUpdate();


			// If no key comes back, the clan row still exists but the leader's Clan column stays
			// unchanged.
			ResultSet rs = preparedStatement.getGeneratedKeys();
			if (rs.next())
				setClan(pLeader, rs.getInt(1));
			preparedStatement.close();
		} catch (SQLException e)
		{
			close();
			try
			{
				connect();
				createClan(pLeader, pClanName, pClanTag);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Overwrites one player's Clan column; removePlayerFromClan and deleteClan pass 0.
	 */
	private void setClan(int pPlayer, int pClanID)
	{
		try
		{
			PreparedStatement preparedStatement = connect.prepareStatement(new StringBuilder("UPDATE ").append(database).append(".freunde set Clan='").append(pClanID).append("' WHERE ID='").append(pPlayer).append("' LIMIT 1").toString());
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (final SQLException e)
		{
			close();
			try
			{
				connect();
				setClan(pPlayer, pClanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Appends pClan to the player's InvitedClans: with existing entries 3 and 7 and pClan 9, the
	 * column becomes "3|7|9". The list is not checked first, so inviting twice stores the ID
	 * twice.
	 */
	public void inviteIntoClan(int pClan, int pInvitedPlayerID)
	{
		int clanInvites[] = getRequestsAsArray(pInvitedPlayerID);
		// Einladungen updaten und reinschreiben
		String einladungenUebertragen = "";
		for (int einladung : clanInvites)
			einladungenUebertragen += einladung + "|";
		einladungenUebertragen += pClan;
		try
		{
			PreparedStatement preparedStatement = connect
					.prepareStatement(new StringBuilder("UPDATE ").append(database)
							.append(".freunde set InvitedClans='")
							.append(einladungenUebertragen).append("' WHERE ID='")
							.append(pInvitedPlayerID).append("' LIMIT 1")
							.toString());
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (final SQLException e)
		{
			try
			{
				close();
				connect();
				inviteIntoClan(pClan, pInvitedPlayerID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Returns null when no clan has this ID or reconnecting fails.
	 */
	public String getClanNameByID(int clanID)
	{
		try
		{
			ResultSet resultSet = statement.executeQuery(new StringBuilder("select ClanName from ").append(database).append(".clan WHERE ID='").append(clanID).append("' LIMIT 1").toString());
			if (!resultSet.next())
				return null;
			return resultSet.getString("ClanName");
		} catch (final SQLException e)
		{
			try
			{
				close();
				connect();
				return getClanNameByID(clanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Falls back to 2 both when the player has no row and when reconnecting fails.
	 */
	public int getInviteSetting(int pPlayer)
	{
		try
		{
			ResultSet resultSet = statement.executeQuery(new StringBuilder("select InviteIntoClanSettings from ").append(database).append(".freunde WHERE ID='").append(pPlayer).append("' LIMIT 1").toString());
			if (!resultSet.next())
				return 2;
			return resultSet.getInt("InviteIntoClanSettings");
		} catch (SQLException e)
		{
			try
			{
				close();
				connect();
				return getInviteSetting(pPlayer);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
		return 2;
	}

	/**
	 * The name is bound as a parameter; 0 means no clan has that name.
	 */
	public int getClanIDByName(String pClanName)
	{
		try
		{
			PreparedStatement preparedStatement = connect.prepareStatement(new StringBuilder("select ID from ").append(database).append(".clan WHERE ClanName=? LIMIT 1").toString());
			preparedStatement.setString(1, pClanName);
			ResultSet resultSet = preparedStatement.executeQuery();
			if (!resultSet.next())
				return 0;
			return resultSet.getInt("ID");
		} catch (SQLException e)
		{
			try
			{
				close();
				connect();
				return getClanIDByName(pClanName);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Clears Clan to 0 for every member and every leader before the row is deleted, because both
	 * lists are read from that row; after deletion, getClanLeaders would return null and the loop
	 * would fail.
	 */
	public void deleteClan(int clanID)
	{
		int[] clanMembers = StringToArray
				.stringToIntegerArray(getClanMembers(clanID));
		for (int playerID : clanMembers)
		{
			setClan(playerID, 0);
		}
		for (int playerID : getClanLeaders(clanID))
		{
			setClan(playerID, 0);
		}
		removeClan(clanID);
	}

	/**
	 * Deletes only the clan row, leaving players' Clan columns as they are; deleteClan resets
	 * those first.
	 */
	public void removeClan(int clanID)
	{
		try
		{
			PreparedStatement preparedStatement = connect
					.prepareStatement(new StringBuilder("DELETE FROM ")
							.append(database).append(".`clan` WHERE `ID`='")
							.append(clanID).append("'").toString());
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (final SQLException e)
		{
			close();
			try
			{
				connect();
				deleteClan(clanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	public int[] getPlayersInsideClanAsArray(int clanID)
	{
		return StringToArray.stringToIntegerArray(getPlayersInsideClanAsString(clanID));
	}

	/**
	 * Reads the same Members column as getClanMembers and likewise returns "" for a missing row.
	 */
	public String getPlayersInsideClanAsString(int clanID)
	{
		try
		{
			ResultSet resultSet = statement.executeQuery(new StringBuilder("select Members from ").append(database).append(".clan WHERE ID='").append(clanID).append("' LIMIT 1").toString());
			if (!resultSet.next())
				return "";
			return resultSet.getString("Members");
		} catch (SQLException e)
		{
			close();
			try
			{
				connect();
				return getPlayersInsideClanAsString(clanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
		return "";
	}

	/**
	 * Drops the invitation first, then sets the player's Clan and appends the player to Members.
	 */
	public void acceptInvitation(int playerID, int clanID)
	{
		removeInvitation(playerID, clanID);
		joinClan(playerID, clanID);
	}

	/**
	 * Rebuilds InvitedClans without the first occurrence of clanID. A string equal to clanID
	 * becomes "". Otherwise "3|9|7" with clanID 9 parses to [3,9,7], the 9 is marked -1, and the
	 * rest rejoin as "3|7". clanID has to be in the list, because the search loop stops only when
	 * it finds it.
	 */
	public void removeInvitation(int playerID, int clanID)
	{
		String zuTrennen = getRequests(playerID);
		String anfragenString = "";
		if (!zuTrennen.equals(String.valueOf(clanID)))
		{
			StringTokenizer st = new StringTokenizer(zuTrennen, "|");
			int[] anfragenID = new int[st.countTokens()];
			int dl = 0;
			while (st.hasMoreTokens())
			{
				anfragenID[dl++] = Integer.parseInt(st.nextToken());
			}
			boolean gefunden = false;
			int i = 0;
			// Only the first match is marked, so a clan invited twice keeps one entry.
			while (!gefunden)
			{
				if (clanID == anfragenID[i])
				{
					anfragenID[i] = -1;
					gefunden = true;
				}
				i++;
			}

			// Skips the -1 marker and puts "|" only between kept values, so removing the first
			// entry leaves no leading separator.
			String ersterWert = "";
			if (anfragenID[0] != -1)
			{
				ersterWert = String.valueOf(anfragenID[0]);
			}

			String zusammengesetzt = ersterWert;
			for (i = 1; anfragenID.length > i; i++)
			{
				if (anfragenID[i] != -1)
				{
					if (zusammengesetzt.equals(""))
					{
						zusammengesetzt = String.valueOf(anfragenID[i]);
					} else
					{
						zusammengesetzt = zusammengesetzt + "|" + anfragenID[i];
					}
				}
			}
			anfragenString = zusammengesetzt;
		}
		try
		{
			PreparedStatement preparedStatement = connect
					.prepareStatement(new StringBuilder("UPDATE ").append(database)
							.append(".freunde set InvitedClans='")
							.append(anfragenString)
							.append("' WHERE ID='").append(playerID)
							.append("' LIMIT 1").toString());
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (final SQLException e)
		{
			close();
			try
			{
				connect();
				removeInvitation(playerID, clanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Updates both sides of membership: the player's Clan column and the clan's Members list.
	 */
	private void joinClan(int playerID, int clanID)
	{
		setClan(playerID, clanID);
		addToClanMembers(playerID, clanID);
	}

	/**
	 * Members "4|5" plus player 6 gives "4|5|6"; an empty Members gives just "6".
	 */
	private void addToClanMembers(int playerID, int clanID)
	{
		String clanMembers = getClanMembers(clanID);
		String clanMembersForUpdate = "";
		if (clanMembers.equals(""))
		{
			clanMembersForUpdate = String.valueOf(playerID);
		} else
		{
			clanMembersForUpdate = clanMembers + "|" + playerID;
		}
		setClanMembers(clanMembersForUpdate, clanID);
	}

	/**
	 * Overwrites the whole Members column with the given string.
	 */
	private void setClanMembers(String clanMembers, int clanID)
	{
		try
		{
			PreparedStatement preparedStatement = connect
					.prepareStatement(new StringBuilder("UPDATE ").append(database)
							.append(".clan set Members='").append(clanMembers)
							.append("' WHERE ID='").append(clanID)
							.append("' LIMIT 1").toString());
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (final SQLException e)
		{
			close();
			try
			{
				connect();
				setClanMembers(clanMembers, clanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Returns "" when the clan has no row or reconnecting fails; addToClanMembers and unLead treat
	 * that as having no members.
	 */
	public String getClanMembers(int clanID)
	{
		try
		{
			ResultSet resultSet = statement.executeQuery(new StringBuilder(
					"select Members from ").append(database)
							.append(".clan WHERE ID='").append(clanID)
							.append("' LIMIT 1").toString());
			if (!resultSet.next())
				return "";
			return resultSet.getString("Members");
		} catch (SQLException e)
		{
			close();
			try
			{
				connect();
				return getClanMembers(clanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
		return "";
	}

	/**
	 * Changes only Clan and Members; the Leader list is edited through unLead.
	 */
	public void removePlayerFromClan(int playerID, int clanID)
	{
		setClan(playerID, 0);
		removePlayerFromClanMembers(playerID, clanID);
	}

	private void removePlayerFromClanMembers(int playerID, int clanID)
	{
		int[] momentaneMembers = StringToArray.stringToIntegerArray(getClanMembers(clanID));
		// The new array is one shorter, so playerID must appear exactly once: members [4,6,5]
		// without 6 give [4,5] and "4|5".
		int[] newMembersArray = new int[momentaneMembers.length - 1];
		int i = 0;
		for (int member : momentaneMembers)
		{
			if (member != playerID)
			{
				newMembersArray[i] = member;
				i++;
			}
		}
		String newMembers = "";
		if (newMembersArray.length > 0)
			newMembers = String.valueOf(newMembersArray[0]);
		for (i = 1; i < newMembersArray.length; i++)
		{
			newMembers = newMembers + "|" + newMembersArray[i];
		}
		setClanMembers(newMembers, clanID);
	}

	/**
	 * With several leaders, playerID is simply removed from Leader. As sole leader with an empty
	 * Members, the player deletes the clan; otherwise the first member is promoted before playerID
	 * leaves Leader.
	 */
	public void unLead(int playerID, int clanID)
	{
		int[] clanLeaders = getClanLeaders(clanID);
		if (clanLeaders.length == 1)
		{
			if (getClanMembers(clanID).equals(""))
			{
				deleteClan(clanID);
				return;
			}
			findNewLeader(playerID, clanID);
		} else
		{
			removeFromLeaders(playerID, clanID, clanLeaders);
		}
	}

	private void findNewLeader(int playerID, int clanID)
	{
		int[] clanMembers = StringToArray.stringToIntegerArray(getClanMembers(clanID));

		// The first entry of Members is promoted to leader and removed from Members, then playerID
		// is removed from the leaders.
		addClanLeaders(clanMembers[0], clanID);
		removePlayerFromClanMembers(clanMembers[0], clanID);
		// Leaders are read again because addClanLeaders has just appended the promoted member;
		// passing the earlier array would write the list back without them.
		removeFromLeaders(playerID, clanID, getClanLeaders(clanID));
	}

	/**
	 * Rebuilds the list without playerID into an array one shorter, so playerID must be in
	 * clanLeaders exactly once; leaders [2,8] without 2 give "8".
	 */
	private void removeFromLeaders(int playerID, int clanID, int[] clanLeaders)
	{
		int[] newLeadersArray = new int[clanLeaders.length - 1];
		int i = 0;
		for (int leader : clanLeaders)
		{
			if (leader != playerID)
			{
				newLeadersArray[i] = leader;
				i++;
			}
		}
		String newLeaders = "";
		if (newLeadersArray.length > 0)
			newLeaders = String.valueOf(newLeadersArray[0]);
		for (i = 1; i < newLeadersArray.length; i++)
		{
			newLeaders = newLeaders + "|" + newLeadersArray[i];
		}
		setClanLeaders(newLeaders, clanID);
	}

	/**
	 * Rejoins the existing leaders and appends playerID: leaders [2] plus 8 gives "2|8", and no
	 * leaders gives "8".
	 */
	public void addClanLeaders(int playerID, int clanID)
	{

		int[] leaders = getClanLeaders(clanID);
		String leiter = "";
		for (int i = 0; i < leaders.length; i++)
		{
			if (i == 0)
				leiter = String.valueOf(leaders[0]);
			else
				leiter = leiter + "|" + leaders[i];
		}
		if (leiter.equals(""))
			leiter = String.valueOf(playerID);
		else
			leiter = leiter + "|" + playerID;
		setClanLeaders(leiter, clanID);
	}

	/**
	 * Overwrites the whole Leader column with the given string.
	 */
	private void setClanLeaders(String newLeaders, int clanID)
	{
		try
		{
			PreparedStatement preparedStatement = connect
					.prepareStatement(new StringBuilder("UPDATE ").append(database)
							.append(".clan set Leader='").append(newLeaders)
							.append("' WHERE ID='").append(clanID)
							.append("' LIMIT 1").toString());
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (final SQLException e)
		{
			close();
			try
			{
				connect();
				setClanLeaders(newLeaders, clanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * The new name is bound as a parameter; the ID is written into the SQL.
	 */
	public void setClanName(String newClanName, int clanID)
	{
		try
		{
			PreparedStatement preparedStatement = connect
					.prepareStatement(new StringBuilder("UPDATE ").append(database)
							.append(".clan set ClanName=?")
							.append(" WHERE ID='").append(clanID)
							.append("' LIMIT 1").toString());
			preparedStatement.setString(1, newClanName);
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (final SQLException e)
		{
			close();
			try
			{
				connect();
				setClanName(newClanName, clanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * ClanTag is declared varchar(4) in the table that importClan creates.
	 */
	public void setClanTag(String newClanTag, int clanID)
	{
		try
		{
			PreparedStatement preparedStatement = connect
					.prepareStatement(new StringBuilder("UPDATE ").append(database)
							.append(".clan set ClanTag=?")
							.append(" WHERE ID='").append(clanID)
							.append("' LIMIT 1").toString());
			preparedStatement.setString(1, newClanTag);
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (final SQLException e)
		{
			close();
			try
			{
				connect();
				setClanTag(newClanTag, clanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Writes the InviteIntoClanSettings value that getInviteSetting reads.
	 */
	public void setClanSetting(int playerID, int inviteSetting)
	{
		try
		{
			PreparedStatement preparedStatement = connect
					.prepareStatement(new StringBuilder("UPDATE ").append(database)
							.append(".freunde set InviteIntoClanSettings='")
							.append(inviteSetting).append("' WHERE ID='")
							.append(playerID).append("' LIMIT 1").toString());
			preparedStatement.executeUpdate();
			preparedStatement.close();
		} catch (final SQLException e)
		{
			try
			{
				close();
				connect();
				setClanSetting(playerID, inviteSetting);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Returns null when no clan has this ID or reconnecting fails.
	 */
	public String getClanTag(int pClanID)
	{
		try
		{
			ResultSet resultSet = statement.executeQuery(new StringBuilder("select ClanTag from ").append(database).append(".clan WHERE ID='").append(pClanID).append("' LIMIT 1").toString());
			if (!resultSet.next())
				return null;
			return resultSet.getString("ClanTag");
		} catch (final SQLException e)
		{
			try
			{
				close();
				connect();
				return getClanTag(pClanID);
			} catch (ClassNotFoundException | SQLException e1)
			{
				e1.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Closes each non-null field and ignores any exception, so the reconnect paths can call it on
	 * a broken connection; the fields keep their old references until connect() replaces them.
	 */
	public void close()
	{
		try
		{
			if (resultSet != null)
				resultSet.close();
			if (statement != null)
				statement.close();
			if (preparedStatement != null)
				preparedStatement.close();
			if (connect != null)
				connect.close();
		} catch (final Exception e)
		{
		}
	}
}
