// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api;

import de.lorvilia.partyandfriends.api.adapter.BukkitBungeeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.plugin.Plugin;

public class PAFExtension extends Plugin {
	private static final List<PAFExtension> EXTENSIONS = new ArrayList<>();

	public PAFExtension() {
		super(null, null);
	}

	public BukkitBungeeAdapter getAdapter() {
		return BukkitBungeeAdapter.getInstance();
	}

	public File getConfigFolder() {
		getDataFolder().mkdirs();
		return getDataFolder();
	}

	public void registerAsExtension() {
		EXTENSIONS.add(this);
	}

	@Override
	public void onDisable() {
		EXTENSIONS.remove(this);
	}
}
