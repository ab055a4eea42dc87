// Stand-in of the PAF core (Spigot edition): the core plugin (fields a and b stay declared and null) (written from the callers in this repo).
package de.lorvilia.partyandfriends.main;

import de.lorvilia.partyandfriends.api.events.communication.spigot.CreatingMenuEvent;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.main.commands.PAFAdminCommand;
import de.lorvilia.partyandfriends.party.PartyManager;
import de.lorvilia.partyandfriends.party.command.PartyCommand;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import stubs.bukkit.BukkitHost;

public class PAFPlugin extends Main implements Listener {
	private String a;
	private String b;
	private Connection connection;

	@Override
	public void onEnable() {
		instance = this;
		loadDefaultValues();
		new PAFPlayerManager(getConfig().getString("MySQL.TablePrefix"));
		new PartyManager();
		partyCommand = new PartyCommand();
		getServer().getCommandMap().register(getName(), partyCommand);
		getServer().getCommandMap().register(getName(), new Friends());
		getServer().getCommandMap().register(getName(), new PAFAdminCommand());
		getServer().getPluginManager().registerEvents(this, this);
		BukkitHost.getInstance().registerAction("menu", (pPlayer, pMenu) -> {
			CreatingMenuEvent event = new CreatingMenuEvent(PAFPlayerManager.getInstance().getPlayer(pPlayer), pMenu.trim());
			getServer().getPluginManager().callEvent(event);
			if (!event.isCancelled())
				pPlayer.sendMessage("(inventory menu " + pMenu.trim() + " opens)");
		});
	}

	private void loadDefaultValues() {
		getConfig().addDefault("MySQL.Host", "localhost");
		getConfig().addDefault("MySQL.Port", 3306);
		getConfig().addDefault("MySQL.Username", "paf");
		getConfig().addDefault("MySQL.Password", "paf");
		getConfig().addDefault("MySQL.Database", "paf");
		getConfig().addDefault("MySQL.TablePrefix", "fr_");
		getConfig().addDefault("Inventories.MainMenuMenuBar.GlowIfCurrentMenu", true);
		getConfig().addDefault("Inventories.MainMenuMenuBar.DoNotShowItemIfCurrentMenu", false);
		getConfig().addDefault("Inventories.SettingsMenu.CloseSettingsInventoryAutomatically", false);
		getConfig().addDefault("General.Compatibility.ResetCursorOnMenuSwitch", false);
		getConfig().addDefault("General.SkinHeadDownload", true);
		getConfig().addDefault("General.Time.Format", "dd.MM.yyyy HH:mm");
		getConfig().addDefault("General.Time.LanguageTag", "en-US");
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	/**
	 * The core's database connection (MySQL.* keys), opened again when it was lost.
	 */
	public Connection getConnection() throws SQLException {
		if (connection == null || !connection.isValid(2))
			connection = DriverManager.getConnection("jdbc:mariadb://" + getConfig().getString("MySQL.Host") + ":"
					+ getConfig().getInt("MySQL.Port") + "/" + getConfig().getString("MySQL.Database"),
					getConfig().getString("MySQL.Username"), getConfig().getString("MySQL.Password"));
		return connection;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent pEvent) {
		PAFPlayerManager.getInstance().getPlayer(pEvent.getPlayer());
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent pEvent) {
		PartyManager.getInstance().leave(PAFPlayerManager.getInstance().getPlayer(pEvent.getPlayer()));
		PAFPlayerManager.getInstance().setLastOnline(PAFPlayerManager.getInstance().getPlayer(pEvent.getPlayer()));
	}
}
