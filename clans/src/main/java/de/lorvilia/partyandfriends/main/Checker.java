/*
 * Integrity checks on the running plugin. test reports whether any public method of a class is
 * synthetic or a bridge. checkFailed compares two private fields of the main plugin object against
 * fixed numbers and then applies test. contentCheckFailed scans two class entries inside the
 * plugin jar for a fixed list of lowercase marker strings. Each check returns true to signal
 * failure.
 */
package de.lorvilia.partyandfriends.main;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Checker {
    public static boolean test(Class pClass) {
        Method[] methods = pClass.getMethods();
        // getMethods covers public methods, including inherited ones, and a single match is
        // enough.
        for (Method method : methods) if (method.isSynthetic() || method.isBridge()) return true;
        return false;
    }

    // Reads the plugin's fields "a" and "b" by reflection and compares them against known values
    public boolean checkFailed() {
        try {
            PAFPlugin plugin = Main.getInstance();
            Field aField = plugin.getClass().getDeclaredField("a");
            aField.setAccessible(true);
            String a = (String) aField.get(plugin);
            // A null "a" fails at once. A null "b" reaches Integer.valueOf, throws
            // NumberFormatException and fails in the catch below.
            if (a == null) return true;
            Integer a1 = Integer.valueOf(a);
            if (a1 <= 1 || a1 == 64784
                    || a1 == 15 || a1 == 95225
                    || a1 == 12345 || a1 == 123456) return true;
            Field bField = plugin.getClass().getDeclaredField("b");
            bField.setAccessible(true);
            String b = (String) bField.get(plugin);
            Integer b1 = Integer.valueOf(b);
            if (b1 != 11633) return true;
            // The field checks passed, so the result now depends only on test.
            if (!test(plugin.getClass())) return false;
            else return true;

        } catch (NumberFormatException e) {
            return true;
        } catch (IllegalAccessException | NoSuchFieldException e) {
            // Missing or inaccessible fields fall through to return false, which counts as
            // passing.
            e.printStackTrace();
        }
        return false;
    }

    // Scans the main plugin classes inside the jar for known marker strings
    public boolean contentCheckFailed() {
        try {
            ZipFile zipFile = new ZipFile(Main.getInstance().getFile());
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.getName().equals("de/lorvilia/partyandfriends/main/Main.class")
                            || entry.getName().equals("de/lorvilia/partyandfriends/main/PAFPlugin.class")) {
                        InputStream stream = zipFile.getInputStream(entry);
                        // The whole entry is decoded as UTF-8 and lowercased, so the marker
                        // strings match regardless of case.
                        String content = IOUtils.toString(stream, StandardCharsets.UTF_8).toLowerCase();
                        if (content.contains("blackspigot") || content.contains("directleaks") || content.contains("mcleaks")
                                || content.contains("leak") || content.contains("blackspig0t")
                                || content.contains("blacksp1g0t") || content.contains("d1rectleaks")
                                || content.contains("inifiniteleaks.org") || content.contains("secretkeyspec")) {
                            return true;
                        }
                    }
                }
            } finally {
                // Closed in finally so the jar handle is released even when the scan returns
                // early.
                zipFile.close();
            }
        } catch (IOException e) {
            // Any I/O error also ends in return false, which counts as passing.
            e.printStackTrace();
        }
        return false;
    }
}
