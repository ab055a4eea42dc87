/*
 * Dropdown for custom forms: render asks the subclass for options, orders them by priority and
 * builds the component while recording which option sits at each index; handleInput turns a
 * submitted index back into that option.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform;

import com.google.gson.JsonPrimitive;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;
import de.lorvilia.partyandfriends.velocity.utilities.ConfigurationCreator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geysermc.cumulus.component.DropdownComponent;

public abstract class PAFFGDropdown<T extends PAFFGDropdownOption, U> extends PAFFGCustomFormInput {
    private final String TITLE;
    /**
     * Filled by render and shared by every render of this instance, so a lookup uses the indices
     * from the latest render; an index missing from the map reaches handleDropdownInput as null.
     */
    private final Map<Integer, T> DROPDOWN_OPTION_ASSIGNMENT = new HashMap<>();

    protected final ConfigurationCreator config;

    public PAFFGDropdown(ConfigurationCreator config, String pConfigPath) {
        this.config = config;
        this.TITLE = config.getString(pConfigPath + ".Title");
    }

    @Override
    public void handleInput(OnlinePAFPlayer pPlayer, JsonPrimitive pInput) {
        handleDropdownInput(pPlayer, DROPDOWN_OPTION_ASSIGNMENT.get(pInput.getAsInt()));
    }

    protected abstract void handleDropdownInput(OnlinePAFPlayer pPlayer, T pOption);

    public String getTitle(OnlinePAFPlayer pPlayer) {
        return TITLE;
    }

    public DropdownComponent.Builder render(OnlinePAFPlayer pPlayer, U pAdditionalInfo) {
        DropdownComponent.Builder dropDownBuilder = DropdownComponent.builder();
        List<T> dropDownOptions = createDropDownOptions(pAdditionalInfo);
        // Sorts in place, so createDropDownOptions must return a mutable list; e.g. priorities 5,
        // 1, 3 become indices 0, 1, 2 holding priorities 1, 3, 5, and a submitted 1 resolves to
        // the priority-3 option.
        Collections.sort(dropDownOptions);

        for (int i = 0; i < dropDownOptions.size(); i++) {
            T currentOption = dropDownOptions.get(i);
            dropDownBuilder.option(currentOption.DISPLAY_NAME);
            if (currentOption.IS_DEFAULT) {
                dropDownBuilder.defaultOption(i);
            }

            DROPDOWN_OPTION_ASSIGNMENT.put(i, currentOption);
        }
        dropDownBuilder.text(getTitle(pPlayer));
        return dropDownBuilder;
    }

    protected abstract List<T> createDropDownOptions(U pAdditionalInfo);
}
