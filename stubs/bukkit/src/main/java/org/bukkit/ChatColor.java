// Stand-in of the Bukkit/Spigot server API: colour code helpers (written from the callers in this repo).
package org.bukkit;

public final class ChatColor {
	public static final char COLOR_CHAR = '\u00A7';

	private ChatColor() {
	}

	public static String translateAlternateColorCodes(char pAltChar, String pText) {
		char[] chars = pText.toCharArray();
		for (int i = 0; i < chars.length - 1; i++)
			if (chars[i] == pAltChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx".indexOf(chars[i + 1]) > -1) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		return new String(chars);
	}

	public static String stripColor(String pText) {
		return pText == null ? null : pText.replaceAll("(?i)" + COLOR_CHAR + "[0-9A-FK-ORX]", "");
	}
}
