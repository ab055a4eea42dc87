/*
 * Builds the top clan command and routes its input. The constructor publishes itself as the shared
 * instance. It then reads each sub command's name list, permission and priority from the clans
 * config and its usage line from the messages file, skipping any whose flag is set. onCommand
 * first ranks the caller as clanless, member or leader, then either prints the help lines that
 * rank may see or hands the full argument array to the first sub command that matches args[0]. CC
 * and the clan admin length commands fetch registered sub commands through getInstance, so they
 * need this constructor to have run first.
 */
package de.lorvilia.partyandfriends.velocity.clan.commands;

import de.lorvilia.partyandfriends.velocity.api.TopCommand;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.clan.ClansMain;
import de.lorvilia.partyandfriends.velocity.clan.api.Clan;
import de.lorvilia.partyandfriends.velocity.clan.api.ClansManager;
import de.lorvilia.partyandfriends.velocity.clan.api.abstractcommands.ClanSubCommand;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Chat;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.ClanUninviteSubCommand;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Create;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Decline;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Delete;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Get;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Info;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Invite;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Join;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Kick;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Leader;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Leave;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.MakeClanPrivateSubCommand;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.MakeClanPublicSubCommand;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Name;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Party;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.RemoveClanColorSubCommand;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.SetClanColorSubCommand;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Settings;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Stats;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.Tag;
import de.lorvilia.partyandfriends.velocity.clan.commands.subcommands.TopClanSubcommand;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.List;

/**
 * Top clan command. It registers its sub commands from the clans config and dispatches on the
 * first argument.
 */
public class ClanCommands extends TopCommand<ClanSubCommand> {
    /**
     * Null until a ClanCommands is constructed. A later instance replaces it.
     */
    private static ClanCommands instance;

