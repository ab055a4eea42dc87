// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.friends.subcommands;

import de.lorvilia.partyandfriends.api.TextReplacer;
import de.lorvilia.partyandfriends.api.friends.abstractcommands.FriendSubCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.api.pafplayers.PAFPlayer;
import de.lorvilia.partyandfriends.main.Main;

import java.util.ArrayList;
import java.util.List;

/**
 * /friend list: one line per friend; every registered TextReplacer processes each line.
 */
public class FriendList extends FriendSubCommand {
	private final List<TextReplacer> REPLACERS = new ArrayList<>();

	public FriendList(List<String> pNames, int pPriority, String pHelp, String pPermission) {
		super(pNames, pPriority, pHelp, pPermission);
	}

	public void registerTextReplacer(TextReplacer pReplacer) {
		REPLACERS.add(pReplacer);
	}

	@Override
	public void onCommand(OnlinePAFPlayer pPlayer, String[] args) {
		pPlayer.sendMessage(PREFIX + Main.getInstance().getMessages().getString("Friends.Command.List.Head"));
		for (PAFPlayer friend : pPlayer.getFriends()) {
			String line = Main.getInstance().getMessages().getString("Friends.Command.List.Line").replace("[PLAYER]", friend.getDisplayName());
			for (TextReplacer replacer : REPLACERS)
				line = replacer.onProecess(friend, line);
			pPlayer.sendMessage(line);
		}
	}
}
