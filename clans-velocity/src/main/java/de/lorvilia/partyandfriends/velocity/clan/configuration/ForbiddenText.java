/*
 * Loads the forbidden-text configuration and writes its defaults back to the file. When IgnoreCase
 * is on, it keeps the list in lower case in memory.
 */
package de.lorvilia.partyandfriends.velocity.clan.configuration;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ForbiddenText extends ConfigurationCreator {
	public ForbiddenText(File pFile, PAFExtension pPlugin) throws IOException {
		super(pFile, pPlugin, true);
		readFile();
		loadDefaults();
		saveFile();
		// This runs after saveFile, so the file keeps the entries as written. Locale.ROOT makes
		// lower-casing the same on every system locale.
		if (getBoolean("IgnoreCase")) {
			List<String> lowerCaseTexts = new ArrayList<>();
			for (String text : getStringList("ForbiddenText")) {
				lowerCaseTexts.add(text.toLowerCase(Locale.ROOT));
			}
			setOverwrite("ForbiddenText", lowerCaseTexts);
		}
	}

	private void loadDefaults() {
		set("IgnoreCase", true);
		set("ForbiddenText",
				new String[] { "&", "<", ">", "/", "!", "\"", "$", "%", "\\", "(", ")", "=", "?", "´", "`", "+", "#",
						"*", "'", "^", "卐", "sucker" });
	}

}
