// Stand-in of the PAF GUI plugin API: the communication with the core side (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.communication;

import com.google.gson.JsonElement;

import org.bukkit.inventory.meta.SkullMeta;

public class BungeecordCommunication {
	private static final BungeecordCommunication INSTANCE = new BungeecordCommunication();
	public final SetHeadOwner SET_HEAD_OWNER = new SetHeadOwner();

	public static BungeecordCommunication getInstance() {
		return INSTANCE;
	}

	public static class SetHeadOwner {
		public void setHeadOwner(SkullMeta pMeta, String pName, JsonElement pUUID) {
			pMeta.setOwner(pName);
		}
	}
}
