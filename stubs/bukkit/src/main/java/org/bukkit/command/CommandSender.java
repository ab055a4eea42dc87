// Stand-in of the Bukkit/Spigot server API: a command sender (written from the callers in this repo).
package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;

public interface CommandSender {
	void sendMessage(String pMessage);

	String getName();

	boolean hasPermission(String pPermission);

	Spigot spigot();

	class Spigot {
		private final CommandSender SENDER;

		public Spigot(CommandSender pSender) {
			SENDER = pSender;
		}

		public void sendMessage(BaseComponent... pComponents) {
			SENDER.sendMessage(BaseComponent.toLegacyText(pComponents));
		}
	}
}
