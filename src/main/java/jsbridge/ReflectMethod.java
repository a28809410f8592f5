/*
 * Wraps one reflected method together with its declaring class, checks it against an exact list of
 * argument types, and invokes it. Its static helpers turn Java values into JavaScript argument
 * text, which JsExecutor uses for its call strings.
 */
package jsbridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReflectMethod {
	public Method method;
	public Class<?> owner;
	public String label = "";
	public String name;

	public ReflectMethod(Class<?> clz, Method m) {
		this.method = m;
		this.name = m.getName();
		this.owner = clz;
	}

	/**
	 * Example: formatCall("f", "x", null, 2) gives f("x",null,2).
	 */
	public static String formatCall(String method, Object... args) {
		return method + "(" + argsToString(args) + ")";
	}

	/**
	 * Strings are JSON-quoted, collections become JSON arrays, maps become JSON objects, and
	 * anything else uses toString, so a JSONObject argument appears as its JSON text. Null or no
	 * arguments give an empty string.
	 */
	public static String argsToString(Object... args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            int i = 0;
            for (int length = args.length; i < length; ++i) {
                Object arg = args[i];
                if (arg != null) {
                    if (arg instanceof String) {
                        sb.append(JSONObject.quote(arg.toString()));
                    } else if (arg instanceof Collection) {
                        sb.append((new JSONArray((Collection) arg)).toString());
                    } else if (arg instanceof Map) {
                        sb.append(new JSONObject((Map) arg));
                    } else {
                        sb.append(arg.toString());
                    }
                } else {
                    sb.append("null");
                }

                if (i < length - 1) {
                    sb.append(',');
                }
            }
        }

        return sb.toString();
    }

	public Class<?>[] getParameterTypes() {
		return this.method.getParameterTypes();
	}

	public int getParameterCount() {
		return this.method.getParameterTypes().length;
	}

	public final int getModifiers() {
		return this.method.getModifiers();
	}

	public Object invoke(Object... args) throws IllegalAccessException, IllegalArgumentException,
			InvocationTargetException {
		// owner, a Class object, is passed as the receiver. For the static methods that
		// MethodTable indexes, Method.invoke ignores the receiver.
		return method.invoke(this.owner, args);
	}

	/**
	 * Exact match only: each type must be the identical Class, so int does not match Integer and a
	 * subclass does not match its parent. Example: a method taking (String, CallbackId) matches
	 * only {String.class, CallbackId.class}. A null array never matches.
	 */
	public boolean matchesParams(Class<?>[] paramTypes) {
		if (paramTypes == null) {
			return false;
		}

		if ((paramTypes.length != this.getParameterCount())) {
			return false;
		}

		int argCount = paramTypes.length;

		Class<?>[] mtdParamTypes = this.getParameterTypes();
		for (int i = 0; i < argCount; i++) {
			if (paramTypes[i] != mtdParamTypes[i]) {
				return false;
			}
		}
		return true;
	}

	public boolean isStatic() {
		return Modifier.isStatic(this.getModifiers());
	}
}
