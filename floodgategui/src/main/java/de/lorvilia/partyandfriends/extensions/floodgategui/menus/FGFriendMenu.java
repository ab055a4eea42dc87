/*
 * Friend main menu: a simple form with three fixed buttons that open the add-friend command input,
 * the friend list and the friend-request list. Each sub-menu is built once here with this menu as
 * its back target. Switch buttons to other menus may be added afterwards through addMenuPart.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.menus;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.simpleform.JustOneButtonMenuPart;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.PAFFGCommandInputMenu;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menus.SimpleFormMenuHandler;
import de.lorvilia.partyandfriends.friends.commands.Friends;
import de.lorvilia.partyandfriends.friends.subcommands.Add;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.Collections;

import org.geysermc.cumulus.SimpleForm;

public class FGFriendMenu extends SimpleFormMenuHandler<Object> {

	public FGFriendMenu(ConfigurationCreator config) {
		super(config);

		MENU_PARTS.add(new JustOneButtonMenuPart<>(config, "FriendMenu.AddFriends", new PAFFGCommandInputMenu(config, "AddFriendMenu", Friends.getInstance(), Add.class)));

		MENU_PARTS.add(new JustOneButtonMenuPart<>(config, "FriendMenu.ListFriends", new FGFriendListMenu(config, this)));

		MENU_PARTS.add(new JustOneButtonMenuPart<>(config, "FriendMenu.FriendRequestList", new FGFriendRequestList(config, this)));

		Collections.sort(MENU_PARTS);
	}

	/**
	 * Returns null because no per-player data is needed; setTitle does not read it.
	 */
	@Override
	protected Object createAdditionalInfo(OnlinePAFPlayer pPlayer) {
		return null;
	}

	@Override
	protected void setTitle(OnlinePAFPlayer pPlayer, Object additionalInfo, SimpleForm.Builder pForm) {
		pForm.title(config.getString("FriendMenu.Title"));
	}
}
