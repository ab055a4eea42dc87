/*
 * Drives the friend menus of a Bedrock player through host lines and checks the printed form text
 * and the chat replies. The main friend menu prints seven lines: a title, five buttons and the
 * answer hint. The sub list offsets below therefore count from 7, where the next form starts.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class BungeeFriendMenuTest extends BungeeFloodgateBase {
	/**
	 * Each name joins, sends al a friend request, and al accepts it, so al must have joined before
	 * this is called.
	 */
	private void friends(String... pNames) {
		for (String name : pNames)
			run("join " + name, name + " /friend add al", "al /friend accept " + name);
	}

	@Test
	void addFriendInputSendsARequestAndEmptyInputDoesNothing() {
		run("join al bedrock", "join bo", "al menu FRIEND_MENU");
		assertEquals(List.of("[al] == Add a new friend ==", "[al] [0] input: Add friend (Name of the friend request receiver)",
				"[al] (answer: form [<value of each field>], e.g. form [\"text\"] or form [1])"), run("al form 0"));
		assertEquals(List.of("[al] [Friends] A friend request was sent to bo.", "[bo] [Friends] al sent you a friend request."), run("al form [\"bo\"]"));
		run("al menu FRIEND_MENU", "al form 0");
		// An empty name in the input form prints nothing at all.
		assertEquals(List.of(), run("al form [\"\"]"));
	}

	@Test
	void friendListShowsOnlineAndOfflineFriendsOrTheNoFriendsText() {
		run("join al bedrock", "al menu FRIEND_MENU");
		// With no friends, the list shows the empty text before the Back and sorting buttons.
		assertEquals(List.of("[al] == Friends (0) ==", "[al] You  don't have any friends currently.", "[al] [0] <Back", "[al] [1] Change sorting"),
				run("al form 1").subList(0, 4));
		friends("cy", "bo");
		// cy quits so that the list has one online and one offline friend.
		run("quit cy");
		List<String> out = run("al menu FRIEND_MENU", "al form 1");
		assertEquals(List.of("[al] == Friends (2) ==", "[al] [0] <Back", "[al] [1] Change sorting", "[al] [2] bo (Online on lobby)"), out.subList(7, 11));
		// Only the prefix is checked, because the offline line goes on with a time that depends on
		// when the test runs.
		assertTrue(out.get(11).startsWith("[al] [3] cy (Offline since "), out.get(11));
	}

	@Test
	void changeSortingSetsSetting102AndReopensTheList() {
		run("join al bedrock");
		friends("cy", "bo");
		run("al menu FRIEND_MENU", "al form 1");
		assertEquals("[al] [0] dropdown: Sort: 0=Sort by last online (selected), 1=Sort by ascending alphabetic order, "
				+ "2=Sort by descending alphabetic order, 3=Sort by friendship duration", run("al form 1").get(1));
		assertEquals(List.of("[al] == Friends (2) ==", "[al] [0] <Back", "[al] [1] Change sorting", "[al] [2] bo (Online on lobby)",
				"[al] [3] cy (Online on lobby)"), run("al form [1]").subList(0, 5));
		assertTrue(run("al form 1").get(1).contains("1=Sort by ascending alphabetic order (selected)"));
		// Sorting by friendship duration puts cy first, because cy was befriended before bo.
		assertEquals("[al] [2] cy (Online on lobby)", run("al form [3]").get(3));
	}

	@Test
	void friendDetailJumpsInvitesAndRemoves() {
		run("join al bedrock");
		friends("bo");
		// Offset 12 is the 7 main menu lines plus 5 list lines (title, Back, sorting, bo, hint).
		// The detail form then prints 7 lines, so index 19 is the first reply after a detail
		// button.
		assertEquals(List.of("[al] == Friend Interactions ==", "[al] bo (Online on lobby)", "[al] [0] <Back", "[al] [1] Jump to the server of bo",
				"[al] [2] Invite bo into your party", "[al] [3] Remove bo from your friend list"), run("al menu FRIEND_MENU", "al form 1", "al form 2").subList(12, 18));
		assertEquals(List.of("[al] [Friends] You jumped to the server of bo."), run("al form 1"));
		run("join cy", "cy /party invite al", "al /party join cy");
		// While al is only a member of cy's party, the invite button is refused by the party
		// command.
		assertEquals("[al] [Party] You are not the party leader.", run("al menu FRIEND_MENU", "al form 1", "al form 2", "al form 2").get(19));
		run("al /party leave");
		assertEquals("[al] [Party] You invited bo.", run("al menu FRIEND_MENU", "al form 1", "al form 2", "al form 2").get(19));
		assertEquals("[al] [Friends] You removed bo from your friends.", run("al menu FRIEND_MENU", "al form 1", "al form 2", "al form 3").get(19));
		assertEquals("[al] == Friends (0) ==", run("al menu FRIEND_MENU", "al form 1").get(7));
	}

	@Test
	void friendRequestListDetailAcceptAndDeny() {
		run("join al bedrock", "join bo", "join cy", "bo /friend add al", "cy /friend add al", "al menu FRIEND_MENU");
		assertEquals(List.of("[al] == Your Friend Requests (2) ==", "[al] [0] <Back", "[al] [1] bo", "[al] [2] cy"), run("al form 2").subList(0, 4));
		assertEquals(List.of("[al] == bo friend requests ==", "[al] bo  send you  a friend request. Do you want to accept it?", "[al] [0] Accept",
				"[al] [1] Decline", "[al] [2] <Back"), run("al form 1").subList(0, 5));
		assertEquals(List.of("[al] [Friends] You are now friends with bo.", "[bo] [Friends] You are now friends with al."), run("al form 0"));
		// Index 17 is 7 menu lines, plus 4 request list lines (title, Back, cy, hint), plus 6
		// detail lines. bo no longer appears in the list after being accepted.
		assertEquals(List.of("[al] [Friends] You denied the friend request of cy."), run("al menu FRIEND_MENU", "al form 2", "al form 1", "al form 1").subList(17, 18));
		assertEquals(List.of("[al] == Your Friend Requests (0) ==", "[al] You don't have any friend requests currently"),
				run("al menu FRIEND_MENU", "al form 2").subList(7, 9));
	}

	@Test
	void backButtonsReturnToThePreviousMenu() {
		run("join al bedrock");
		friends("bo");
		// Only the form titles are kept, so the sequence shows each Back returning to the form
		// that opened the current one.
		assertEquals(List.of("[al] == Friends ==", "[al] == Friends (1) ==", "[al] == Friend Interactions ==", "[al] == Friends (1) =="),
				lines(run("al menu FRIEND_MENU", "al form 1", "al form 2", "al form 0"), "[al] =="));
		assertEquals(List.of("[al] == Friends ==", "[al] == Your Friend Requests (0) ==", "[al] == Friends =="), lines(run("al form 0", "al form 2", "al form 0"), "[al] =="));
	}
}
