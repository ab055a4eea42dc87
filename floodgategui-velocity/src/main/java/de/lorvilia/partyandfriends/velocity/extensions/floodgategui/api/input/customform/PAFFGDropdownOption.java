/*
 * Dropdown entry with a label and a default flag, ordered by ascending priority; Integer.compare
 * avoids subtraction overflow, and equal priorities compare as 0, so a stable sort keeps their
 * order.
 */
package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.input.customform;

public class PAFFGDropdownOption implements Comparable<PAFFGDropdownOption> {
    public final String DISPLAY_NAME;
    public final boolean IS_DEFAULT;
    private final int PRIORITY;

    public PAFFGDropdownOption(String pDisplayName, boolean pIsDefault, int pPriority) {
        this.DISPLAY_NAME = pDisplayName;
        this.IS_DEFAULT = pIsDefault;
        this.PRIORITY = pPriority;
    }

    @Override
    public int compareTo(PAFFGDropdownOption o) {
        return Integer.compare(PRIORITY, o.PRIORITY);
    }
}
