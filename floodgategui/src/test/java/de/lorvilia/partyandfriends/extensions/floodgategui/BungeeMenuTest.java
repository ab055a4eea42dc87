/*
 * Checks which menu requests Floodgate forms take over. A Bedrock player gets a form for the known
 * menus, while a Java player, or a menu without a form, is passed on to the inventory menu.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class BungeeMenuTest extends BungeeFloodgateBase {
	@Test
	void bedrockPlayerGetsTheFormInsteadOfTheInventoryMenu() {
		run("join al bedrock");
		assertEquals(List.of("[al] == Friends ==", "[al] [0] Add new friends", "[al] [1] View your friends", "[al] [2] View your friend requests",
				"[al] [3] Open party menu", "[al] [4] Open settings menu", "[al] (answer: form <button number>)"), run("al menu FRIEND_MENU"));
		assertEquals("[al] == Party ==", run("al menu PARTY_MENU").get(0));
		assertEquals("[al] == Settings ==", run("al menu SETTINGS_MENU").get(0));
		assertEquals(List.of("[al] == Hide players ==", "[al] Choose which players you want to see"), run("al menu HIDE_MENU").subList(0, 2));
	}

	@Test
	void javaPlayerAndUnknownMenuAreLeftToTheInventory() {
		run("join al bedrock", "join bo");
		assertEquals(List.of("[bo] menu FRIEND_MENU would open with []"), run("bo menu FRIEND_MENU"));
		assertEquals(List.of("[al] menu MAIN_MENU would open with []"), run("al menu MAIN_MENU"));
		// A player with no open form gets this answer instead of a button press.
		assertEquals(List.of("[bo] no open form"), run("bo form 0"));
	}

	@Test
	void switchButtonsOpenTheOtherMenus() {
		run("join al bedrock");
		// Index 7 skips the seven friend menu lines. The presses that follow use the switch
		// buttons placed after each menu's own buttons: party 2 and 3, settings 6 and 7, friends 3
		// and 4.
		assertEquals("[al] == Party ==", run("al menu FRIEND_MENU", "al form 3").get(7));
		assertEquals("[al] == Settings ==", run("al form 3").get(0));
		assertEquals("[al] == Friends ==", run("al form 6").get(0));
		assertEquals("[al] == Settings ==", run("al form 4").get(0));
		assertEquals("[al] == Party ==", run("al form 7").get(0));
		assertEquals("[al] == Friends ==", run("al form 2").get(0));
	}
}
