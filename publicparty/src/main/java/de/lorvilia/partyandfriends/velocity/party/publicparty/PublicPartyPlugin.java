/*
 * Extension entry point whose onEnable sets the static instance, then runs Checker if PAFPlugin is
 * on the classpath. It then reads config.yml from the extension folder and adds the create,
 * make-public and make-private subcommands to the shared PartyCommand. Ban and unban are added too
 * unless disabled, and then the extension registers itself. The subcommands reach their messages
 * through getInstance().getConfig(), and getConfig returns null until onEnable has read the
 * config.
 */
package de.lorvilia.partyandfriends.velocity.party.publicparty;

import de.lorvilia.partyandfriends.velocity.api.PAFExtension;
import de.lorvilia.partyandfriends.velocity.main.Checker;
import de.lorvilia.partyandfriends.velocity.party.command.PartyCommand;
import de.lorvilia.partyandfriends.velocity.party.publicparty.configuration.PublicPartyConfig;
import de.lorvilia.partyandfriends.velocity.party.subcommand.BanPlayerCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.CreatePartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.MakePrivatePartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.MakePublicPartyCommand;
import de.lorvilia.partyandfriends.velocity.party.subcommand.UnbanPlayerCommand;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

public class PublicPartyPlugin extends PAFExtension {
	private static PublicPartyPlugin instance;
	private ConfigurationCreator config;

	public PublicPartyPlugin(Path folder) {
		super(folder);
	}

	public static PublicPartyPlugin getInstance() {
		return instance;
	}

	public void onEnable() {
		instance = this;
		try {
			try {
				// If PAFPlugin is missing, ClassNotFoundException is swallowed and loading goes on
				// without the check. Any other exception thrown during the check stops loading
				// with the loading error.
				Class.forName("de.lorvilia.partyandfriends.velocity.main.PAFPlugin");
				Checker checker = new Checker();
				if (checker.checkFailed()) {
					sendLoadingError();
					return;
				}
			} catch (ClassNotFoundException ignored) {

			}
		} catch (Exception exception) {
			sendLoadingError();
			return;
		}
		try {
			// config has to be assigned before the subcommands are built, because
			// CreatePartyCommand's constructor already reads its public aliases through
			// getInstance().getConfig().
			config = new PublicPartyConfig(new File(getConfigFolder(), "config.yml"), this);
			PartyCommand.getInstance().addCommand(new CreatePartyCommand(config.getStringList("Commands.Party.SubCommands.Create.Names"),
					config.getInt("Commands.Party.SubCommands.Create.Priority"),
					config.getString("Commands.Party.SubCommands.Create.Help"),
					config.getString("Commands.Party.SubCommands.Create.Permission")));
			PartyCommand.getInstance().addCommand(new MakePublicPartyCommand(config.getStringList("Commands.Party.SubCommands.MakePublic.Names"),
					config.getInt("Commands.Party.SubCommands.MakePublic.Priority"),
					config.getString("Commands.Party.SubCommands.MakePublic.Help"),
					config.getString("Commands.Party.SubCommands.MakePublic.Permission")));
			PartyCommand.getInstance().addCommand(new MakePrivatePartyCommand(config.getStringList("Commands.Party.SubCommands.MakePrivate.Names"),
					config.getInt("Commands.Party.SubCommands.MakePrivate.Priority"),
					config.getString("Commands.Party.SubCommands.MakePrivate.Help"),
					config.getString("Commands.Party.SubCommands.MakePrivate.Permission")));
			// getConfig() returns the same config field, so both Disabled flags come from this
			// extension's config.yml. Ban and unban are the only optional subcommands; the other
			// three are always added.
			if (!getConfig().getBoolean("Commands.Party.SubCommands.Ban.Disabled")) {
				PartyCommand.getInstance().addCommand(new BanPlayerCommand(config.getStringList("Commands.Party.SubCommands.Ban.Names"),
						config.getInt("Commands.Party.SubCommands.Ban.Priority"),
						config.getString("Commands.Party.SubCommands.Ban.Help"),
						config.getString("Commands.Party.SubCommands.Ban.Permission")));
			}
			if (!getConfig().getBoolean("Commands.Party.SubCommands.Unban.Disabled")) {
				PartyCommand.getInstance().addCommand(new UnbanPlayerCommand(config.getStringList("Commands.Party.SubCommands.Unban.Names"),
						config.getInt("Commands.Party.SubCommands.Unban.Priority"),
						config.getString("Commands.Party.SubCommands.Unban.Help"),
						config.getString("Commands.Party.SubCommands.Unban.Permission")));
			}
			// Reached only when every step above succeeded. An IOException skips registration and
			// only prints the stack trace.
			registerAsExtension();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
    public String getName() {
        return "Public-Party-For-PAF";
	}

	public ConfigurationCreator getConfig() {
		return config;
	}

	private void sendLoadingError() {
		System.out.println("\u00a7cThe extended version of Party and Friends is needed inorder to use Public Party or an illegal modified version was used.");
	}
}
