// Stand-in for the Cumulus 1.0 form API (org.geysermc.cumulus.CustomForm): a title and input/dropdown components.
package org.geysermc.cumulus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.geysermc.cumulus.component.DropdownComponent;
import org.geysermc.cumulus.response.CustomFormResponse;
import org.geysermc.cumulus.util.FormBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class CustomForm extends Form {
	private final List<String> COMPONENTS;
	/** Per component: the number of dropdown options, or -1 for a text input. */
	private final List<Integer> OPTION_COUNTS;

	private CustomForm(String pTitle, List<String> pComponents, List<Integer> pOptionCounts, BiConsumer<CustomForm, String> pHandler) {
		super(pTitle, pHandler);
		COMPONENTS = pComponents;
		OPTION_COUNTS = pOptionCounts;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** The response data is a JSON array with one value per component (a dropdown's: an option index); anything else (e.g. "null") is incorrect. */
	public CustomFormResponse parseResponse(String pData) {
		try {
			JsonArray values = JsonParser.parseString(pData).getAsJsonArray();
			if (values.size() != COMPONENTS.size())
				return new CustomFormResponse(null);
			for (int i = 0; i < values.size(); i++) {
				JsonElement value = values.get(i);
				if (!value.isJsonPrimitive() || OPTION_COUNTS.get(i) >= 0 && (value.getAsInt() < 0 || value.getAsInt() >= OPTION_COUNTS.get(i)))
					return new CustomFormResponse(null);
			}
			return new CustomFormResponse(values);
		} catch (RuntimeException e) {
			return new CustomFormResponse(null);
		}
	}

	/**
	 * This stub turns the form into text lines for the host to print, whereas Cumulus serializes a
	 * form to JSON for the Bedrock client to draw.
	 */
	@Override
	public List<String> render() {
		List<String> lines = new ArrayList<>();
		lines.add("== " + TITLE + " ==");
		for (int i = 0; i < COMPONENTS.size(); i++)
			lines.add("[" + i + "] " + COMPONENTS.get(i));
		lines.add("(answer: form [<value of each field>], e.g. form [\"text\"] or form [1])");
		return lines;
	}

	public static class Builder extends FormBuilder<Builder, CustomForm> {
		private final List<String> COMPONENTS = new ArrayList<>();
		private final List<Integer> OPTION_COUNTS = new ArrayList<>();

		public Builder input(String pText, String pPlaceholder) {
			COMPONENTS.add("input: " + pText + " (" + pPlaceholder + ")");
			OPTION_COUNTS.add(-1);
			return this;
		}

		public Builder dropdown(DropdownComponent.Builder pDropdown) {
			DropdownComponent dropdown = pDropdown.build();
			COMPONENTS.add("dropdown: " + dropdown);
			OPTION_COUNTS.add(dropdown.getOptions().size());
			return this;
		}

		@Override
		public CustomForm build() {
			return new CustomForm(title, new ArrayList<>(COMPONENTS), new ArrayList<>(OPTION_COUNTS), responseHandler);
		}
	}
}
