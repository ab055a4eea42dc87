// Stand-in for the Cumulus 1.0 form API (org.geysermc.cumulus.component.DropdownComponent).
package org.geysermc.cumulus.component;

import java.util.ArrayList;
import java.util.List;

public class DropdownComponent {
	private final String TEXT;
	private final List<String> OPTIONS;
	private final int DEFAULT_OPTION;

	private DropdownComponent(String pText, List<String> pOptions, int pDefaultOption) {
		TEXT = pText;
		OPTIONS = pOptions;
		DEFAULT_OPTION = pDefaultOption;
	}

	public static Builder builder() {
		return new Builder();
	}

	public List<String> getOptions() {
		return OPTIONS;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(TEXT);
		for (int i = 0; i < OPTIONS.size(); i++)
			text.append(i == 0 ? " " : ", ").append(i).append('=').append(OPTIONS.get(i)).append(i == DEFAULT_OPTION ? " (selected)" : "");
		return text.toString();
	}

	public static class Builder {
		private final List<String> OPTIONS = new ArrayList<>();
		private String text = "";
		private int defaultOption;

		public Builder text(String pText) {
			text = pText;
			return this;
		}

		public Builder option(String pOption) {
			OPTIONS.add(pOption);
			return this;
		}

		public Builder defaultOption(int pOption) {
			defaultOption = pOption;
			return this;
		}

		public DropdownComponent build() {
			return new DropdownComponent(text, new ArrayList<>(OPTIONS), defaultOption);
		}
	}
}
