// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.main;

/**
 * The core's plugin class. Its licence fields stay unset in this stand-in.
 */
public class PAFPlugin extends Main {
	private String a;
	private String b;
}
