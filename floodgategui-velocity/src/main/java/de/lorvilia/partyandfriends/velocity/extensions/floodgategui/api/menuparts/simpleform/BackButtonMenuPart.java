/*
 * Builds a single-button simple-form part whose button opens the given menu, taking its label and
 * image from the extension's config under the BackButton path.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.simpleform;

import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.PAFFloodGateExtension;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus.PAFFloodgateMenuHandler;

public class BackButtonMenuPart<T> extends JustOneButtonMenuPart<T> {
    public BackButtonMenuPart(int pPriority, PAFFloodgateMenuHandler pMenu) {
        super(PAFFloodGateExtension.getInstance().getConfig(), pPriority, "BackButton", pMenu);
    }
}