    /**
     * Every optional entry follows one shape: a true flag under Commands.<Key> skips it, otherwise
     * four values are read under that key plus CommandUsage.<Key>. Join, Invite, Create, Leave and
     * Decline have no flag and are always added.
     */
    public ClanCommands(List<String> pNames, String pPermission, String pPrefix) {
        super(pNames.toArray(new String[0]), pPermission, pPrefix);
        // Assigned before any sub command is added, so getInstance already works while this
        // constructor runs.
        instance = this;

        // The config is fetched once into a local, but the messages object is fetched again from
        // ClansMain for every usage line.
        ConfigurationCreator clansConfig = ClansMain.getInstance().getConfig();
        // The flag names vary: Chat, Get and Stats use "Deactivated", while the others use
        // "Disabled". A missing key reads as false, so the command is added.
        if (!clansConfig.getBoolean("Commands.Chat.Deactivated"))
            addCommand(new Chat(clansConfig.getStringList("Commands.Chat.Names").toArray(new String[0]), clansConfig.getString("Commands.Chat.Permission"), clansConfig.getInt("Commands.Chat.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Chat")));
        // Read once because Invite also needs the first Join name. An empty Join name list makes
        // joinCommandNames[0] throw. Join and Invite have no disable flag.
        String[] joinCommandNames = clansConfig.getStringList("Commands.Join.Names").toArray(new String[0]);
        // The config order of the Join names decides what Invite gets: for Names [join, accept],
        // Invite receives join.
        addCommand(new Join(joinCommandNames, clansConfig.getString("Commands.Join.Permission"), clansConfig.getInt("Commands.Join.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Join")));
        // Invite receives the first Join name as its extra last argument.
        addCommand(new Invite(clansConfig.getStringList("Commands.Invite.Names").toArray(new String[0]), clansConfig.getString("Commands.Invite.Permission"), clansConfig.getInt("Commands.Invite.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Invite"), joinCommandNames[0]));
        // Disabling Uninvite leaves Invite active, since Invite has no flag, so a leader can then
        // invite but not withdraw through this command.
        if (!clansConfig.getBoolean("Commands.Uninvite.Disabled"))
            addCommand(new ClanUninviteSubCommand(clansConfig.getStringList("Commands.Uninvite.Names").toArray(new String[0]), clansConfig.getString("Commands.Uninvite.Permission"), clansConfig.getInt("Commands.Uninvite.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Uninvite")));
        // Create has no flag. ChangeMaxLengthName and ChangeMaxLengthTag look it up with
        // getSubCommand(Create.class) and cast it to push new length limits, so it needs to stay
        // registered.
        addCommand(new Create(clansConfig.getStringList("Commands.Create.Names").toArray(new String[0]), clansConfig.getString("Commands.Create.Permission"), clansConfig.getInt("Commands.Create.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Create")));
        // Leave has no flag, so it stays registered even when Delete or Kick are disabled.
        addCommand(new Leave(clansConfig.getStringList("Commands.Leave.Names").toArray(new String[0]), clansConfig.getString("Commands.Leave.Permission"), clansConfig.getInt("Commands.Leave.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Leave")));
        // Decline is built without a permission argument, unlike the others.
        addCommand(new Decline(clansConfig.getStringList("Commands.Decline.Names").toArray(new String[0]), clansConfig.getInt("Commands.Decline.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Decline")));
        // Using the wrong flag name, for example Commands.Delete.Deactivated, has no effect,
        // because only Disabled is read here and the missing key counts as false.
        if (!clansConfig.getBoolean("Commands.Delete.Disabled"))
            addCommand(new Delete(clansConfig.getStringList("Commands.Delete.Names").toArray(new String[0]), clansConfig.getString("Commands.Delete.Permission"), clansConfig.getInt("Commands.Delete.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Delete")));
        // Get is one of the three Deactivated entries, so Commands.Get.Disabled would be ignored.
        if (!clansConfig.getBoolean("Commands.Get.Deactivated"))
            addCommand(new Get(clansConfig.getStringList("Commands.Get.Names").toArray(new String[0]), clansConfig.getString("Commands.Get.Permission"), clansConfig.getInt("Commands.Get.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Get")));
        // The Info command is configured under the "List" keys and uses "CommandUsage.List".
        if (!clansConfig.getBoolean("Commands.List.Disabled"))
            addCommand(new Info(clansConfig.getStringList("Commands.List.Names").toArray(new String[0]), clansConfig.getString("Commands.List.Permission"), clansConfig.getInt("Commands.List.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.List")));
        // Party is outside the clan colour block below, so its flag is read whatever
        // General.EnableClanColors says.
        if (!clansConfig.getBoolean("Commands.Party.Disabled"))
            addCommand(new Party(clansConfig.getStringList("Commands.Party.Names").toArray(new String[0]), clansConfig.getString("Commands.Party.Permission"), clansConfig.getInt("Commands.Party.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Party")));
        // Both colour commands depend on General.EnableClanColors. Their own Disabled flags are
        // only read when it is true.
        if (clansConfig.getBoolean("General.EnableClanColors")) {
            // SetClanColor also receives the General.AllowedClanColors list.
            if (!clansConfig.getBoolean("Commands.SetClanColor.Disabled"))
                addCommand(new SetClanColorSubCommand(clansConfig.getStringList("Commands.SetClanColor.Names").toArray(new String[0]), clansConfig.getString("Commands.SetClanColor.Permission"), clansConfig.getInt("Commands.SetClanColor.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.SetClanColor"), clansConfig.getStringList("General.AllowedClanColors")));
            // Unlike SetClanColor, RemoveClanColor is built from the usual four values only, with
            // no colour list.
            if (!clansConfig.getBoolean("Commands.RemoveClanColor.Disabled"))
                addCommand(new RemoveClanColorSubCommand(clansConfig.getStringList("Commands.RemoveClanColor.Names").toArray(new String[0]), clansConfig.getString("Commands.RemoveClanColor.Permission"), clansConfig.getInt("Commands.RemoveClanColor.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.RemoveClanColor")));
        }
        // Like every flag here, Kick's is read once in the constructor, so config changes only
        // apply to a newly built ClanCommands.
        if (!clansConfig.getBoolean("Commands.Kick.Disabled"))
            addCommand(new Kick(clansConfig.getStringList("Commands.Kick.Names").toArray(new String[0]), clansConfig.getString("Commands.Kick.Permission"), clansConfig.getInt("Commands.Kick.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Kick")));
        // Leader, Name, Settings and Tag below follow the same Disabled pattern, each read from
        // its own key.
        if (!clansConfig.getBoolean("Commands.Leader.Disabled"))
            addCommand(new Leader(clansConfig.getStringList("Commands.Leader.Names").toArray(new String[0]), clansConfig.getString("Commands.Leader.Permission"), clansConfig.getInt("Commands.Leader.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Leader")));
        if (!clansConfig.getBoolean("Commands.Name.Disabled"))
            addCommand(new Name(clansConfig.getStringList("Commands.Name.Names").toArray(new String[0]), clansConfig.getString("Commands.Name.Permission"), clansConfig.getInt("Commands.Name.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Name")));
        if (!clansConfig.getBoolean("Commands.Settings.Disabled"))
            addCommand(new Settings(clansConfig.getStringList("Commands.Settings.Names").toArray(new String[0]), clansConfig.getString("Commands.Settings.Permission"), clansConfig.getInt("Commands.Settings.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Settings")));
        if (!clansConfig.getBoolean("Commands.Stats.Deactivated"))
            addCommand(new Stats(clansConfig.getStringList("Commands.Stats.Names").toArray(new String[0]), clansConfig.getString("Commands.Stats.Permission"), clansConfig.getInt("Commands.Stats.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Stats")));
        if (!clansConfig.getBoolean("Commands.Tag.Disabled"))
            addCommand(new Tag(clansConfig.getStringList("Commands.Tag.Names").toArray(new String[0]), clansConfig.getString("Commands.Tag.Permission"), clansConfig.getInt("Commands.Tag.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Tag")));
        // The "Top" keys configure TopClanSubcommand.
        if (!clansConfig.getBoolean("Commands.Top.Disabled"))
            addCommand(new TopClanSubcommand(clansConfig.getStringList("Commands.Top.Names").toArray(new String[0]), clansConfig.getString("Commands.Top.Permission"), clansConfig.getInt("Commands.Top.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Top")));
        // Public and Private are gated separately, so one direction can be turned off while the
        // other stays available.
        if (!clansConfig.getBoolean("Commands.Public.Disabled"))
            addCommand(new MakeClanPublicSubCommand(clansConfig.getStringList("Commands.Public.Names").toArray(new String[0]), clansConfig.getString("Commands.Public.Permission"), clansConfig.getInt("Commands.Public.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Public")));
        if (!clansConfig.getBoolean("Commands.Private.Disabled"))
            addCommand(new MakeClanPrivateSubCommand(clansConfig.getStringList("Commands.Private.Names").toArray(new String[0]), clansConfig.getString("Commands.Private.Permission"), clansConfig.getInt("Commands.Private.Priority"), ClansMain.getInstance().getMessages().getString("CommandUsage.Private")));
    }

