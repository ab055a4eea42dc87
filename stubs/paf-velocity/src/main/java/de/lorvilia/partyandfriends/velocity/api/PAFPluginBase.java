// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.api;

/**
 * Base type of the core's plugins and extensions.
 */
public abstract class PAFPluginBase {
}
