/*
 * Indexes the public static methods of one or more classes by method name, so a bridge name can
 * resolve a call by its name and exact parameter types. The methods of every added class go into
 * the same per-name lists. Overloads, and same-named methods from different classes, therefore
 * coexist, and matchMethod chooses among them.
 */
package jsbridge;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MethodTable {
	/**
	 * Each list keeps registration order. Adding the same class twice puts its methods in twice.
	 */
	public HashMap<String, List<ReflectMethod>> methodsByName = new HashMap<String, List<ReflectMethod>>();
	public String name;

	public MethodTable(String name, Class<?> owner) {
		this.name = name;
		if (owner != null) {
			registerMethods(owner);
		}
	}

	public static MethodTable create(String name) {
		return new MethodTable(name, null);
	}

	public static MethodTable createWith(String name, Class<?> owner) {
		return new MethodTable(name, owner);
	}

	public void addClass(Class<?> owner) {
		registerMethods(owner);
	}

	public ReflectMethod findMethod(String name, Class<?>... params) throws NoSuchMethodException {
		return matchMethod(name, params);
	}

	public List<ReflectMethod> getMethods(String name) {
		return this.methodsByName.get(name);
	}

	// only public static methods are exposed to JS
	public final void registerMethods(Class<?> owner) {
		// getDeclaredMethods skips inherited methods, so only methods the class itself declares
		// are indexed.
		Method[] methods = owner.getDeclaredMethods();
		int length = methods.length;

		for (int i = 0; i < length; ++i) {
			Method method = methods[i];
			int modifiers = method.getModifiers();
			if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)) {
				// setAccessible lets invoke reach these methods even when the declaring class
				// itself is not public.
				method.setAccessible(true);
				List<ReflectMethod> sameName = this.getMethods(method.getName());
				if (sameName == null) {
					sameName = new ArrayList<ReflectMethod>();
					methodsByName.put(method.getName(), sameName);
				}

				sameName.add(new ReflectMethod(owner, method));
			}
		}
	}

	/**
	 * Returns null when nothing matches; the declared exception is never thrown here. When several
	 * entries match, the last one in the list wins. For example, with the same signature
	 * registered from two classes, the later-added class is chosen.
	 */
	public ReflectMethod matchMethod(String name, Class<?>... params) throws NoSuchMethodException {
		ReflectMethod matchedMethod = null;
		List<ReflectMethod> methods = this.getMethods(name);
		// An unknown name is treated as an empty list, which leads to a null result.
		if (methods == null) {
			methods = new ArrayList<ReflectMethod>();
		}

		for (int i = 0; i < methods.size(); i++) {
			ReflectMethod method = methods.get(i);
			if (method != null && method.matchesParams(params)) {
				matchedMethod = method;
			}
		}

		return matchedMethod;
	}
}
