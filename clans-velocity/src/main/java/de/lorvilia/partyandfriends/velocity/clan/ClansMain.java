/*
 * Entry point of the clans extension. onEnable stores the static instance and, when the PAFPlugin
 * class loads, runs Checker; a failed check or any other exception prints the loading error and
 * stops. Otherwise enable loads the YAML files, opens ClansConnection, reads the clan prefix,
 * creates the ClansManager singleton, registers the commands and the account-delete listener, and
 * finally registers the extension. The getters return what enable set, so they are null until it
 * has run.
 */
package de.lorvilia.partyandfriends.velocity.clan;

import com.velocitypowered.api.command.Command;
import com.velocitypowered.api.proxy.ProxyServer;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.commands.CC;
import de.lorvilia.partyandfriends.velocity.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.velocity.clan.commands.clanadmin.ClanAdmin;
import de.lorvilia.partyandfriends.velocity.clan.configuration.ClanConfigLoader;
import de.lorvilia.partyandfriends.velocity.clan.configuration.ClanMessages;
import de.lorvilia.partyandfriends.velocity.clan.configuration.DataSave;
import de.lorvilia.partyandfriends.velocity.clan.configuration.ForbiddenText;
import de.lorvilia.partyandfriends.velocity.clan.listener.OnAccountDeleteEvent;
import de.lorvilia.partyandfriends.velocity.clan.manager.ClansConnection;
import de.lorvilia.partyandfriends.velocity.main.Checker;
import de.lorvilia.partyandfriends.velocity.main.Main;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.List;

/**
 * The clans extension of the Velocity core: loads its files, opens the database, then registers
 * /clan, /cc and /clanadmin with the proxy.
 */
public class ClansMain extends PAFExtension {
	/**
	 * Set at the start of onEnable, before the check, so it is non-null even when enable never
	 * runs.
	 */
	private static ClansMain instance;
	private final ProxyServer PROXY_SERVER;
	private ConfigurationCreator config;
	private ConfigurationCreator messages;
	private ForbiddenText forbiddenText;
	private DataSave dataSave;
	private ClansConnection connection;
	/**
	 * ClanSubCommand's constructor reads this, so a sub command built before it is assigned would
	 * get null.
	 */
	private String clanPrefix;

	public ClansMain(ProxyServer pProxyServer, Path pFolder) {
		super(pFolder);
		PROXY_SERVER = pProxyServer;
	}

	public static ClansMain getInstance() {
		return instance;
	}

	public void onEnable() {
		instance = this;
		try {
			try {
				// A ClassNotFoundException is swallowed, so when that class is absent no check
				// runs and enable follows. Other exceptions reach the outer catch and stop the
				// start.
				Class.forName("de.lorvilia.partyandfriends.velocity.main.PAFPlugin");
				Checker checker = new Checker();
				if (checker.checkFailed()) {
					sendLoadingError();
					return;
				}
			} catch (ClassNotFoundException ignored) {

			}
		} catch (Exception exception) {
			sendLoadingError();
			return;
		}
		enable();
	}

	private void enable() {
		// The files must load first because the prefix and registerCommands read config. An
		// IOException or SQLException is only printed, which skips every later step and leaves the
		// remaining fields null.
		try {
			loadFiles();
			connection = new ClansConnection(Main.getInstance().getGeneralConfig());
			clanPrefix = config.getString("General.ClanPrefix");
			new ClansManager();
			registerCommands();
			BukkitBungeeAdapter.getInstance().registerListener(new OnAccountDeleteEvent(), this);
			registerAsExtension();
		} catch (IOException | SQLException e) {
			e.printStackTrace();
		}
	}

	private void loadFiles() throws IOException {
		config = new ClanConfigLoader(this, new File(getConfigFolder(), "config.yml"));
		messages = new ClanMessages(new File(getConfigFolder(), "messages.yml"), this);
		// data.yml supplies MaxLengthClanName and MaxLengthClanTag to RenameClanCommands.
		// forbiddentext.yml supplies IgnoreCase and ForbiddenText.
		dataSave = new DataSave(new File(getConfigFolder(), "data.yml"));
		forbiddenText = new ForbiddenText(new File(getConfigFolder(), "forbiddentext.yml"), this);
	}

	private void registerCommands() {
		// /clan is registered unconditionally. /cc and /clanadmin are skipped when their
		// Deactivated flag is set.
		register(new ClanCommands(config.getStringList("General.Clan.Names"), config.getString("General.Clan.Permissions"), clanPrefix), config.getStringList("General.Clan.Names"));
		if (!config.getBoolean("General.CC.Deactivated"))
			register(new CC(config.getStringList("General.CC.Names"), "", clanPrefix), config.getStringList("General.CC.Names"));
		if (!config.getBoolean("AdminCommands.TopCommand.Deactivated"))
			register(new ClanAdmin(), config.getStringList("AdminCommands.TopCommand.Names"));
	}

	private void register(Command pCommand, List<String> pNames) {
		// The first configured name becomes the command and the rest become aliases, so names
		// [clan, c] register clan with alias c. An empty list makes get(0) throw
		// IndexOutOfBoundsException.
		PROXY_SERVER.getCommandManager().register(pNames.get(0), pCommand, pNames.subList(1, pNames.size()).toArray(new String[0]));
	}

	private void sendLoadingError() {
		System.out.println("\u00a7cThe extended version of Party and Friends is needed inorder to use Clans or an illegal modified version was used.");
	}

	@Override
	public String getName() {
		return "Clans";
	}

	public ConfigurationCreator getConfig() {
		return config;
	}

	public ConfigurationCreator getMessages() {
		return messages;
	}

	public ForbiddenText getForbiddenText() {
		return forbiddenText;
	}

	public DataSave getDataSave() {
		return dataSave;
	}

	public ClansConnection getConnection() {
		return connection;
	}

	public String getClanPrefix() {
		return clanPrefix;
	}
}
