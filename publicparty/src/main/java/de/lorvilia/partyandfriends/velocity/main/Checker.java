/*
 * Checks by reflection whether the running main plugin counts as an acceptable build, with true
 * meaning the check failed. checkFailed gets the plugin through Main.getInstance and casts it to
 * PAFPlugin. It then reads its string fields a and b and compares their parsed integers with fixed
 * lists, and finally applies test to the plugin class.
 */
package de.lorvilia.partyandfriends.velocity.main;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Checker {
    // True if the class exposes any synthetic or bridge method
    public static boolean test(Class clazz) {
        // getMethods returns only public methods, including inherited ones, so private or
        // protected synthetic methods are not seen here.
        for (Method method : clazz.getMethods()) {
            if (method.isSynthetic() || method.isBridge())
                return true;
        }
        return false;
    }

    // Reads the main plugin's private fields "a" and "b" and rejects values known to be invalid
    public boolean checkFailed() {
        try {
            PAFPlugin main = (PAFPlugin) Main.getInstance();
            Field field = main.getClass().getDeclaredField("a");
            field.setAccessible(true);
            String result = (String) field.get(main);
            if (result == null)
                return true;
            // A value that is not a number throws NumberFormatException, which the first catch
            // turns into a failed check.
            int resultInt = Integer.parseInt(result);
            if (resultInt <= 1 || resultInt == 64784 || resultInt == 564718 || resultInt == 95225 || resultInt == 12345 || resultInt == 123456 || resultInt == 438188)
                return true;
            field = main.getClass().getDeclaredField("b");
            field.setAccessible(true);
            result = (String) field.get(main);
            resultInt = Integer.parseInt(result);
            if (!(resultInt == 10123 || resultInt == 11633))
                return true;

            if (!test(main.getClass()))
                return false;
            return true;
        } catch (NumberFormatException exception) {
            return true;
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
            return false;
        }
    }
}
