/*
 * Reports whether the running plugin fails two checks, returning true on failure. checkFailed
 * reads the private String fields "a" and "b" of the plugin instance by reflection. It requires
 * "a" to be a number above 1 and "b" to equal 10123. contentCheckFailed opens the plugin's jar and
 * scans its Main and PAFPlugin class entries for a list of leak-site words. Both methods use
 * Main.getInstance(), so it must be set before either is called.
 */
package de.lorvilia.partyandfriends.main;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;

public class Checker {
	public boolean checkFailed() {
		try {
			// The cast requires the instance to be a PAFPlugin, and getDeclaredField finds only
			// fields declared on its runtime class itself.
			PAFPlugin plugin = (PAFPlugin) Main.getInstance();
			Field field = plugin.getClass().getDeclaredField("a");
			field.setAccessible(true);
			String version = (String) field.get(plugin);
			Integer versionI;
			if (version == null)
				return true;
			// A non-numeric value throws NumberFormatException, which the catch below counts as
			// failure; for example "1" fails here and "2" continues.
			versionI = Integer.valueOf(version);
			if (versionI <= 1)
				return true;
			Field field2 = plugin.getClass().getDeclaredField("b");
			field2.setAccessible(true);
			String buildNumber = (String) field2.get(plugin);
			Integer buildNumberI;
			// A null value here also ends in NumberFormatException, since Integer.valueOf(null)
			// throws it.
			buildNumberI = Integer.valueOf(buildNumber);
			if (buildNumberI == 10123)
				return false;
			return true;
		} catch (NumberFormatException exc) {
			return true;
		} catch (IllegalAccessException | NoSuchFieldException ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public boolean contentCheckFailed() {
		try {
			ZipFile zipFile = new ZipFile(Main.getInstance().getFile());
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry zipEntry = entries.nextElement();
				// Only these two class entries are read; every other entry is skipped.
				if (!zipEntry.getName().equals("de/lorvilia/partyandfriends/main/Main.class") && !zipEntry.getName().equals("de/lorvilia/partyandfriends/main/PAFPlugin.class"))
					continue;
				InputStream stream = zipFile.getInputStream(zipEntry);
				// Lowercasing makes the word match case-insensitive.
				String generatedFileAsString = IOUtils.toString(stream, Charset.forName("UTF-8")).toLowerCase();
				if (generatedFileAsString.contains("blackspigot") || generatedFileAsString.contains("directleaks") || generatedFileAsString.contains("mcleaks") ||
						generatedFileAsString.contains("leak") || generatedFileAsString.contains("blackspig0t") || generatedFileAsString.contains("blacksp1g0t") ||
						generatedFileAsString.contains("d1rectleaks"))
					return true;
			}
		} catch (IOException ex) {
			// An unreadable jar prints a trace and returns false.
			ex.printStackTrace();
		}
		return false;
	}
}
