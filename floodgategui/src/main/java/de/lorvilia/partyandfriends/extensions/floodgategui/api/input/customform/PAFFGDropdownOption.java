package de.lorvilia.partyandfriends.extensions.floodgategui.api.input.customform;

/**
 * Represents an option inside of a dropdown
 */
public class PAFFGDropdownOption implements Comparable<PAFFGDropdownOption> {
	/**
	 * The text displayed to the player
	 */
	public final String DISPLAY_NAME;
	/**
	 * If this option should be pre-selected.
	 */
	public final boolean IS_DEFAULT;
	/**
	 * Lower values sort first. Collections.sort is stable, so equal priorities keep the order they
	 * were created in.
	 */
	private final int PRIORITY;

	public PAFFGDropdownOption(final String pDisplayName, final boolean pIsDefault, final int pPriority) {
		DISPLAY_NAME = pDisplayName;
		IS_DEFAULT = pIsDefault;
		PRIORITY = pPriority;
	}

	/**
	 * Only the priority is compared, so two options with different names can compare as equal.
	 */
	@Override
	public int compareTo(final PAFFGDropdownOption o) {
		return Integer.compare(PRIORITY, o.PRIORITY);
	}

}
