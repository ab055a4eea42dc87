/*
 * Pairs a prefix string with a permission string in final, unchangeable fields; nulls are accepted
 * as given.
 */
package de.lorvilia.partyandfriends.prefixesperms;

public class PrefixPack {

    public final String PREFIX;
    public final String PERMISSION;

    public PrefixPack(String prefix, String permission) {
        this.PREFIX = prefix;
        this.PERMISSION = permission;
    }

}
