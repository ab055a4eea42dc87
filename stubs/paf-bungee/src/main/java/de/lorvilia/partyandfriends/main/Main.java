// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.main;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.api.events.communication.spigot.CreatingMenuEvent;
import de.lorvilia.partyandfriends.api.events.communication.spigot.SendDataPlayerEvent;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.api.party.PartyManager;
import de.lorvilia.partyandfriends.api.party.PlayerParty;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.pafplayers.manager.PAFPlayerManagerMySQL;
import de.lorvilia.partyandfriends.pafplayers.mysql.PAFPlayerMySQL;
import de.lorvilia.partyandfriends.party.command.PartyCommand;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.utilities.LanguageConfiguration;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.event.EventHandler;

import stubs.bungeecord.BungeeHost;

/**
 * The core plugin: config (MySQL.*), messages, the player table, /friend and /party.
 */
public class Main extends Plugin implements Listener {
	private static Main instance;
	private Configuration config;
	private LanguageConfiguration messages;
	private Connection connection;

	public Main() {
		super(null, null);
		instance = this;
	}

	public static Main getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		try {
			ConfigurationCreator creator = new ConfigurationCreator(new File(getDataFolder(), "config.yml"), null);
			creator.set("MySQL.Host", "localhost");
			creator.set("MySQL.Port", 3306);
			creator.set("MySQL.Username", "paf");
			creator.set("MySQL.Password", "paf");
			creator.set("MySQL.Database", "paf");
			creator.set("MySQL.TablePrefix", "fr_");
			creator.set("MySQL.Pool.MinPoolSize", 1);
			creator.set("MySQL.Pool.MaxPoolSize", 4);
			creator.set("MySQL.Pool.InitialPoolSize", 1);
			creator.set("General.Time.Format", "dd.MM.yyyy HH:mm");
			creator.set("General.Time.LanguageTag", "en-US");
			creator.saveFile();
			config = creator.getCreatedConfiguration();
			messages = new LanguageConfiguration(new File(getDataFolder(), "messages.yml"), null);
			messages.loadCoreDefaults();
			connection = DriverManager.getConnection("jdbc:mariadb://" + config.getString("MySQL.Host") + ":" + config.getInt("MySQL.Port") + "/"
					+ config.getString("MySQL.Database"), config.getString("MySQL.Username"), config.getString("MySQL.Password"));
			new PAFPlayerManagerMySQL(connection, config.getString("MySQL.TablePrefix"));
		} catch (IOException | SQLException e) {
			throw new IllegalStateException(e);
		}
		new PartyManager();
		getProxy().getPluginManager().registerCommand(this, new Friends());
		getProxy().getPluginManager().registerCommand(this, new PartyCommand());
		getProxy().getPluginManager().registerListener(this, this);
		BungeeHost.MENU_HANDLER = this::sendFriendData;
	}

	@EventHandler
	public void onJoin(PostLoginEvent pEvent) {
		PAFPlayerManager.getInstance().getPlayer(pEvent.getPlayer());
	}

	@EventHandler
	public void onQuit(PlayerDisconnectEvent pEvent) {
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer(pEvent.getPlayer());
		PlayerParty party = player.getParty();
		if (party != null)
			party.leaveParty(player);
		((PAFPlayerMySQL) player.getPAFPlayer()).setLastOnline(System.currentTimeMillis());
	}

	/**
	 * The GUI asks for a menu: a CreatingMenuEvent first (cancelled: the menu is opened otherwise, e.g. as a form), then the data of
	 * each friend travels in a SendDataPlayerEvent and the menu would open.
	 */
	private void sendFriendData(net.md_5.bungee.api.connection.ProxiedPlayer pPlayer, String pMenu) {
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer(pPlayer);
		if (getProxy().getPluginManager().callEvent(new CreatingMenuEvent(player, pMenu)).isCancelled())
			return;
		JsonArray friends = new JsonArray();
		for (PAFPlayer friend : player.getFriends()) {
			JsonObject data = new JsonObject();
			data.addProperty("name", friend.getName());
			getProxy().getPluginManager().callEvent(new SendDataPlayerEvent(true, data, friend, player));
			friends.add(data);
		}
		player.sendMessage("menu " + pMenu + " would open with " + friends);
	}

	public Configuration getConfig() {
		return config;
	}

	public Configuration getGeneralConfig() {
		return config;
	}

	public LanguageConfiguration getMessages() {
		return messages;
	}
}
