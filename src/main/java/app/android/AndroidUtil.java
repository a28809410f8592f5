/*
 * Checks at runtime whether the Android implementation classes and the Android main looper can be
 * reached, using class loading and reflection. Each method turns a missing class into false or
 * null instead of an exception, so callers can choose Android components only when they load.
 */
package app.android;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class AndroidUtil {
    /**
     * Returns false when the implementation class cannot be found or linked, such as when its
     * Android dependencies are absent at runtime.
     */
    public static boolean isAndroidPresent() {
        try {
            // Loads and initializes the Android components implementation class
            Class.forName(AndroidComponentsImpl.class.getName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoClassDefFoundError e) {
            return false;
        }
    }

    public static AndroidComponents createAndroidComponents() {
        try {
            Class<?> clazz = AndroidComponentsImpl.class;
            // Needs a public no-argument constructor; any failure, linkage errors included, yields
            // null, so callers must check the result for null.
            return (AndroidComponents) clazz.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasMainLooper() {
        try {
            Class<?> clazz = Class.forName("android.os.Looper");
            // getMainLooper is static, so invoke takes a null receiver; the result is true only
            // when a main looper exists.
            return clazz.getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            return false;
        }
    }
}
