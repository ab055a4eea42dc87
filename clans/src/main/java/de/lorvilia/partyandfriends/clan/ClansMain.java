/*
 * Starts the clans extension. When the core's PAFPlugin class is on the classpath, Checker has to
 * pass first. enable then loads the clan config files, opens ClanConnection with the core's MySQL
 * settings, builds ClansManager, and registers the commands, the GUI if present, the
 * account-delete listener and the extension itself. The getters give later code the objects loaded
 * here.
 */
package de.lorvilia.partyandfriends.clan;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.clan.api.ClansManager;
import de.lorvilia.partyandfriends.clan.clans.ClanConnection;
import de.lorvilia.partyandfriends.clan.commands.CC;
import de.lorvilia.partyandfriends.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.clan.commands.clanadmin.ClanAdmin;
import de.lorvilia.partyandfriends.clan.configuration.ClanConfigLoader;
import de.lorvilia.partyandfriends.clan.configuration.ClanMessages;
import de.lorvilia.partyandfriends.clan.configuration.DataSave;
import de.lorvilia.partyandfriends.clan.configuration.ForbiddenText;
import de.lorvilia.partyandfriends.clan.gui.ClanGUILoader;
import de.lorvilia.partyandfriends.clan.listener.OnAccountDeleteEvent;
import de.lorvilia.partyandfriends.main.Checker;
import de.lorvilia.partyandfriends.main.Main;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * The clans extension: a Bukkit plugin and an extension of the core.
 */
public class ClansMain extends PAFExtension {
	private static ClansMain instance;
	private ClanConfigLoader config;
	private ClanMessages messages;
	private ForbiddenText forbiddenText;
	private DataSave dataSave;
	private ClanConnection connection;
	private String clanPrefix;

	public static ClansMain getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		try {
			// The Checker step runs only when this class can be loaded. Without it, enabling goes
			// straight on.
			Class.forName("de.lorvilia.partyandfriends.main.PAFPlugin");
			Checker checker = new Checker();
			if (checker.checkFailed()) {
				printOutAuthError();
				// Returning here skips enable entirely, so no instance, files or commands exist.
				return;
			}
		} catch (ClassNotFoundException ignored) {
		}
		enable();
	}

	private void enable() {
		// instance is set first, so getInstance already answers while enable runs, and it stays
		// set even if loading fails below.
		instance = this;
		try {
			loadConfiguration();
			FileConfiguration coreConfig = Main.getInstance().getConfig();
			connection = new ClanConnection(coreConfig.getString("MySQL.Host"), coreConfig.getInt("MySQL.Port"),
					coreConfig.getString("MySQL.Database"), coreConfig.getString("MySQL.Username"),
					coreConfig.getString("MySQL.Password"), coreConfig.getString("MySQL.TablePrefix"));
		} catch (IOException | SQLException e) {
			e.printStackTrace();
			// On a file or database failure, ClansManager, commands, listener and extension
			// registration are all skipped.
			return;
		}
		new ClansManager();
		registerCommands();
		try {
			// The GUI is loaded only if the GUI plugin's API class can be found.
			Class.forName("de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI");
			ClanGUILoader.load(this);
		} catch (ClassNotFoundException ignored) {
		}
		// Account deletions in the core are passed to OnAccountDeleteEvent through the adapter.
		BukkitBungeeAdapter.getInstance().registerListener(new OnAccountDeleteEvent(), this);
		registerAsExtension();
	}

	private void loadConfiguration() throws IOException {
		config = new ClanConfigLoader(this, new File(getConfigFolder(), "config.yml"));
		// clanPrefix is read once here and then passed to each command.
		clanPrefix = config.getString("General.ClanPrefix");
		messages = new ClanMessages(new File(getConfigFolder(), "messages.yml"), this);
		forbiddenText = new ForbiddenText(new File(getConfigFolder(), "forbiddentext.yml"), this);
		dataSave = new DataSave(new File(getConfigFolder(), "data.yml"));
	}

	/**
	 * ClanCommands comes before CC, which takes its Chat.
	 */
	private void registerCommands() {
		CommandMap commandMap = getServer().getCommandMap();
		// CC below reads its permission from General.Clan.Permissions too, not from a key of its
		// own.
		commandMap.register(getName(), new ClanCommands(config.getStringList("General.Clan.Names"), config.getString("General.Clan.Permissions"), clanPrefix));
		if (!config.getBoolean("General.CC.Deactivated"))
			commandMap.register(getName(), new CC(config.getStringList("General.CC.Names"), config.getString("General.Clan.Permissions"), clanPrefix));
		if (!config.getBoolean("AdminCommands.TopCommand.Deactivated"))
			commandMap.register(getName(), new ClanAdmin(config.getStringList("AdminCommands.TopCommand.Names").toArray(new String[0])));
	}

	private void printOutAuthError() {
		// §4 is the Minecraft colour code that makes the line dark red.
		Bukkit.getConsoleSender().sendMessage("§4You need to use the extended version of the core plugin in order to use this extension.");
	}

	@Override
	public FileConfiguration getConfig() {
		// This returns the clan ConfigLoader, so callers see config.yml from this extension's
		// folder.
		return config;
	}

	public ClanMessages getMessages() {
		return messages;
	}

	public ForbiddenText getForbiddenText() {
		return forbiddenText;
	}

	public DataSave getDataSave() {
		return dataSave;
	}

	public String getClanPrefix() {
		return clanPrefix;
	}

	public ClanConnection getConnection() {
		return connection;
	}
}
