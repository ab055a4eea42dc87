/*
 * Loads the clan configuration file, sets defaults for the maximum clan name and tag lengths,
 * saves it, and lets callers overwrite an integer setting and save at once.
 */
package de.lorvilia.partyandfriends.velocity.clan.configuration;

import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

public class DataSave extends ConfigurationCreator {
	public DataSave(File pFile) throws IOException {
		super(pFile, ClansMain.getInstance(), true);
		copyFromJar();
		readFile();
		loadDefaultValues();
		saveFile();
	}

	private void loadDefaultValues() {
		set("MaxLengthClanName", 16);
		set("MaxLengthClanTag", 4);
	}

	/**
	 * The file is saved on every call, so an IOException leaves the change written only in memory.
	 */
	public void setValue(String pIdentifier, int pValue) throws IOException {
		setOverwrite(pIdentifier, pValue);
		saveFile();
	}
}
