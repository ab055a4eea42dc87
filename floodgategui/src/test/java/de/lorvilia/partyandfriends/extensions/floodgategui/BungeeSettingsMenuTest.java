/*
 * Checks the settings and hide forms, and the image keys of buttons, by driving the shared host
 * and changing the config at run time.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorvilia.partyandfriends.extensions.floodgategui.buttons.SettingsButton;
import de.lorvilia.partyandfriends.friends.settings.JumpSetting;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.util.List;

import org.junit.jupiter.api.Test;

class BungeeSettingsMenuTest extends BungeeFloodgateBase {
	@Test
	void eachSettingButtonTogglesItsSettingAndReopensTheMenu() {
		run("join al bedrock", "al menu SETTINGS_MENU");
		String[] names = {"friendrequests", "jump", "offline", "notifyonlinestatus", "message", "partyinvites"};
		// Each press sets one setting from 0 to 1 and reopens the settings form, so the next
		// button number is pressed on a fresh form.
		for (int i = 0; i < names.length; i++)
			assertEquals(List.of("[al] [Friends] The setting " + names[i] + " is now 1.", "[al] == Settings =="), run("al form " + i).subList(0, 2));
		// Once every value is 1, each button shows its OptionDisabled text; pressing the first one
		// again sets it back to 0.
		assertEquals(List.of("[al] [0] You receive friend requests", "[al] [1] No one can jump to you", "[al] [2] Your online status will not be shown",
				"[al] [3] You will not receive a notification when a friend of yours goes online/offline", "[al] [4] You will not receive messages",
				"[al] [5] You will only receive party invitations from your friends"), run("al menu SETTINGS_MENU").subList(1, 7));
		assertEquals("[al] [Friends] The setting friendrequests is now 0.", run("al form 0").get(0));
	}

	@Test
	void eachHideModeIsSetAndMarkedAsSelected() {
		run("join al bedrock");
		String[] modes = {"Show all players", "Show only friends", "Show only friends and permitted players", "Show only permitted players",
				"Hide all players", "Show only party members"};
		// Going from the last mode to the first means each press after the first picks a mode
		// other than the one just set. Setting a mode prints nothing, and the reopened form marks
		// only that mode with "> ".
		for (int i = modes.length - 1; i >= 0; i--) {
			run("al menu HIDE_MENU");
			assertEquals(List.of(), run("al form " + i));
			assertEquals(List.of("[al] [" + i + "] > " + modes[i]), lines(run("al menu HIDE_MENU"), "> "));
		}
	}

	@Test
	void buttonImagesAreReadFromTheDefaultedKeys() {
		ConfigurationCreator config = PAFFloodGateExtension.getInstance().getConfig();
		// Changes the in-memory configuration that the running plugin reads, so buttons built
		// afterwards see the image keys. The finally block switches them off again, because the
		// host and its plugin are shared by every test in the JVM.
		config.getCreatedConfiguration().set("SettingsMenu.PlayerCanJumpToYou.OptionEnabled.Image.Use", true);
		config.getCreatedConfiguration().set("FriendListMenu.FriendList.FriendButton.Online.Image.Use", true);
		try {
			run("join al bedrock", "join bo", "bo /friend add al", "al /friend accept bo");
			assertTrue(run("al menu FRIEND_MENU", "al form 1").contains("[al] [2] bo (Online on lobby) {url image https://example.com/example.jpg}"));
			// A SettingsButton built here with a null menu still answers getImageURL. Only the key
			// switched on above yields a URL; the disabled variant yields null.
			assertEquals("https://example.com/example.jpg", new SettingsButton(config, "SettingsMenu.PlayerCanJumpToYou.OptionEnabled", JumpSetting.class,
					false, null).getImageURL(null));
			assertEquals(null, new SettingsButton(config, "SettingsMenu.PlayerCanJumpToYou.OptionDisabled", JumpSetting.class, false, null).getImageURL(null));
		} finally {
			config.getCreatedConfiguration().set("SettingsMenu.PlayerCanJumpToYou.OptionEnabled.Image.Use", false);
			config.getCreatedConfiguration().set("FriendListMenu.FriendList.FriendButton.Online.Image.Use", false);
		}
	}
}
