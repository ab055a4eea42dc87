/*
 * Shows TeamSpeak information on friend heads in the GUI. When the plugin is enabled it loads its
 * config, then registers itself for head-creation events. Those events may carry a TeamSpeak name
 * and channel, which are put into a configured lore template and appended to the head's existing
 * lore.
 */
package de.lorvilia.partyandfriends.extensions.ts3.gui;

import com.google.gson.JsonElement;

import de.lorvilia.partyandfriendsgui.api.events.creation.HeadCreationEvent;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class TSGUIExtension extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		loadConfiguration();
		getServer().getPluginManager().registerEvents(this, this);
	}

	/**
	 * Defaults are copied and the file is saved before any colour translation, so the file on disk
	 * keeps the '&' codes and only the in-memory values become colour-coded.
	 */
	private void loadConfiguration() {
		getConfig().options().copyDefaults(true);
		saveConfig();
		// getKeys(true) walks nested paths too, so strings in every subsection are translated,
		// while lists and numbers are left alone.
		for (String path : getConfig().getKeys(true)) {
			if (getConfig().isString(path)) {
				getConfig().set(path, ChatColor.translateAlternateColorCodes('&', getConfig().getString(path)));
			}
		}
	}

	@EventHandler
	public void onHeadCreation(HeadCreationEvent pEvent) {
		JsonElement tsName = pEvent.get("tsName");
		// A head without a "tsName" entry gets no TeamSpeak line at all.
		if (tsName == null) {
			return;
		}
		JsonElement channelName = pEvent.get("channelName");
		ItemMeta meta = pEvent.getHead().getItemMeta();
		// The line is only added when the head already has lore; a head with no lore stays
		// unchanged.
		if (meta.hasLore()) {
			List<String> lore = meta.getLore();
			lore.add(getConfig().getString("GUI.FriendMenu.Friend.Lore.TSInfo")
					.replace("[TEAMSPEAK_NAME]", tsName.getAsString())
					.replace("[TEAMSPEAK_CHANNEL]", channelName.getAsString()));
			meta.setLore(lore);
			// The edited meta takes effect on the head only once it is set back.
			pEvent.getHead().setItemMeta(meta);
		}
	}
}
