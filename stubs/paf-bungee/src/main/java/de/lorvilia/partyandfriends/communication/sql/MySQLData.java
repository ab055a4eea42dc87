// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.communication.sql;

public class MySQLData {
	public final String HOST, USERNAME, PASSWORD, DATABASE, TABLE_PREFIX;
	public final int PORT;
	public final boolean USE_SSL;

	public MySQLData(String pHost, String pUsername, String pPassword, int pPort, String pDatabase, String pTablePrefix, boolean pUseSSL) {
		HOST = pHost;
		USERNAME = pUsername;
		PASSWORD = pPassword;
		PORT = pPort;
		DATABASE = pDatabase;
		TABLE_PREFIX = pTablePrefix;
		USE_SSL = pUseSSL;
	}

	public String getURL() {
		return "jdbc:mariadb://" + HOST + ":" + PORT + "/" + DATABASE + (USE_SSL ? "?sslMode=trust" : "");
	}
}
