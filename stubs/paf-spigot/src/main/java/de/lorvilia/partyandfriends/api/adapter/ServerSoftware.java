// Stand-in of the PAF core (Spigot edition): the server software an adapter runs on (written from the callers in this repo).
package de.lorvilia.partyandfriends.api.adapter;

public enum ServerSoftware {
	BUNGEECORD, SPIGOT
}
