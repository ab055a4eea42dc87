// Stand-in of the PAF GUI plugin API: an item that runs a configured command (written from the callers in this repo).
package de.lorvilia.partyandfriendsgui.utilities;

import de.lorvilia.partyandfriendsgui.manager.ItemManagerSetupHelper;

import org.bukkit.inventory.ItemStack;

public class OwnExecuteCommandContainer {
	public final ItemStack ITEM;
	public final String COMMAND;

	public OwnExecuteCommandContainer(String pItemPart, ItemManagerSetupHelper pSetupHelper) {
		ITEM = pSetupHelper.getItemStack(pSetupHelper.getConfig().getString(pItemPart + "Text"), pItemPart + "ItemData", pItemPart + "MetaData");
		COMMAND = pSetupHelper.getConfig().getString(pItemPart + "Command");
	}
}
