/*
 * Shows a custom form with a single text field and runs a subcommand of the given top command with
 * the typed text. The constructor reads the title from config, looks up the subcommand once and
 * registers one text-input part whose handler calls it. The field's own config sits under the menu
 * path plus ".Input".
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menus;

import de.lorvilia.partyandfriends.velocity.api.TopCommand;
import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform.PAFFGTextInput;
import de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts.customform.JustOneTextInputMenuPart;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;
import de.lorvilia.partyandfriends.velocity.utilities.SubCommand;

import java.util.Collections;

import org.geysermc.cumulus.CustomForm;

/**
 * A menu that can be used to enter a command and then run it immediately.
 */
public class PAFFGCommandInputMenu extends CustomFormMenuHandler<Object> {
    private final String TITLE, CONFIG_PATH;
    private final ConfigurationCreator config;
    private final SubCommand COMMAND;

    public PAFFGCommandInputMenu(ConfigurationCreator config, String pConfigPathMenu, TopCommand<?> pTopCommand,
                                 Class<? extends SubCommand> pSubCommandClass) {
        super(config);
        this.config = config;
        CONFIG_PATH = pConfigPathMenu;
        TITLE = config.getString(pConfigPathMenu + ".Title");
        COMMAND = pTopCommand.getSubCommand(pSubCommandClass);
        MENU_PARTS.add(new JustOneTextInputMenuPart(0, new CommandInput()));
        Collections.sort(MENU_PARTS);
    }

    @Override
    protected void setTitle(OnlinePAFPlayer pPlayer, Object additionalInfo, CustomForm.Builder form) {
        form.title(TITLE);
    }

    @Override
    protected Object createAdditionalInfo(OnlinePAFPlayer pPlayer) {
        // The title does not depend on any per-player info, so nothing is built and null is handed
        // to setTitle and the menu part.
        return null;
    }

    private class CommandInput extends PAFFGTextInput {
        public CommandInput() {
            super(PAFFGCommandInputMenu.this.config, PAFFGCommandInputMenu.this.CONFIG_PATH + ".Input");
        }

        @Override
        protected void handleTextInput(OnlinePAFPlayer pPlayer, String pInput) {
            // An empty submission runs nothing; otherwise the input fills both argument slots,
            // e.g. "Steve" becomes ["Steve", "Steve"].
            if (!pInput.isEmpty())
                COMMAND.onCommand(pPlayer, new String[]{pInput, pInput});
        }
    }
}
