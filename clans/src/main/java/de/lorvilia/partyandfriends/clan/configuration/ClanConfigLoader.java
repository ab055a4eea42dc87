/*
 * Builds the clans configuration. It copies the bundled file and reads it, then writes defaults
 * for general options, each clan sub command, the clan menus and the admin commands, and finally
 * saves and processes the result. Most sub command entries follow one pattern of Names,
 * Permission, Priority and an on/off switch. GUI items are written through setItem as a Text,
 * ItemData and MetaData triple. Several defaults drive behaviour in the command and GUI classes,
 * such as the delete confirmation, the join size cap and the request menu.
 */
package de.lorvilia.partyandfriends.clan.configuration;

import de.lorvilia.partyandfriends.api.PAFExtension;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;

/**
 * Loads the clans configuration file and fills in the default entries listed below.
 */
public class ClanConfigLoader extends ConfigurationCreator {
	/**
	 * The steps run in a fixed order. The jar copy and the file read come before the defaults, and
	 * the save follows them, so the saved file holds every key listed here. process() runs last,
	 * on the complete set.
	 */
	public ClanConfigLoader(PAFExtension pPlugin, File file) throws IOException {
		super(file, pPlugin);
		copyFromJar();
		readFile();
		// Some defaults tie to readers in the clan code. MaxPlayersPerClan 0 means Join applies no
		// cap, and UsersHaveToVerifyDelete true makes Delete need the command twice.
		// Join.SendJoinMessage and Kick.SendMessageOnKick switch the clan notice and the
		// kicked-player notice. NumberOfTopClans 10 is what TopClanSubcommand asks getTopClans
		// for. OpenClanRequestMenuWithoutHavingRequests true lets ClanGUITasks reply even when
		// there are no invitations.
		loadDefaultValues();
		saveFile();
		process();
	}

