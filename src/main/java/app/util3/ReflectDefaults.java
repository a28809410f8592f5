/*
 * Supplies a zero-like value for a type and maps primitive classes to their wrappers.
 * defaultValueFor covers the numeric primitives, boolean and their wrappers, plus String as an
 * empty string; char, void and every other class give null. Primitive results come back boxed
 * because the return type is Object.
 */
package app.util3;

import android.util.Log;

/** Native type default values */
public class ReflectDefaults {

    public static Object defaultValueFor(Class<?> type){
        Log.d("SubInvokeEngine","====" + type);
        if (type == int.class || type == Integer.class) {
            return 0;
        }
        if (type == boolean.class || type == Boolean.class) {
            return false;
        }
        if (type == float.class || type == Float.class) {
            return 0f;
        }
        // double types get a Double zero
        if (type == double.class || type == Double.class) {
            return 0d;
        }
        // Short and byte get a zero of their own type.
        if (type == short.class || type == Short.class
                || type == byte.class || type == Byte.class) {
            // The Object casts keep each branch boxed as its own type; without them the
            // conditional would type both as short, so byte.class would return a Short.
            return (type == short.class || type == Short.class) ? (Object) (short) 0 : (Object) (byte) 0;
        }
        if (type == long.class || type == Long.class) {
            return 0L;
        }
        if (type == String.class) {
            return "";
        }
        return null;
    }

    /** The value a call that cannot be made returns: defaultValueFor of the method's return type. */
    public static Object defaultReturnValue(Class<?> returnType) {
        return defaultValueFor(returnType);
    }

    public static Class<?> boxedType(Class<?> type){
        if (type == int.class) {
            return Integer.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == short.class ) {
            return Short.class;
        }
        if (type == byte.class ) {
            return Byte.class;
        }
        if (type == long.class ) {
            return Long.class;
        }

        // char, void, wrappers and reference types pass through unchanged, e.g. String.class
        // returns String.class.
        return type;
    }
}
