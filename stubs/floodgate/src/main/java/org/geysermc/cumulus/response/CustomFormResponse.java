// Stand-in for the Cumulus 1.0 form API (org.geysermc.cumulus.response.CustomFormResponse).
package org.geysermc.cumulus.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

public class CustomFormResponse {
	private final JsonArray VALUES;

	public CustomFormResponse(JsonArray pValues) {
		VALUES = pValues;
	}

	public boolean isCorrect() {
		return VALUES != null;
	}

	public JsonPrimitive get(int pIndex) {
		return VALUES.get(pIndex).getAsJsonPrimitive();
	}
}
