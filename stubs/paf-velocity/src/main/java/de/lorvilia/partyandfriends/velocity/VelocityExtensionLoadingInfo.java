// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;

public class VelocityExtensionLoadingInfo {
	private final PAFExtension EXTENSION;
	private final String ID, NAME, VERSION, AUTHORS;

	public VelocityExtensionLoadingInfo(PAFExtension pExtension, String pId, String pName, String pVersion, String pAuthors) {
		EXTENSION = pExtension;
		ID = pId;
		NAME = pName;
		VERSION = pVersion;
		AUTHORS = pAuthors;
	}

	public PAFExtension getExtension() {
		return EXTENSION;
	}

	public String getId() {
		return ID;
	}
}
