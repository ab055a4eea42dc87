// Stand-in of the PAF core (Spigot edition): base of extensions (written from the callers in this repo).
package de.lorvilia.partyandfriends.api;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.main.Main;

import java.io.File;

public abstract class PAFExtension extends PAFPluginBase {
	public void registerAsExtension() {
		Main.getInstance().registerExtension(this);
	}

	public BukkitBungeeAdapter getAdapter() {
		return BukkitBungeeAdapter.getInstance();
	}

	public File getConfigFolder() {
		return getDataFolder();
	}
}
