// Stand-in for the Cumulus 1.0 form API (org.geysermc.cumulus.Form): a built form the host prints and answers.
package org.geysermc.cumulus;

import java.util.List;
import java.util.function.BiConsumer;

public abstract class Form {
	protected final String TITLE;
	private final BiConsumer<Form, String> HANDLER;

	@SuppressWarnings("unchecked")
	protected Form(String pTitle, BiConsumer<? extends Form, String> pHandler) {
		TITLE = pTitle;
		HANDLER = (BiConsumer<Form, String>) pHandler;
	}

	/** The form as readable lines, ending with a hint how to answer it. */
	public abstract List<String> render();

	/** Hands the client's response data to the response handler, as Floodgate does. */
	public void handleResponse(String pData) {
		if (HANDLER != null)
			HANDLER.accept(this, pData);
	}
}
