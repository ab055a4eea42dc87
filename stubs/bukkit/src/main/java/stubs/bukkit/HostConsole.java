// Stand-in of the Bukkit/Spigot server API: the console sender; what it gets prints as "[console] text".
package stubs.bukkit;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

public class HostConsole implements ConsoleCommandSender {
	private final Server SERVER;
	private final Spigot SPIGOT = new Spigot(this);

	public HostConsole(Server pServer) {
		SERVER = pServer;
	}

	@Override
	public void sendMessage(String pMessage) {
		SERVER.print("console", pMessage);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String pPermission) {
		return true;
	}

	@Override
	public Spigot spigot() {
		return SPIGOT;
	}
}
