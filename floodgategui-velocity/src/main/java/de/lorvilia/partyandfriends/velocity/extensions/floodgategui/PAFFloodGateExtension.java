/*
 * Enables the extension by storing itself as the shared instance, loading config.yml from its
 * config folder through FGConfig, building the menu-creation listener with that config, and then
 * registering as an extension; getInstance and getConfig expose that state afterwards.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.configuration.FGConfig;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.listeners.VelocityMenuCreationListener;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

public class PAFFloodGateExtension extends PAFExtension {
    private static PAFFloodGateExtension instance;

    private ConfigurationCreator config;

    public PAFFloodGateExtension(Path folder) {
        super(folder);
    }

    public static PAFFloodGateExtension getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        try {
            // Set before anything that can fail, so getInstance returns this even if loading the
            // config throws; before onEnable it returns null.
            instance = this;
            config = new FGConfig(new File(getConfigFolder(), "config.yml"), this);
            new VelocityMenuCreationListener(config, this);
            registerAsExtension();
        } catch (IOException e) {
            // If FGConfig throws IOException, the listener and registration steps are skipped and
            // only the stack trace is printed.
            e.printStackTrace();
        }
    }

    public ConfigurationCreator getConfig() {
        return config;
    }

    @Override
    public String getName() {
        return "PAF-Floodgate-Extension";
    }
}
