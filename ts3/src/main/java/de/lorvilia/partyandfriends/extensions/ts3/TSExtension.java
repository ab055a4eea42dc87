/*
 * Connects the proxy to a TeamSpeak server query and plugs TeamSpeak features into the friend and
 * party commands. onEnable first runs a plugin check; on success it sets the static instance,
 * loads config and messages, opens the query connection, then builds managers, commands, listeners
 * and settings. Those later parts read the config and API back through getInstance(). An
 * SQLException while building managers skips the remaining registrations, but registerAsExtension
 * still runs. onDisable closes the query connection.
 */
package de.lorvilia.partyandfriends.extensions.ts3;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.api.friends.abstractcommands.FriendSubCommand;
import de.lorvilia.partyandfriends.communication.sql.MySQLData;
import de.lorvilia.partyandfriends.communication.sql.pool.PoolData;
import de.lorvilia.partyandfriends.extensions.ts3.api.channel.TS3ChannelManager;
import de.lorvilia.partyandfriends.extensions.ts3.api.command.ts3.TS3CommandManager;
import de.lorvilia.partyandfriends.extensions.ts3.api.user.TS3UserManager;
import de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.friends.subcommands.TeamSpeakFriendCommand;
import de.lorvilia.partyandfriends.extensions.ts3.commands.bungee.party.subcommands.PartyChannelCommand;
import de.lorvilia.partyandfriends.extensions.ts3.commands.ts3.auth.AuthTS3Command;
import de.lorvilia.partyandfriends.extensions.ts3.communication.SpigotCommunication;
import de.lorvilia.partyandfriends.extensions.ts3.configuration.TS3Configuration;
import de.lorvilia.partyandfriends.extensions.ts3.configuration.TS3Messages;
import de.lorvilia.partyandfriends.extensions.ts3.listeners.TSOnlineStatusChangedListener;
import de.lorvilia.partyandfriends.extensions.ts3.settings.GetNotifiedOnlineStatusChangedSetting;
import de.lorvilia.partyandfriends.extensions.ts3.settings.ShowTSChannelSetting;
import de.lorvilia.partyandfriends.extensions.ts3.textreplacer.TsInfoTextReplacer;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.friends.subcommands.FriendList;
import de.lorvilia.partyandfriends.friends.subcommands.Settings;
import de.lorvilia.partyandfriends.main.Checker;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.party.command.PartyCommand;
import com.github.theholywaffle.teamspeak3.TS3Api;
import com.github.theholywaffle.teamspeak3.TS3ApiAsync;
import com.github.theholywaffle.teamspeak3.TS3Config;
import com.github.theholywaffle.teamspeak3.TS3Query;
import de.lorvilia.partyandfriends.utilities.LanguageConfiguration;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.config.Configuration;

public class TSExtension extends PAFExtension {

	/**
	 * Set in onEnable only after the checks pass; TS3CommandManager's constructor calls
	 * getInstance().getApi(), so it must be set before managers are built.
	 */
	private static TSExtension instance;
	private Configuration config;
	private LanguageConfiguration messages;
	private TS3Query query;
	/**
	 * The query client's own id from whoAmI; TS3CommandManager compares message senders against it
	 * so the extension ignores its own messages.
	 */
	private int clientId;
	private TS3Api api;
	private TS3ApiAsync asyncApi;

	public static TSExtension getInstance() {
		return instance;
	}