    /**
     * Returns the most recently constructed instance, or null before the first. CC and the admin
     * length commands call getSubCommand on the result directly, so they must be created after
     * ClanCommands.
     */
    public static ClanCommands getInstance() {
        return instance;
    }

    /**
     * The caller's rank is worked out first because the help branch needs it. The dispatch branch
     * ignores it.
     */
    @Override
    protected void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
        // -1 means the player has no clan, 1 a member, 2 the leader. hasAccess uses this to filter
        // the help lines.
        int playerType = -1;
        // A null clan leaves playerType at -1, the clanless rank.
        Clan clan = ClansManager.getInstance().getClan(pPlayer);
        if (clan != null) {
            // Leadership is checked against the clan just found. For example, the leader of clan A
            // gets 2 and any other member of A gets 1.
            if (clan.isLeader(pPlayer))
                playerType = 2;
            else
                playerType = 1;
        }
        // With no arguments, print only the help lines of sub commands this player type may use.
        if (args.length == 0) {
            // Header and footer are sent as plain strings, without the prefix that the error paths
            // below add.
            pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("General.HelpHeader"));
            // All registered sub commands are walked, and each decides its own visibility. For
            // instance, Decline only shows for rank -1 players with invitations, so a leader never
            // sees its line.
            for (ClanSubCommand command : subCommands) {
                // hasAccess receives both the player and the rank, so a sub command can filter on
                // either or check permission inside it.
                if (command.hasAccess(pPlayer, playerType)) {
                    // Only the top command name is passed, not the rank, so rank filtering happens
                    // only through hasAccess above.
                    command.printOutHelp(pPlayer, getName());
                }
            }
            // The footer is sent even when no help line passed the filter.
            pPlayer.sendMessage(ClansMain.getInstance().getMessages().getString("General.HelpEnd"));
            // Returning here keeps an empty argument list away from the loop below, which reads
            // args[0].
            return;
        }
        // The first entry in subCommands that accepts args[0] wins, so overlapping names are
        // resolved by list order. The whole args array, name included, is passed on.
        for (ClanSubCommand command : subCommands)
            if (command.isApplicable(args[0])) {
                // A denial uses getPrefix(), whereas an unknown command below uses the clan
                // prefix.
                if (command.hasPermission(pPlayer))
                    command.onCommand(pPlayer, args);
                else
                    pPlayer.sendMessage(getPrefix() + ClansMain.getInstance().getMessages().getString("General.NoPermission"));
                // The loop returns on the first match even when permission is denied, so a later
                // sub command that also accepts args[0] is never tried.
                return;
            }
        // Reached only when no sub command accepts args[0].
        pPlayer.sendMessage(ClansMain.getInstance().getClanPrefix() + ClansMain.getInstance().getMessages().getString("General.CommandNotFound"));
    }
}
