// Stand-in for the Floodgate API (org.geysermc.floodgate.api.FloodgateApi): Bedrock players and forms through stubs.floodgate.FloodgateHooks.
package org.geysermc.floodgate.api;

import org.geysermc.cumulus.util.FormBuilder;
import org.geysermc.floodgate.api.player.FloodgatePlayer;

import stubs.floodgate.FloodgateHooks;

import java.util.UUID;

public class FloodgateApi {
	private static final FloodgateApi INSTANCE = new FloodgateApi();

	public static FloodgateApi getInstance() {
		return INSTANCE;
	}

	/** Non-null only for a player who joined as a Bedrock player. */
	public FloodgatePlayer getPlayer(UUID pUniqueId) {
		return FloodgateHooks.IS_BEDROCK.test(pUniqueId) ? new FloodgatePlayer() : null;
	}

	public boolean sendForm(UUID pUniqueId, FormBuilder<?, ?> pForm) {
		if (getPlayer(pUniqueId) == null)
			return false;
		FloodgateHooks.open(pUniqueId, pForm.build());
		return true;
	}
}
