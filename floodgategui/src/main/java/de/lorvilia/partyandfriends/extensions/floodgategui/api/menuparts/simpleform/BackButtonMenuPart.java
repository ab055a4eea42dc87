/*
 * A single menu-opening button configured under the extension's "BackButton" key, where the caller
 * passes the priority instead of it being read from configuration.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform;

import de.lorvilia.partyandfriends.extensions.floodgategui.PAFFloodGateExtension;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;

public class BackButtonMenuPart<T> extends JustOneButtonMenuPart<T> {
	public BackButtonMenuPart(int pPriority, PAFFloodgateMenuHandler pMenu) {
		super(PAFFloodGateExtension.getInstance().getConfig(), pPriority, "BackButton", pMenu);
	}
}
