package Of;

import java.lang.reflect.Field;

/** Reflection helper: reads a field by name, searching the object's class and its superclasses. */
public final class PluginRegistrar {
    private PluginRegistrar() {
    }

    /** The field's value, or null when the object is null or no class in its hierarchy has the field. */
    public static Object getFieldValue(Object target, String fieldName) {
        if (target == null || fieldName == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
