// Stand-in of the PAF core (Spigot edition): the core's main plugin type (written from the callers in this repo).
package de.lorvilia.partyandfriends.main;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.party.command.PartyCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Main extends JavaPlugin {
	protected static PAFPlugin instance;
	protected final List<PAFExtension> EXTENSIONS = new ArrayList<>();
	protected PartyCommand partyCommand;

	public static PAFPlugin getInstance() {
		return instance;
	}

	@Override
	public File getFile() {
		return super.getFile();
	}

	public FileConfiguration getGeneralConfig() {
		return getConfig();
	}

	public PartyCommand getPartyCommand() {
		return partyCommand;
	}

	public List<PAFExtension> getExtensions() {
		return EXTENSIONS;
	}
}
