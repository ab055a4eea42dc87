// Stand-in for the Cumulus 1.0 form API (org.geysermc.cumulus.util.FormBuilder).
package org.geysermc.cumulus.util;

import org.geysermc.cumulus.Form;

import java.util.function.BiConsumer;

public abstract class FormBuilder<T extends FormBuilder<T, F>, F extends Form> {
	protected String title = "";
	protected BiConsumer<F, String> responseHandler;

	public T title(String pTitle) {
		title = pTitle;
		return self();
	}

	public T responseHandler(BiConsumer<F, String> pHandler) {
		responseHandler = pHandler;
		return self();
	}

	public abstract F build();

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}
}