	public void onEnable() {
		try {
			// Fails if the main plugin instance is not available
			Main.getInstance().getClass();
			String key = "key:xzdnjfpdsofmuj:5554dfjkiue";
			if (!"key:xzdnjfpdsofmuj:5554dfjkiue".equals(key)) {
				printOutAuthError();
				return;
			}
			// The Checker runs only when the PAFPlugin class can be loaded; a
			// ClassNotFoundException skips the check silently and startup continues.
			try {
				Class.forName("de.lorvilia.partyandfriends.main.PAFPlugin");
				Checker checker = new Checker();
				if (checker.checkFailed()) {
					printOutAuthError();
					return;
				}
			} catch (ClassNotFoundException ignored) {
			}
		} catch (NoSuchFieldError e) {
			printOutAuthError();
			return;
		}
		instance = this;
		// Must run before initTS3API, which reads the TSQuery keys from config; an IOException
		// here is only printed and leaves config null.
		loadConfiguration();
		initTS3API();
		try {
			// initManagers must come before registerCommands, which uses
			// TS3CommandManager.getInstance(); an SQLException from the user manager's pool setup
			// skips all following steps in this block.
			initManagers();
			initTextReplacer();
			registerCommands();
			registerListeners();
			registerSettings();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		registerAsExtension();
	}

	/**
	 * getSubCommand returns null when FriendList is not registered, and then no replacer is added.
	 */
	private void initTextReplacer() {
		FriendList friendsCommandFriendList = (FriendList) Friends.getInstance().getSubCommand(FriendList.class);
		if (friendsCommandFriendList != null) {
			friendsCommandFriendList.registerTextReplacer(new TsInfoTextReplacer());
		}
	}

	private void registerListeners() {
		new TSOnlineStatusChangedListener();
		getProxy().getPluginManager().registerListener(this, new SpigotCommunication());
	}

	private void registerSettings() {
		// Without a registered Settings subcommand no settings are added; otherwise each setting
		// is added only when its Enabled flag in config is true.
		FriendSubCommand settingsCommand = Friends.getInstance().getSubCommand(Settings.class);
		if (settingsCommand == null) {
			return;
		}
		if (config.getBoolean("Settings.Friends.ShowTSChannel.Enabled")) {
			((Settings) settingsCommand).registerSetting(new ShowTSChannelSetting());
		}
		if (config.getBoolean("Settings.Friends.GetNotifiedOnlineStatusChanged.Enabled")) {
			((Settings) settingsCommand)
					.registerSetting(new GetNotifiedOnlineStatusChangedSetting());
		}
	}

	/**
	 * The TeamSpeak auth command and the friend TS subcommand are always registered, while the
	 * party move-to-leader subcommand depends on its Enabled flag; names, priorities and
	 * permissions come from config and usage text from messages.
	 */
	private void registerCommands() {
		TS3CommandManager.getInstance().registerCommand(new AuthTS3Command(config.getStringList("Commands.TS.Auth.Names")));
		Friends.getInstance().addCommand(new TeamSpeakFriendCommand(config.getStringList("Commands.Bungee.TS.Names"),
				config.getInt("Commands.Bungee.TS.Priority"),
				messages.getString("Bungee.Commands.Friends.TopTS.CommandUsage"),
				config.getString("Commands.Bungee.TS.Permission")));
		if (config.getBoolean("Commands.Bungee.Party.MoveToLeaderTS.Enabled"))
			PartyCommand.getInstance().addCommand(new PartyChannelCommand(config.getStringList("Commands.Bungee.Party.MoveToLeaderTS.Names"),
					config.getInt("Commands.Bungee.Party.MoveToLeaderTS.Priority"),
					messages.getString("Bungee.Commands.Party.SubCommands.MoveToLeaderTS.CommandUsage"),
					config.getString("Commands.Bungee.Party.MoveToLeaderTS.Permission")));
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onDisable() {
		// The superclass shutdown runs first; the query is closed afterwards.
		super.onDisable();
		// query is assigned right after the connection is made, so a failed login or server
		// selection still leaves it to exit here; a failed connection leaves nothing.
		if (query != null)
			query.exit();
	}

	private void loadConfiguration() {
		try {
			// Both files live in this extension's config folder; config keeps only the built
			// Configuration, while messages keeps the LanguageConfiguration wrapper.
			config = new TS3Configuration(new File(getConfigFolder(), "config.yml"), this).getCreatedConfiguration();
			messages = new TS3Messages(new File(getConfigFolder(), "messages.yml"), this);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void initManagers() throws SQLException {
		// Created first so its constructor can register TeamSpeak event listeners on the API that
		// initTS3API already set up.
		new TS3CommandManager();
		// Host, credentials, port, database and table prefix come from the main plugin's config,
		// but UseSSL is read from this extension's config.
		MySQLData mySQLData = new MySQLData(Main.getInstance().getConfig().getString("MySQL.Host"),
				Main.getInstance().getConfig().getString("MySQL.Username"),
				Main.getInstance().getConfig().getString("MySQL.Password"),
				Main.getInstance().getConfig().getInt("MySQL.Port"),
				Main.getInstance().getConfig().getString("MySQL.Database"),
				Main.getInstance().getConfig().getString("MySQL.TablePrefix"),
				getConfig().getBoolean("MySQL.UseSSL"));
		PoolData poolData = new PoolData(Main.getInstance().getConfig().getInt("MySQL.Pool.MinPoolSize"),
				Main.getInstance().getConfig().getInt("MySQL.Pool.MaxPoolSize"),
				Main.getInstance().getConfig().getInt("MySQL.Pool.InitialPoolSize"));
		new TS3UserManager(mySQLData, poolData);
		new TS3ChannelManager();
	}

	/**
	 * Two views of one query connection are set up: the sync API logs in, selects the virtual
	 * server, sets the nickname and fetches clientId, then the async API repeats login, server
	 * selection and nickname with the same config values.
	 */
	private void initTS3API() {
		TS3Config ts3Config = new TS3Config();
		ts3Config.setHost(this.config.getString("TSQuery.Host"));
		ts3Config.setQueryPort(this.config.getInt("TSQuery.Port"));
		TS3Query localQuery = new TS3Query(ts3Config);
		localQuery.connect();
		query = localQuery;
		api = localQuery.getApi();
		api.login(this.config.getString("TSQuery.Login.Name"), this.config.getString("TSQuery.Login.Password"));
		api.selectVirtualServerById(this.config.getInt("TSQuery.VirtualServerId"));
		api.setNickname(getConfig().getString("TSQuery.NickName"));
		clientId = api.whoAmI().getId();
		asyncApi = localQuery.getAsyncApi();
		asyncApi.login(this.config.getString("TSQuery.Login.Name"), this.config.getString("TSQuery.Login.Password"));
		asyncApi.selectVirtualServerById(this.config.getInt("TSQuery.VirtualServerId"));
		asyncApi.setNickname(getConfig().getString("TSQuery.NickName"));
		// This flag is read from the messages file, not from config.
		if (getMessages().getCreatedConfiguration().getBoolean("TS.StartUP.ShowMessage"))
			asyncApi.sendServerMessage(messages.getString("TS.StartUP.Message"));
	}

	public Configuration getConfig() {
		return config;
	}

	/**
	 * Returns the same object as getConfig().
	 */
	public Configuration getGeneralConfig() {
		return config;
	}

	public int getClientId() {
		return clientId;
	}

	public TS3Api getApi() {
		return api;
	}

	/**
	 * Printed to the proxy console in dark red whenever a startup check fails.
	 */
	private void printOutAuthError() {
		ProxyServer.getInstance().getConsole().sendMessage(new TextComponent(
				ChatColor.DARK_RED + "You need to use the extended version of Party and Friends " +
						"in order to use this extension."));
	}

	public LanguageConfiguration getMessages() {
		return messages;
	}

	public TS3ApiAsync getAsyncApi() {
		return asyncApi;
	}
}
