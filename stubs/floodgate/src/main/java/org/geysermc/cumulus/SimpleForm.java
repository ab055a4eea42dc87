// Stand-in for the Cumulus 1.0 form API (org.geysermc.cumulus.SimpleForm): a title, a content text and buttons.
package org.geysermc.cumulus;

import org.geysermc.cumulus.response.SimpleFormResponse;
import org.geysermc.cumulus.util.FormBuilder;
import org.geysermc.cumulus.util.FormImage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class SimpleForm extends Form {
	private final String CONTENT;
	private final List<String> BUTTONS;

	private SimpleForm(String pTitle, String pContent, List<String> pButtons, BiConsumer<SimpleForm, String> pHandler) {
		super(pTitle, pHandler);
		CONTENT = pContent;
		BUTTONS = pButtons;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** The response data is the clicked button's index; anything else (e.g. "null" for a closed form) is incorrect. */
	public SimpleFormResponse parseResponse(String pData) {
		try {
			int id = Integer.parseInt(pData.trim());
			if (id >= 0 && id < BUTTONS.size())
				return new SimpleFormResponse(id);
		} catch (RuntimeException ignored) {
		}
		return new SimpleFormResponse(-1);
	}

	@Override
	public List<String> render() {
		List<String> lines = new ArrayList<>();
		lines.add("== " + TITLE + " ==");
		if (CONTENT != null && !CONTENT.isEmpty())
			lines.add(CONTENT);
		for (int i = 0; i < BUTTONS.size(); i++)
			lines.add("[" + i + "] " + BUTTONS.get(i));
		lines.add("(answer: form <button number>)");
		return lines;
	}

	public static class Builder extends FormBuilder<Builder, SimpleForm> {
		private final List<String> BUTTONS = new ArrayList<>();
		private String content = "";

		public Builder content(String pContent) {
			content = pContent;
			return this;
		}

		public Builder button(String pText) {
			BUTTONS.add(pText);
			return this;
		}

		/**
		 * Here the image only becomes a marker in the button's text, whereas Cumulus attaches it
		 * to the button as a FormImage that the Bedrock client shows.
		 */
		public Builder button(String pText, FormImage.Type pType, String pData) {
			BUTTONS.add(pText + " {" + pType.name().toLowerCase() + " image " + pData + "}");
			return this;
		}

		@Override
		public SimpleForm build() {
			return new SimpleForm(title, content, new ArrayList<>(BUTTONS), responseHandler);
		}
	}
}
