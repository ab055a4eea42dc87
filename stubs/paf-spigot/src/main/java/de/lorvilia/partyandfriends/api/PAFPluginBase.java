// Stand-in of the PAF core (Spigot edition): base of core plugins and extensions (written from the callers in this repo).
package de.lorvilia.partyandfriends.api;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class PAFPluginBase extends JavaPlugin {
}
