package de.lorvilia.partyandfriends.velocity.extensions.floodgategui.api.menuparts;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.OnlinePAFPlayer;

import java.util.Map;

/**
 * A class that represents a part of a menu that can be added to a menu.
 * To add a menu part to an own/new menu, just call the addMenuItems method from this menu part in your menu, addMenuItems
 * will add the corresponding menu items to the menu that has been passed as parameter and return the next free input id.
 * Menu parts are ordered by their priority.
 */
public abstract class MenuPart<T, U, V> implements Comparable<MenuPart<?, ?, ?>> {
    private final int PRIORITY;

    protected MenuPart(int priority) {
        this.PRIORITY = priority;
    }

    public abstract int addMenuItems(Map<Integer, V> pInputs, int pCurrentButtonId, U pForm, OnlinePAFPlayer pPlayer, T pAdditionalInfo);

    @Override
    public int compareTo(MenuPart o) {
        return Integer.compare(PRIORITY, o.PRIORITY);
    }
}
