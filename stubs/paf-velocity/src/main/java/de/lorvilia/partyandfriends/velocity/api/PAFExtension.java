// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api;

import de.lorvilia.partyandfriends.velocity.main.Main;
import de.lorvilia.partyandfriends.velocity.main.PAFPlugin;

import java.io.File;
import java.nio.file.Path;

public abstract class PAFExtension extends PAFPluginBase {
	private final Path FOLDER;

	public PAFExtension(Path pFolder) {
		FOLDER = pFolder;
	}

	public abstract void onEnable();

	public abstract String getName();

	public File getConfigFolder() {
		File folder = FOLDER.toFile();
		folder.mkdirs();
		return folder;
	}

	public void registerAsExtension() {
		((PAFPlugin) Main.getInstance()).getExtensions().add(this);
	}
}
