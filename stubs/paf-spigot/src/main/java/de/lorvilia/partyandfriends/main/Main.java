// Stand-in of the PAF core (Spigot edition): the core's main plugin type (written from the callers in this repo).
package de.lorvilia.partyandfriends.main;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.party.command.PartyCommand;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.config.Configuration;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class Main extends JavaPlugin {
	protected static PAFPlugin instance;
	protected final List<PAFExtension> EXTENSIONS = new ArrayList<>();
	protected PartyCommand partyCommand;

	@SuppressWarnings("unchecked")
	public static <T extends Main> T getInstance() {
		return (T) instance;
	}

	@Override
	public File getFile() {
		return super.getFile();
	}

	public Configuration getGeneralConfig() {
		Configuration config = new Configuration();
		for (String key : getConfig().getKeys(true))
			if (!(getConfig().get(key) instanceof Map))
				config.set(key, getConfig().get(key));
		return config;
	}

	public abstract Connection getConnection() throws SQLException;

	public void registerExtension(PAFExtension pExtension) {
		EXTENSIONS.add(pExtension);
	}

	public PartyCommand getPartyCommand() {
		return partyCommand;
	}

	public List<PAFExtension> getExtensions() {
		return EXTENSIONS;
	}
}
