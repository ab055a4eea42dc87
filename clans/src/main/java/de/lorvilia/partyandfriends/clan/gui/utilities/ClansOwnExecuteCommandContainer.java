/*
 * Extends the shared command-item container with a flag saying whether the item is shown only to
 * clan leaders.
 */
package de.lorvilia.partyandfriends.clan.gui.utilities;

import de.lorvilia.partyandfriendsgui.manager.ItemManagerSetupHelper;
import de.lorvilia.partyandfriendsgui.utilities.OwnExecuteCommandContainer;

public class ClansOwnExecuteCommandContainer extends OwnExecuteCommandContainer {
    public final boolean ONLY_VIEWABLE_FOR_LEADERS;

    public ClansOwnExecuteCommandContainer(String itemPart, ItemManagerSetupHelper setupHelper) {
        super(itemPart, setupHelper);
        // The key is built by plain concatenation, so itemPart must already end with whatever
        // separator the config path needs.
        ONLY_VIEWABLE_FOR_LEADERS = setupHelper.getConfig().getBoolean(itemPart + "OnlyViewableForClanLeaders");
    }
}
