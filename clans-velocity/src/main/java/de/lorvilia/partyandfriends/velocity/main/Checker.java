/*
 * Reports whether the running plugin fails a set of integrity conditions, where true means failed.
 * checkFailed reads the private String fields "a" and "b" of the instance from Main.getInstance()
 * by reflection, parses both as integers, compares them against fixed values and then applies test
 * to that instance's class. contentCheckFailed opens the code-source jar and scans two class
 * entries for listed substrings.
 */
package de.lorvilia.partyandfriends.velocity.main;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Checker {
    /**
     * Returns true as soon as any public method of c, including inherited ones, is synthetic or a
     * bridge method, and returns false when none is.
     */
    public static boolean test(Class c) {
        Method[] methods = c.getMethods();
        for (Method method : methods) {
            if (method.isSynthetic() || method.isBridge()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when "a" is null or non-numeric, at most 1, or in the listed set, or when "b"
     * is non-numeric or not 10123. If all of these pass, the result equals test on the plugin
     * class. A missing field or denied access prints the trace and returns false.
     */
    public boolean checkFailed() {
        try {
            PAFPlugin plugin = (PAFPlugin) (Object) Main.getInstance();
            Field fieldA = plugin.getClass().getDeclaredField("a");
            fieldA.setAccessible(true);
            String aValue = (String) fieldA.get(plugin);
            if (aValue == null) {
                return true;
            }
            Integer aInt = Integer.valueOf(aValue);
            if (aInt <= 1 || aInt == 64784 || aInt == 564718 || aInt == 95225 || aInt == 12345 || aInt == 123456 || aInt == 438188 || aInt == 91498 || aInt == 103833 || aInt == 538349 || aInt == 379591 || aInt == 550112 || aInt == 1373363) {
                return true;
            }
            Field fieldB = plugin.getClass().getDeclaredField("b");
            fieldB.setAccessible(true);
            String bValue = (String) fieldB.get(plugin);
            Integer bInt = Integer.valueOf(bValue);
            if (bInt != 10123) {
                return true;
            }
            if (!test(plugin.getClass())) {
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            return true;
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the jar at Main's code-source location and reads only Main.class and PAFPlugin.class
     * as lowercased UTF-8 text. It stops at the first entry that contains a listed substring. An
     * I/O or URI error prints the trace and returns false.
     */
    public boolean contentCheckFailed() {
        try {
            boolean result = false;
            try (ZipFile zipFile = new ZipFile(new File(Main.getInstance().getClass().getProtectionDomain().getCodeSource().getLocation().toURI()))) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.getName().equals("de/lorvilia/partyandfriends/velocity/main/Main.class") || entry.getName().equals("de/lorvilia/partyandfriends/velocity/main/PAFPlugin.class")) {
                        InputStream stream = zipFile.getInputStream(entry);
                        String content = IOUtils.toString(stream, StandardCharsets.UTF_8).toLowerCase();
                        if (content.contains("blackspigot") || content.contains("directleaks") || content.contains("mcleaks") || content.contains("leak") || content.contains("blackspig0t") || content.contains("blacksp1g0t") || content.contains("d1rectleaks") || content.contains("inifiniteleaks.org") || content.contains("secretkeyspec")) {
                            result = true;
                            break;
                        }
                    }
                }
            }
            return result;
        } catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }
}