	/**
	 * Some commands use "Disabled" and others "Deactivated" for the same kind of switch, and
	 * Decline and Leave have no Permission key. Reading code must use each command's exact key
	 * spelling. Several priorities are shared, for example Public and Private at 9, Tag and Top at
	 * 8, and Invite and Uninvite at 3.
	 */
	private void loadDefaultValues() {
		set("General.ClanPrefix", "&8[&5Clan&8]&r&7 ");
		set("General.SetDisplayNames", true);
		set("General.MaxPlayersPerClan", 0);
		set("General.Clan.Names", new String[] { "clan", "clans" });
		set("General.Clan.Permissions", "");
		set("General.CC.Names", new String[] { "cc", "clanchat" });
		set("General.CC.Deactivated", false);
		set("General.PrintOutHelpOnError", true);
		set("General.EnableClanColors", true);
		set("General.AllowedClanColors",
				new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" });
		set("Clan.MinimumNameLength", 1);
		set("Clan.MinimumTagLength", 1);
		set("Commands.Chat.Names", new String[] { "chat", "msg" });
		set("Commands.Chat.Permission", "");
		set("Commands.Chat.Priority", 13);
		set("Commands.Chat.Deactivated", false);
		set("Commands.Create.Names", new String[] { "create", "make" });
		set("Commands.Create.Permission", "");
		set("Commands.Create.Priority", 1);
		set("Commands.Delete.Names", new String[] { "delete", "remove" });
		set("Commands.Delete.Permission", "");
		set("Commands.Delete.Priority", 7);
		set("Commands.Delete.UsersHaveToVerifyDelete", true);
		set("Commands.Delete.Disabled", false);
		set("Commands.Decline.Names", new String[] { "decline", "reject", "deny" });
		set("Commands.Decline.Priority", 11);
		set("Commands.Get.Names", new String[] { "get", "getclanof" });
		set("Commands.Get.Permission", "");
		set("Commands.Get.Priority", 15);
		set("Commands.Get.Deactivated", false);
		set("Commands.Invite.Names", new String[] { "invite", "ask" });
		set("Commands.Invite.Permission", "");
		set("Commands.Invite.Priority", 3);
		set("Commands.Kick.Names", new String[] { "kick", "kickplayer" });
		set("Commands.Kick.Permission", "");
		set("Commands.Kick.Priority", 5);
		set("Commands.Kick.Disabled", false);
		set("Commands.Kick.SendMessageOnKick", true);
		set("Commands.Leader.Names", new String[] { "leader", "promote" });
		set("Commands.Leader.Permission", "");
		set("Commands.Leader.Priority", 4);
		set("Commands.Leader.Disabled", false);
		set("Commands.List.Names", new String[] { "list", "info" });
		set("Commands.List.Permission", "");
		set("Commands.List.Priority", 16);
		set("Commands.List.Disabled", false);
		set("Commands.Join.Names", new String[] { "join", "enter" });
		set("Commands.Join.Permission", "");
		set("Commands.Join.Priority", 2);
		set("Commands.Join.SendJoinMessage", true);
		set("Commands.Leave.Names", new String[] { "leave", "exit" });
		set("Commands.Leave.Priority", 23);
		set("Commands.Name.Names", new String[] { "name", "rename" });
		set("Commands.Name.Permission", "");
		set("Commands.Name.Priority", 6);
		set("Commands.Name.Disabled", false);
		set("Commands.Party.Names", new String[] { "party", "partyinvite" });
		set("Commands.Party.Permission", "");
		set("Commands.Party.Priority", 12);
		set("Commands.Party.Disabled", false);
		set("Commands.Public.Names", new String[] { "public", "publicclan" });
		set("Commands.Public.Permission", "");
		set("Commands.Public.Priority", 9);
		set("Commands.Public.Disabled", false);
		set("Commands.Private.Names", new String[] { "private", "privateclan" });
		set("Commands.Private.Permission", "");
		set("Commands.Private.Priority", 9);
		set("Commands.Private.Disabled", false);
		set("Commands.RemoveClanColor.Names", new String[] { "removecolor", "rmcolor" });
		set("Commands.RemoveClanColor.Permission", "");
		set("Commands.RemoveClanColor.Priority", 21);
		set("Commands.RemoveClanColor.Disabled", false);
		set("Commands.SetClanColor.Names", new String[] { "setcolor", "setclancolor" });
		set("Commands.SetClanColor.Permission", "");
		set("Commands.SetClanColor.Priority", 20);
		set("Commands.SetClanColor.Disabled", false);
		set("Commands.Settings.Names", new String[] { "setting", "settings" });
		set("Commands.Settings.Permission", "");
		set("Commands.Settings.Priority", 19);
		set("Commands.Settings.Disabled", false);
		set("Commands.Stats.Names", new String[] { "stats", "stat" });
		set("Commands.Stats.Permission", "");
		set("Commands.Stats.Priority", 17);
		set("Commands.Stats.Deactivated", false);
		set("Commands.Tag.Names", new String[] { "tag", "retag" });
		set("Commands.Tag.Permission", "");
		set("Commands.Tag.Priority", 8);
		set("Commands.Tag.Disabled", false);
		set("Commands.Top.Names", new String[] { "top", "most" });
		set("Commands.Top.Permission", "");
		set("Commands.Top.Priority", 8);
		set("Commands.Top.Disabled", true);
		set("Commands.Top.NumberOfTopClans", 10);
		set("Commands.Uninvite.Names", new String[] { "uninvite", "removeinvite" });
		set("Commands.Uninvite.Permission", "");
		set("Commands.Uninvite.Priority", 3);
		set("Commands.Uninvite.Disabled", true);
		set("GUI.OpenClanRequestMenuWithoutHavingRequests", true);
		set("ClanMenu.Use", true);
		set("ClanMenu.Name", "&5Clan");
		set("ClanMenu.StartsWithOne", true);
		set("ClanMenu.CommandNames", new String[] { "clanmenu", "clangui" });
		set("ClanMenu.Member.Lore.Leader", "&cLeader");
		set("ClanMenu.Member.Lore.Member", "&7Member");
		// setItem appends Text, ItemData and MetaData to the prefix, so this writes
		// ClanMenu.Placeholder.Text as " ", ClanMenu.Placeholder.ItemData as
		// GRAY_STAINED_GLASS_PANE and ClanMenu.Placeholder.MetaData as 0. The trailing dot in the
		// prefix separates the key parts.
		setItem("ClanMenu.Placeholder.", " ", "GRAY_STAINED_GLASS_PANE");
		set("ClanMenu.Placeholder.Use", true);
		// [CLAN] and [TAG] are placeholders; the brackets around [TAG] are literal, so a tag
		// appears bracketed once the placeholder is replaced.
		setItem("ClanMenu.ClanInfo.", "&6[CLAN] &7[[TAG]]", "BOOK");
		// Shares its name with the LeaveClan task in ClanGUITasks, which runs the Leave sub
		// command.
		setItem("ClanMenu.LeaveClan.", "&cLeave the clan", "BARRIER");
		set("ClanMenu.LeaveClan.Use", true);
		// The text names the default "clan" command and the default "create" sub command name.
		setItem("ClanMenu.HowToCreateAClanItem.", "&7You are in no clan. Create one with /clan create [name] [tag]", "PAPER");
		// The Command value "clan info" relies on the default names "clan" and "info", the latter
		// a List name, and is not updated if those names are changed.
		setItem("ClanMenu.OwnExecuteCommandItems.Info.", "&eList the members", "PAPER");
		set("ClanMenu.OwnExecuteCommandItems.Info.Command", "clan info");
		set("ClanMenu.OwnExecuteCommandItems.Info.OnlyViewableForClanLeaders", false);
		// Writes ClanMemberDetailView.MakeLeader.Use, .KickItem.Use and .Placeholder.Use as true;
		// the setItem calls below add the other keys under the same prefixes.
		for (String item : new String[] { "MakeLeader", "KickItem", "Placeholder" })
			set("ClanMemberDetailView." + item + ".Use", true);
		setItem("ClanMemberDetailView.MakeLeader.", "&6Make clan leader", "GOLDEN_HELMET");
		setItem("ClanMemberDetailView.KickItem.", "&cKick from the clan", "BARRIER");
		setItem("ClanMemberDetailView.Placeholder.", " ", "GRAY_STAINED_GLASS_PANE");
		// Place 2 here and Place 3 for the requests item below give the two bar items different
		// places. The requests item also gets MainMenuPlace 15 and its own Permission, which is
		// empty by default.
		setItem("MenuBar.ClanItem.", "&5Clan", "NAME_TAG");
		set("MenuBar.ClanItem.Use", true);
		set("MenuBar.ClanItem.Place", 2);
		setItem("MenuBar.ClanRequestsItem.", "&5Clan requests", "BOOKSHELF");
		set("MenuBar.ClanRequestsItem.Use", true);
		set("MenuBar.ClanRequestsItem.Permission", "");
		set("MenuBar.ClanRequestsItem.Place", 3);
		set("MenuBar.ClanRequestsItem.MainMenuPlace", 15);
		set("ClansRequestInventory.Name", "&5Clan requests");
		set("ClansRequestInventory.CommandNames", new String[] { "clanrequests", "clanrequest" });
		set("ClansRequestInventory.ColorOfTheRequester", "&e");
		set("ClansRequestInventory.UseLeaderHead", true);
		set("ClansRequestInventory.AlternativeItem", "PAPER");
		set("ClansRequestInventory.Min-Size", 18);
		// Named for the no-requests case; ClanGUITasks sends an empty request list only while
		// GUI.OpenClanRequestMenuWithoutHavingRequests is true.
		setItem("ClansRequestInventory.NoClanRequestItem.", "&7You have no clan requests", "BARRIER");
		set("ClansRequestInventory.NoClanRequestItem.Use", true);
		// FriendPlace and PartyPlace are both 16, and neither view disables the item by default.
		setItem("FriendDetailViewMenu.InviteIntoClanItem.", "&5Invite into your clan", "NAME_TAG");
		set("FriendDetailViewMenu.InviteIntoClanItem.DisabledFriends", false);
		set("FriendDetailViewMenu.InviteIntoClanItem.DisabledParty", false);
		set("FriendDetailViewMenu.InviteIntoClanItem.FriendPlace", 16);
		set("FriendDetailViewMenu.InviteIntoClanItem.PartyPlace", 16);
		set("SettingsMenu.ClanInviteSetting.Place", 13);
		// All, Friends and Nobody follow the three values of setting 10 that Invite checks (0, 1,
		// 2) and that the ChangeClanInviteSetting task in ClanGUITasks cycles through.
		setItem("SettingsMenu.ClanInviteSetting.All.", "&7Clan invitations: &afrom all", "LIME_DYE");
		setItem("SettingsMenu.ClanInviteSetting.Friends.", "&7Clan invitations: &efrom friends", "GREEN_DYE");
		setItem("SettingsMenu.ClanInviteSetting.Nobody.", "&7Clan invitations: &cfrom nobody", "RED_DYE");
		set("AdminCommands.TopCommand.Names", new String[] { "clanadmin", "clansadmin" });
		set("AdminCommands.TopCommand.Deactivated", false);
		set("AdminCommands.TopCommand.PlayerMessage",
				"&cThis command needs to be executed by the console. This message can be changed in the config under \"AdminCommands.TopCommand.PlayerMessage\"");
		set("AdminCommands.SubCommand.Delete.Names", new String[] { "delete", "remove" });
		set("AdminCommands.SubCommand.Kick.Names", new String[] { "kick", "removefromclan" });
		set("AdminCommands.SubCommand.ChangeMaxLengthClanName.Names",
				new String[] { "maxlengthname", "changemaxlengthname" });
		set("AdminCommands.SubCommand.ChangeMaxLengthClanTag.Names",
				new String[] { "maxlengthtag", "changemaxlengthtag" });
	}

	/**
	 * Text, ItemData and MetaData of a GUI item; pPath ends with ".".
	 */
	private void setItem(String pPath, String pText, String pMaterial) {
		set(pPath + "Text", pText);
		set(pPath + "ItemData", pMaterial);
		set(pPath + "MetaData", 0);
	}
}
