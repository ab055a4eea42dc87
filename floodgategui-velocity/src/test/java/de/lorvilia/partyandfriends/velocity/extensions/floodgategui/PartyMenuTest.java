/*
 * Drives the party forms for Bedrock players: the invite and accept input forms, the member list
 * and the per-member actions. Button positions depend on the player's party role, as the indices
 * show: outside a party button 1 accepts an invitation, a member's list is button 0 and leave is
 * button 1, and the leader's list is button 1.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class PartyMenuTest extends FloodgateTestBase {
	@Test
	void inviteAndAcceptThroughTheInputForms() {
		run("join al bedrock", "join bo bedrock", "al menu PARTY_MENU");
		assertEquals(List.of("[al] == Party Invite ==", "[al] [0] input: Invite a player into your party (Name of the player)"), run("al form 0").subList(0, 2));
		assertEquals(List.of("[al] [Party] You invited bo into your party.", "[bo] [Party] al invited you into their party. Type /party join al to join."),
				run("al form [\"bo\"]"));
		// An invite to a name that is not online prints an error naming it; filtering on that name
		// drops the form lines.
		assertEquals(List.of("[al] [Party] The player nobody is not online."), lines(run("al menu PARTY_MENU", "al form 0", "al form [\"nobody\"]"), "nobody"));
		run("bo menu PARTY_MENU");
		assertEquals("[bo] == Accept Party Invitation ==", run("bo form 1").get(0));
		assertEquals(List.of("[al] [Party] bo joined the party.", "[bo] [Party] bo joined the party."), run("bo form [\"al\"]"));
	}

	@Test
	void memberListAndDetailOfAMember() {
		run("join al", "join bo", "join cy bedrock", "al /party invite bo", "bo /party join al", "al /party invite cy", "cy /party join al");
		// A member's party menu prints six lines, so the member list header is at index 6.
		assertEquals(List.of("[cy] == Your Party (3) ==", "[cy] [0] <Back", "[cy] [1] [Leader] al", "[cy] [2] [Member] bo", "[cy] [3] [Member] cy"),
				run("cy menu PARTY_MENU", "cy form 0").subList(6, 11));
		// A member viewing the leader gets only Back and the friend request button.
		assertEquals(List.of("[cy] == Party Leader Interactions ==", "[cy] [Leader] al", "[cy] [0] <Back", "[cy] [1] Add al as a friend",
				"[cy] (answer: form <button number>)"), run("cy form 1"));
		assertEquals(List.of("[cy] [Friends] You sent al a friend request.", "[al] [Friends] cy sent you a friend request. Type /friend accept cy to accept it."),
				run("cy form 1"));
		run("cy menu PARTY_MENU", "cy form 0");
		// Choosing one's own entry reopens the member list instead of opening a detail.
		assertEquals("[cy] == Your Party (3) ==", run("cy form 3").get(0));
	}

	@Test
	void leaderMakesLeaderKicksAndLeaves() {
		run("join al bedrock", "join bo", "join cy", "al /party invite bo", "bo /party join al", "al /party invite cy", "cy /party join al");
		// The leader's menu prints seven lines and the six-line member list follows, so cy's
		// detail begins at index 13 and its buttons at 15.
		assertEquals(List.of("[al] [0] <Back", "[al] [1] Add cy as a friend", "[al] [2] Make cy the party leader", "[al] [3] Kick cy from the party"),
				run("al menu PARTY_MENU", "al form 1", "al form 3").subList(15, 19));
		assertEquals(List.of("[cy] [Party] You were kicked out of the party.", "[al] [Party] cy was kicked out of the party.", "[bo] [Party] cy was kicked out of the party."),
				run("al form 3"));
		assertEquals(List.of("[bo] [Party] bo is the new party leader.", "[al] [Party] bo is the new party leader."),
				lines(run("al menu PARTY_MENU", "al form 1", "al form 2", "al form 2"), "] [Party]"));
		// Once bo leads, al is a member, and button 1 of the party menu leaves the party.
		assertEquals(List.of("[al] [Party] You left the party.", "[bo] [Party] al left the party."), run("al menu PARTY_MENU", "al form 1").subList(6, 8));
		assertEquals("[al] [1] Accept a party invitation", run("al menu PARTY_MENU").get(2));
	}
}
