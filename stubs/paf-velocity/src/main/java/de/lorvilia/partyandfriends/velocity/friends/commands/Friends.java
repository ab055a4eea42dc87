// Stand-in for the PAF core, Velocity edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.velocity.friends.commands;

import de.lorvilia.partyandfriends.velocity.api.TopCommand;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayerManager;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Accept;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Add;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Deny;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Jump;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Remove;
import de.lorvilia.partyandfriends.velocity.friends.subcommands.Settings;
import de.lorvilia.partyandfriends.velocity.main.Main;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

import java.util.Arrays;

/**
 * /friend: help without arguments, else the sub command named by args[0] gets the remaining args.
 */
public class Friends extends TopCommand<SubCommand> {
	private static Friends instance;

	public Friends(String[] pNames, String pPermission, String pPrefix) {
		super(pNames, pPermission, pPrefix);
		instance = this;
		addCommand(new Add(new String[]{"add"}, 1, usage("Add"), pPrefix));
		addCommand(new Accept(new String[]{"accept"}, 2, usage("Accept"), pPrefix));
		addCommand(new Deny(new String[]{"deny"}, 3, usage("Deny"), pPrefix));
		addCommand(new Remove(new String[]{"remove"}, 4, usage("Remove"), pPrefix));
		addCommand(new Jump(new String[]{"jump"}, 5, usage("Jump"), pPrefix));
		addCommand(new Settings(new String[]{"settings"}, 6, usage("Settings"), pPrefix));
	}

	public static Friends getInstance() {
		return instance;
	}

	private static String usage(String pName) {
		return Main.getInstance().getMessages().getString("Friends.CommandUsage." + pName);
	}

	/** The message under the key with the prefix, [PLAYER] replaced by the name. */
	public String text(String pKey, String pName) {
		return getPrefix() + Main.getInstance().getMessages().getString(pKey).replace("[PLAYER]", pName);
	}

	/** The existing player named by args[0]; null after telling the player what is missing. */
	public PAFPlayer getGivenPlayer(OnlinePAFPlayer pPlayer, String[] args) {
		if (args.length == 0) {
			pPlayer.sendMessage(text("Friends.General.ErrorNoPlayer", ""));
			return null;
		}
		PAFPlayer player = PAFPlayerManager.getInstance().getPlayer(args[0]);
		if (player.doesExist())
			return player;
		pPlayer.sendMessage(text("Friends.General.PlayerDoesNotExist", args[0]));
		return null;
	}

	@Override
	protected void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		ConfigurationCreator messages = Main.getInstance().getMessages();
		if (args.length == 0) {
			pPlayer.sendMessage(messages.getString("Friends.General.HelpBegin"));
			for (SubCommand command : subCommands)
				command.printOutHelp(pPlayer, getName());
			pPlayer.sendMessage(messages.getString("Friends.General.HelpEnd"));
			return;
		}
		for (SubCommand command : subCommands) {
			if (command.isApplicable(args[0])) {
				command.onCommand(pPlayer, Arrays.copyOfRange(args, 1, args.length));
				return;
			}
		}
		pPlayer.sendMessage(getPrefix() + messages.getString("Friends.General.CommandNotFound"));
	}
}
