// Stand-in for the Cumulus 1.0 form API (org.geysermc.cumulus.response.SimpleFormResponse).
package org.geysermc.cumulus.response;

public class SimpleFormResponse {
	private final int CLICKED_BUTTON_ID;

	public SimpleFormResponse(int pClickedButtonId) {
		CLICKED_BUTTON_ID = pClickedButtonId;
	}

	public boolean isCorrect() {
		return CLICKED_BUTTON_ID >= 0;
	}

	public int getClickedButtonId() {
		return CLICKED_BUTTON_ID;
	}
}
