/*
 * Covers member actions (declining invitations, confirmed deletion, kicking, party invites, top
 * list and account deletion) and the order of clan API events, all through the shared host from
 * ClansTestBase. Each test checks printed lines and then the stored clan or player state.
 */
package de.lorvilia.partyandfriends.velocity.clan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velocitypowered.api.event.Subscribe;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.api.party.PartyManager;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.events.ClanMessageEvent;
import de.lorvilia.partyandfriends.velocity.clan.api.events.ClanTagChangedEvent;
import de.lorvilia.partyandfriends.velocity.clan.api.events.ClanTagSetEvent;
import de.lorvilia.partyandfriends.velocity.clan.api.events.PlayerJointClanEvent;
import de.lorvilia.partyandfriends.velocity.clan.api.events.PlayerLeftClanEvent;
import de.lorvilia.partyandfriends.velocity.clan.api.events.PreClanDeleteEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClanMembersAndEventsTest extends ClansTestBase {
	@Test
	void declineInvitation() {
		run("join vtd1", "join vtd2", "vtd1 /clan create VtD1 Vt", "vtd1 /clan invite vtd2");
		// For an unknown clan, the exact output is two lines: the error and the usage.
		assertEquals(List.of("[vtd2] [Clan] This clan does not exist.", "[vtd2] /clan decline [Clan] - Declines an invitation"), run("vtd2 /clan decline VtNoSuchClan"));
		assertOut("You declined the invitation of the clan VtD1", "vtd2 /clan decline VtD1");
		assertOut("You were not invited", "vtd2 /clan decline VtD1");
		// After the decline, vtd2 has no invitations left.
		assertFalse(ClansManager.getInstance().getClanPlayer(PAFPlayerManager.getInstance().getPlayer("vtd2")).hasInvitations());
	}

	@Test
	void deleteNeedsLeaderAndConfirmation() {
		clanOf("VtDl1", "vtdl1", "vtdl2");
		assertOut("You are not a leader", "vtdl2 /clan delete");
		// The first delete by a leader only asks for confirmation, so the clan still exists
		// afterwards.
		assertOut("Type the command again", "vtdl1 /clan delete");
		assertNotNull(clan("VtDl1"));
		assertOut("The clan was deleted", "vtdl1 /clan delete");
		assertNull(clan("VtDl1"));
	}

	@Test
	void kickRules() {
		clanOf("VtK1", "vtk1", "vtk2", "vtk3");
		run("join vtk4", "vtk1 /clan leader vtk3");
		// VTK1 in upper case is still recognised as the caller, so the name match ignores case.
		assertOut("You cannot kick yourself", "vtk1 /clan kick VTK1");
		assertOut("not in your clan", "vtk1 /clan kick vtk4");
		assertOut("You cannot kick a leader", "vtk1 /clan kick vtk3");
		List<String> out = assertOut("[vtk1] [Clan] The player was kicked", "vtk1 /clan kick vtk2");
		// Both the kicker and the kicked player get a message.
		assertTrue(out.contains("[vtk2] [Clan] You were kicked from your clan."), out::toString);
		assertFalse(clan("VtK1").contains(PAFPlayerManager.getInstance().getPlayer("vtk2")));
	}

	@Test
	void partyInvitesOnlineMates() {
		clanOf("VtPa1", "vtpa1", "vtpa2", "vtpa3");
		// vtpa3 goes offline, so only vtpa2 should receive the party invitation.
		run("quit vtpa3");
		// The party is created through PartyManager so that /clan party has a party to invite
		// into.
		PartyManager.getInstance().createParty(PAFPlayerManager.getInstance().getPlayer(host.getPlayer("vtpa1").get()));
		List<String> out = run("vtpa1 /clan party");
		assertTrue(out.stream().anyMatch(l -> l.startsWith("[vtpa2] [Party]")) && out.stream().noneMatch(l -> l.startsWith("[vtpa3]")), out::toString);
		clanOf("VtPa4", "vtpa4");
		// A clan with no other members online gets its own message instead of invitations.
		assertOut("None of your clan mates is online", "vtpa4 /clan party");
	}

	@Test
	void topListsClansByMembers() {
		clanOf("VtTo1", "vtto1", "vtto2", "vtto3");
		clanOf("VtTo2", "vtto4");
		String out = String.join("\n", run("vtto4 /clan top"));
		// The config's NumberOfTopClans of 1000 lets both clans show. The three-member clan comes
		// before the one-member clan.
		assertTrue(out.contains("VtTo1 - 3 members") && out.indexOf("VtTo1") < out.indexOf("VtTo2 - 1 members"), out);
	}

	@Test
	void accountDeletionRemovesClanData() {
		clanOf("VtAc1", "vtac1", "vtac2");
		run("join vtac3", "vtac1 /clan invite vtac3");
		// Deleting a member removes them from the clan, and deleting the invited player removes
		// their invitation.
		assertOut("was deleted", "console /pafdeleteaccount vtac2", "console /pafdeleteaccount vtac3");
		assertEquals(1, clan("VtAc1").getSize());
		assertFalse(ClansManager.getInstance().getClanPlayer(PAFPlayerManager.getInstance().getPlayer("vtac3")).hasInvitations());
		run("console /pafdeleteaccount vtac1");
		// Once the last member's account is deleted, the clan is gone too.
		assertNull(clan("VtAc1"));
	}

	@Test
	void eventsFire() {
		List<Object> events = new ArrayList<>();
		// The listener takes every event and keeps only those from the clan event package. It
		// cancels deletion of VtE1 so the clan survives.
		host.getEventManager().register(this, new Object() {
			@Subscribe
			public void on(Object pEvent) {
				if (pEvent.getClass().getName().contains(".clan.api.events."))
					events.add(pEvent);
				if (pEvent instanceof PreClanDeleteEvent && ((PreClanDeleteEvent) pEvent).getClan().getClanName().equals("VtE1"))
					((PreClanDeleteEvent) pEvent).setCancelled(true);
			}
		});
		clanOf("VtE1", "vte1", "vte2");
		// Expected order: create fires ClanTagSetEvent and the join fires PlayerJointClanEvent.
		// The tag change fires set and then changed, /cc fires ClanMessageEvent, and leave fires
		// PlayerLeftClanEvent. Only the confirmed second delete fires PreClanDeleteEvent.
		run("vte1 /clan tag VtE", "vte2 /cc hey", "vte2 /clan leave", "vte1 /clan delete", "vte1 /clan delete");
		List<Class<?>> types = new ArrayList<>();
		events.forEach(event -> types.add(event.getClass()));
		assertEquals(List.of(ClanTagSetEvent.class, PlayerJointClanEvent.class, ClanTagSetEvent.class, ClanTagChangedEvent.class, ClanMessageEvent.class, PlayerLeftClanEvent.class, PreClanDeleteEvent.class), types);
		// The cancelled PreClanDeleteEvent keeps the clan in place.
		assertNotNull(clan("VtE1"));
	}
}
