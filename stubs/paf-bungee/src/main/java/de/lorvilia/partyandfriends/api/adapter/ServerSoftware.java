// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.api.adapter;

public enum ServerSoftware {
	BUNGEECORD, SPIGOT
}
