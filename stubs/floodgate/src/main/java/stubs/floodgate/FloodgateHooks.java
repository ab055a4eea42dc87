// Stand-in glue of the Floodgate stand-in: a host runner sets PRINTER and IS_BEDROCK and hands "<name> form <answer>" lines to answer().
package stubs.floodgate;

import org.geysermc.cumulus.Form;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public final class FloodgateHooks {
	/** Prints one line to the player with the given unique id. */
	public static volatile BiConsumer<UUID, String> PRINTER = (pId, pLine) -> System.out.println("[" + pId + "] " + pLine);
	/** Tells whether the player with the given unique id joined as a Bedrock player. */
	public static volatile Predicate<UUID> IS_BEDROCK = pId -> false;
	private static final Map<UUID, Form> OPEN_FORMS = new ConcurrentHashMap<>();

	private FloodgateHooks() {
	}

	/** Prints the form to the player and keeps it open until answered; a newer form replaces it. */
	public static void open(UUID pId, Form pForm) {
		OPEN_FORMS.put(pId, pForm);
		pForm.render().forEach(pLine -> PRINTER.accept(pId, pLine));
	}

	/** Hands the response data (button index, or JSON array of field values, or "null" for closing) to the open form; false if none is open. */
	public static boolean answer(UUID pId, String pData) {
		Form form = OPEN_FORMS.remove(pId);
		if (form == null)
			return false;
		form.handleResponse(pData);
		return true;
	}

	/** Drops the open form of a player who left. */
	public static void close(UUID pId) {
		OPEN_FORMS.remove(pId);
	}
}
