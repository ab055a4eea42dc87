package de.lorvilia.partyandfriends.clan.api.settings;

/**
 * Stores the settings ID of the clan public setting
 */
public class ClanPublicSetting {
    /**
     * Settings ID of the clan public setting
     */
    public static final int SETTINGS_ID = 10;
}
