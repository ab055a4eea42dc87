/*
 * Plugin entry that wires up the clan extension for BungeeCord. onEnable stores the instance in
 * the static clanManager and loads config and messages. It then opens ClanConnect with the MySQL
 * settings from Main's config, reads the clan prefix, and registers commands and the join
 * listener. Load and connect failures are only printed, so enabling goes on with whatever
 * succeeded.
 */
package de.lorvilia.partyandfriends.clan;

import de.lorvilia.partyandfriends.clan.commands.CC;
import de.lorvilia.partyandfriends.clan.commands.ClanCommands;
import de.lorvilia.partyandfriends.clan.listener.OnJoin;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriends.utilities.ClanConfig;
import de.lorvilia.partyandfriends.utilities.ClanMessages;

import java.io.IOException;
import java.sql.SQLException;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;

public class ClanManager extends Plugin
{
	/**
	 * Static handle that other classes use; it is set at the start of onEnable and is null before
	 * that.
	 */
	public static ClanManager clanManager;

	private ClanConnect clanConnect;
	private Configuration config;
	private Configuration messages;
	private String clanPrefix;

	@Override
	public void onEnable()
	{
		clanManager = this;
		clanConnect = new ClanConnect();
		try
		{
			setConfig(ClanConfig.loadConfig());
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		try
		{
			setMessages(ClanMessages.loadMessages());
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		try
		{
			getConnection()
					.firstConnect(
							Main.getInstance()
									.getConfig()
									.getString(
											"MySQL.Host"),
							Main.getInstance()
									.getConfig()
									.getString(
											"MySQL.Username"),
							Main.getInstance()
									.getConfig()
									.getString(
											"MySQL.Password"),
							Main.getInstance()
									.getConfig().getInt(
											"MySQL.Port"),
							Main.getInstance()
									.getConfig()
									.getString(
											"MySQL.Database"));
		} catch (ClassNotFoundException | SQLException e)
		{
			e.printStackTrace();
		}
		// Needs the config from the step above; if ClanConfig.loadConfig threw, config is still
		// null here.
		clanPrefix = getConfig().getString("General.ClanPrefix");
		registerCommands();
		registerListeners();
		System.out.println("[Clans] Clans extension for Party and Friends loaded.");
	}

	private void registerCommands()
	{
		BungeeCord.getInstance().getPluginManager().registerCommand(this,
				new ClanCommands());
		// CC is registered unless Commands.CC.Disable equals "true", compared case-insensitively.
		if (!getConfig().getString("Commands.CC.Disable").equalsIgnoreCase(
				"true"))
			BungeeCord.getInstance().getPluginManager().registerCommand(this,
					new CC());
	}

	private void registerListeners()
	{
		BungeeCord.getInstance().getPluginManager()
				.registerListener(this, new OnJoin());
	}

	@Override
	public void onDisable()
	{
	}

	public Configuration getMessages()
	{
		return messages;
	}

	public ClanConnect getConnection()
	{
		return clanConnect;
	}

	public Configuration getConfig()
	{
		return config;
	}

	public void setConfig(Configuration config)
	{
		this.config = config;
	}

	public void setMessages(Configuration pMessages)
	{
		messages = pMessages;
	}

	public String getClanPrefix()
	{
		return clanPrefix;
	}
}
