// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.main;

import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

public abstract class Main {
	private static Main instance;

	protected Main() {
		instance = this;
	}

	public static Main getInstance() {
		return instance;
	}

	public abstract ConfigurationCreator getMessages();

	public abstract ConfigurationCreator getGeneralConfig();
}
