/*
 * A one-field text form that runs a subcommand with what the player types. The constructor reads
 * the title from the menu path plus ".Title" and looks up the subcommand on the top command. It
 * then adds a single text input at priority 0, configured under ".Input". Submitting non-empty
 * text calls the subcommand's onCommand.
 */
package de.lorvilia.partyandfriends.extensions.floodgategui.api.menus;

import de.lorvilia.partyandfriends.api.TopCommand;
import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform.PAFFGTextInput;
import de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts.customform.JustOneTextInputMenuPart;
import de.lorvilia.partyandfriends.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.utilities.SubCommand;

import java.util.Collections;

import org.geysermc.cumulus.CustomForm;

public class PAFFGCommandInputMenu extends CustomFormMenuHandler<Object> {
	private final String TITLE;
	private final String CONFIG_PATH;
	private final ConfigurationCreator config;
	private final SubCommand COMMAND;

	public PAFFGCommandInputMenu(ConfigurationCreator config, String pConfigPathMenu, TopCommand<?> pTopCommand, Class<? extends SubCommand> pSubCommandClass) {
		super(config);
		this.config = config;
		CONFIG_PATH = pConfigPathMenu;
		TITLE = config.getString(pConfigPathMenu + ".Title");
		COMMAND = pTopCommand.getSubCommand(pSubCommandClass);
		MENU_PARTS.add(new JustOneTextInputMenuPart<>(0, new CommandInput()));
		Collections.sort(MENU_PARTS);
	}

	@Override
	protected void setTitle(OnlinePAFPlayer pPlayer, Object additionalInfo, CustomForm.Builder form) {
		form.title(TITLE);
	}

	@Override
	protected Object createAdditionalInfo(OnlinePAFPlayer pPlayer) {
		// No extra info is needed, so setTitle and the parts receive null.
		return null;
	}

	/**
	 * This is an inner class so it can reach the outer config, path and command fields.
	 */
	private class CommandInput extends PAFFGTextInput {
		public CommandInput() {
			super(config, CONFIG_PATH + ".Input");
		}

		@Override
		protected void handleTextInput(OnlinePAFPlayer pPlayer, String pInput) {
			if (!pInput.isEmpty()) {
				// The input is passed as both elements of the argument array.
				COMMAND.onCommand(pPlayer, new String[]{pInput, pInput});
			}
		}
	}
}
