/*
 * Builds and opens the inventory listing a player's pending clan requests. openMenu only sends an
 * "OpenClanRequestMenu" request to the proxy, and executeTask renders the reply: a head or
 * configured item per requesting clan, or a placeholder item when the list is empty. executeTask
 * then adds the shared menu bar and opens the inventory. The constructor stores itself in a static
 * field that getInstance returns.
 */
package de.lorvilia.partyandfriends.clan.gui.tasks.communicationtasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.lorvilia.partyandfriends.clan.ClansMain;
import de.lorvilia.partyandfriends.clan.gui.manager.ClanItemsManager;
import de.lorvilia.partyandfriends.main.Main;
import de.lorvilia.partyandfriendsgui.api.PartyFriendsAPI;
import de.lorvilia.partyandfriendsgui.api.menu.MainMenu;
import de.lorvilia.partyandfriendsgui.api.menu.MenuManager;
import de.lorvilia.partyandfriendsgui.communication.BungeecordCommunication;
import de.lorvilia.partyandfriendsgui.communication.tasks.CommunicationTask;
import de.lorvilia.partyandfriendsgui.manager.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class OpenClanRequestMenu extends CommunicationTask implements MainMenu {
    /**
     * Holds whichever instance was constructed last, and stays null until the constructor has run.
     */
    private static OpenClanRequestMenu instance;
    private final String INVENTORY_NAME;
    private final String COLOR_OF_THE_REQUESTER;
    private final boolean USE_LEADER_HEAD;
    private final Material ALT_MATERIAL;
    /**
     * Read from the clan config when the field is initialised. Because Bukkit only accepts
     * inventory sizes that are multiples of 9, the configured value must be one too.
     */
    private final int MINIMUM_SIZE = ClansMain.getInstance().getConfig().getInt("ClansRequestInventory.Min-Size");
    private final ItemStack NO_CLAN_REQUEST_ITEM;

    public OpenClanRequestMenu(String pInvName, String pColorOfTheRequester, boolean pUseLeaderHead, String pAltItemName) {
        super("OpenClanRequestMenu");
        instance = this;
        NO_CLAN_REQUEST_ITEM = ClanItemsManager.getInstance().NO_CLAN_REQUEST_ITEM;
        INVENTORY_NAME = pInvName;
        COLOR_OF_THE_REQUESTER = pColorOfTheRequester;
        USE_LEADER_HEAD = pUseLeaderHead;
        // Material.valueOf throws IllegalArgumentException for a name that is not an enum
        // constant, so a bad config entry fails construction.
        ALT_MATERIAL = Material.valueOf(pAltItemName);
    }

    public static OpenClanRequestMenu getInstance() {
        return instance;
    }

    @Override
    public void executeTask(Player pPlayer, JsonObject pJObj) {
        // Recorded before rendering so that later menu actions know which menu the player was in.
        MenuManager.getInstance().setLastOpened(pPlayer, this);
        JsonArray clanRequests = pJObj.get("clanRequests").getAsJsonArray();
        // Rows for the requests plus one menu bar row; anything from 27 slots on becomes 45
        int toSet = ((clanRequests.size() + 2) / 9 + 1) * 9 + 9;
        // The formula gives 18 for up to 6 requests, since (6 + 2) / 9 = 0 leads to 1 * 9 + 9.
        // From 7 requests, (9 / 9 + 1) * 9 + 9 = 27, which becomes 45, so the size before the
        // minimum is only ever 18 or 45.
        if (toSet >= 27) toSet = 45;
        if (toSet < MINIMUM_SIZE) toSet = MINIMUM_SIZE;
        Inventory inv = Bukkit.createInventory(null, toSet, INVENTORY_NAME);
        if (clanRequests.size() == 0) {
            inv.setItem(0, NO_CLAN_REQUEST_ITEM);
        } else {
            // The bound toSet - 9 keeps the last row free for the menu bar. At 45 slots, at most
            // 36 requests are shown and the rest are dropped.
            for (int i = 0; i < clanRequests.size() && i < toSet - 9 && i != toSet; i++) {
                JsonObject jobj = clanRequests.get(i).getAsJsonObject();
                String clanName = jobj.get("name").getAsString();
                String itemName = COLOR_OF_THE_REQUESTER + clanName;
                ItemStack item;
                if (USE_LEADER_HEAD) {
                    // Damage value 3 selects the player-skull variant in legacy item data.
                    item = new ItemStack(ItemManager.getInstance().PLAYER_HEAD_MATERIAL, 1, (short) 3);
                    item.setItemMeta(setDisplayName(item, itemName));
                    if (Main.getInstance().getConfig().getBoolean("General.SkinHeadDownload")) {
                        SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
                        // The leader UUID is passed as the raw JSON element, not as a string. The
                        // display name set above stays in skullMeta because it was read back from
                        // the item.
                        BungeecordCommunication.getInstance().SET_HEAD_OWNER.setHeadOwner(skullMeta, jobj.get("leaderName").getAsString(), jobj.get("leaderUUID"));
                        item.setItemMeta(skullMeta);
                    }
                } else {
                    item = new ItemStack(ALT_MATERIAL);
                    item.setItemMeta(setDisplayName(item, itemName));
                }
                // addItem fills the first empty slot, so items keep the order of the JSON array.
                inv.addItem(item);
            }
        }
        createMenuBar(pPlayer, inv);
        pPlayer.openInventory(inv);
    }

    private ItemMeta setDisplayName(ItemStack pStack, String pName) {
        ItemMeta meta = pStack.getItemMeta();
        meta.setDisplayName(pName);
        return meta;
    }

    @Override
    public void openMenu(Player pPlayer) {
        JsonObject jobj = new JsonObject();
        jobj.addProperty("task", "OpenClanRequestMenu");
        // The reply is expected under the same task name this task registers through super, which
        // then triggers executeTask.
        PartyFriendsAPI.sendMessage(jobj, pPlayer);
    }
}
