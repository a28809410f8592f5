package reflect;

import log.Logger;

import java.lang.reflect.Field;

/** Field access by name, through the object's class and its superclasses. */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    /** Sets the named field on obj; returns false (and logs) when it is missing or cannot be set. */
    public static boolean setField(Object obj, String fieldName, Object value) {
        if (obj == null || fieldName == null) {
            return false;
        }
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(obj, value);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                Logger.warn("ReflectUtils", "setField " + fieldName + " failed: " + e);
                return false;
            }
        }
        return false;
    }
}
