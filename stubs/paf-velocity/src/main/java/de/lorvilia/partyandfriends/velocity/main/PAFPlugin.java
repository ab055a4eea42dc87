// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.main;

import com.google.inject.Inject;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.connection.DisconnectEvent;
import com.velocitypowered.api.event.connection.PostLoginEvent;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;

import de.lorvilia.partyandfriends.velocity.VelocityExtensionLoadingInfo;
import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.api.adapter.BukkitBungeeAdapter;
import de.lorvilia.partyandfriends.velocity.api.events.communication.spigot.CreatingMenuEvent;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.api.party.PartyManager;
import de.lorvilia.partyandfriends.velocity.api.party.PlayerParty;
import de.lorvilia.partyandfriends.velocity.friends.commands.Friends;
import de.lorvilia.partyandfriends.velocity.party.command.PartyCommand;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import stubs.velocity.VelocityHost;

@Plugin(id = "partyandfriends", name = "PAF core stand-in", version = "stand-in")
public class PAFPlugin extends Main {
	private String a;
	private String b;
	private final ProxyServer SERVER;
	private final File FOLDER;
	private final List<PAFExtension> WAITING = new ArrayList<>();
	private final List<PAFExtension> EXTENSIONS = new ArrayList<>();
	private ConfigurationCreator messages;
	private ConfigurationCreator generalConfig;
	private boolean enabled;

	@Inject
	public PAFPlugin(ProxyServer pServer, @DataDirectory Path pFolder) {
		SERVER = pServer;
		FOLDER = pFolder.toFile();
	}

	public static void loadExtension(VelocityExtensionLoadingInfo pInfo) {
		PAFPlugin plugin = (PAFPlugin) getInstance();
		if (plugin.enabled)
			pInfo.getExtension().onEnable();
		else
			plugin.WAITING.add(pInfo.getExtension());
	}

	@Subscribe
	public void onProxyInitialization(ProxyInitializeEvent pEvent) throws IOException {
		messages = new Messages(new File(FOLDER, "messages.yml"));
		generalConfig = new GeneralConfig(new File(FOLDER, "config.yml"));
		new PAFPlayerManager(SERVER);
		new PartyManager();
		new BukkitBungeeAdapter(SERVER, this);
		SERVER.getCommandManager().register("pafdeleteaccount", new DeleteAccountCommand());
		SERVER.getCommandManager().register("party", new PartyCommand(new String[]{"party", "p"}, "", getMessages().getString("Party.General.PartyPrefix")), "p");
		SERVER.getCommandManager().register("friend", new Friends(new String[]{"friend", "f", "friends"}, "", getMessages().getString("Friends.General.Prefix")), "f", "friends");
		if (SERVER instanceof VelocityHost)
			((VelocityHost) SERVER).menuHook = this::requestMenu;
		enabled = true;
		for (PAFExtension extension : WAITING)
			extension.onEnable();
		WAITING.clear();
	}

	@Subscribe
	public void onJoin(PostLoginEvent pEvent) {
		PAFPlayerManager.getInstance().getPlayer(pEvent.getPlayer());
	}

	@Subscribe
	public void onQuit(DisconnectEvent pEvent) {
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer(pEvent.getPlayer());
		player.setLastOnline(System.currentTimeMillis());
		PlayerParty party = player.getParty();
		if (party != null)
			party.leaveParty(player);
	}

	/** The GUI of the player's server asks for a menu: without a listener cancelling it, the inventory menu opens. */
	private void requestMenu(Player pPlayer, String pMenu) {
		OnlinePAFPlayer player = PAFPlayerManager.getInstance().getPlayer(pPlayer);
		if (!BukkitBungeeAdapter.getInstance().callEvent(new CreatingMenuEvent(player, pMenu)).isCancelled())
			player.sendMessage("&7(inventory menu " + pMenu + " opens)");
	}

	public List<PAFExtension> getExtensions() {
		return EXTENSIONS;
	}

	@Override
	public ConfigurationCreator getMessages() {
		return messages;
	}

	@Override
	public ConfigurationCreator getGeneralConfig() {
		return generalConfig;
	}
}
