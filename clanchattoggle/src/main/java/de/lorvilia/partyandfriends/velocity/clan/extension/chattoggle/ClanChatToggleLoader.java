/*
 * Velocity plugin entry point for the clan chat toggle extension. Velocity builds the class with
 * its data directory through Guice injection. When the proxy initializes, it passes a
 * ChatTogglePlugin built on that directory to PAFPlugin.loadExtension.
 */
package de.lorvilia.partyandfriends.velocity.clan.extension.chattoggle;

import com.google.inject.Inject;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Dependency;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.plugin.annotation.DataDirectory;

import de.lorvilia.partyandfriends.velocity.VelocityExtensionLoadingInfo;
import de.lorvilia.partyandfriends.velocity.main.PAFPlugin;

import java.nio.file.Path;

/**
 * This class loads the Velocity version of ClanChatToggle.
 */
@Plugin(
        id = "clanchattoggle",
        name = "ClanChatToggle",
        version = "1.0.2-RELEASE",
        url = "https://www.spigotmc.org/resources/clan-chat-toggle-for-clans.47498/",
        description = "Adds the subcommand /clan toggle.",
        authors = { "ExampleDevOne", "ExampleDevTwo" },
        dependencies = { @Dependency(id = "partyandfriends"), @Dependency(id = "clans-loader") }
)
public class ClanChatToggleLoader {
    // Set once by the constructor before any event arrives, so the ChatTogglePlugin gets a
    // non-changing path.
    private final Path folder;

    /**
     * The plugin's constructor.
     *
     * @param folder The data directory provided by Velocity.
     */
    @Inject
    public ClanChatToggleLoader(@DataDirectory Path folder) {
        this.folder = folder;
    }

    @Subscribe
    public void onProxyInitialization(ProxyInitializeEvent event) {
        // The id, name, version and author strings repeat the @Plugin annotation values by hand,
        // so any change there must be copied here.
        PAFPlugin.loadExtension(new VelocityExtensionLoadingInfo(new ChatTogglePlugin(folder), "clanchattoggle", "ClanChatToggle", "1.0.2-RELEASE",
                "ExampleDevOne, ExampleDevTwo"));
    }
}
