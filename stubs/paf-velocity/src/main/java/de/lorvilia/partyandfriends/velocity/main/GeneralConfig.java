// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.main;

import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

public class GeneralConfig extends ConfigurationCreator {
	public GeneralConfig(File pFile) throws IOException {
		super(pFile, null, true);
		readFile();
		loadDefaultValues();
		saveFile();
	}

	private void loadDefaultValues() {
		set("MySQL.Host", "localhost");
		set("MySQL.Port", 3306);
		set("MySQL.Username", "paf");
		set("MySQL.Password", "paf");
		set("MySQL.Database", "paf");
		set("MySQL.TablePrefix", "fr_");
		set("General.Time.Format", "dd.MM.yyyy HH:mm");
		set("General.Time.LanguageTag", "en-GB");
	}
}
