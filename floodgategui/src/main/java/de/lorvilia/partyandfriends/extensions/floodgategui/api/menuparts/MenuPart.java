package de.lorvilia.partyandfriends.extensions.floodgategui.api.menuparts;

import de.lorvilia.partyandfriends.api.pafplayers.OnlinePAFPlayer;

import java.util.Map;

/**
 * T is the additional info, U the form template and V the input type stored per id.
 */
@SuppressWarnings("rawtypes")
public abstract class MenuPart<T, U, V> implements Comparable<MenuPart<?, ?, ?>> {
	/**
	 * Used only by compareTo. Lower values come first.
	 */
	private final int PRIORITY;

	protected MenuPart(final int priority) {
		PRIORITY = priority;
	}

	/**
	 * Adds the items created by this handler to the template
	 *
	 * @param inputs
	 * The already registered inputs
	 * @param currentButtonId
	 * The currently used id for buttons
	 * @param actionSelectionUI
	 * The template to add to
	 * @param pPlayer
	 * The player
	 * @param pAdditionalInfo
	 * Additional info
	 *
	 * @return The next free button id after creating all buttons.
	 */
	public abstract int addMenuItems(Map<Integer, V> inputs, int currentButtonId, U actionSelectionUI,
			OnlinePAFPlayer pPlayer, T pAdditionalInfo);

	/**
	 * Takes the raw type so parts with any type arguments can be compared. Only the priorities are
	 * read.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int compareTo(final MenuPart o) {
		return Integer.compare(PRIORITY, o.PRIORITY);
	}
}
