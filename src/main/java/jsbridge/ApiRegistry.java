/*
 * Maps bridge names to tables of reflectively found methods. The static block preloads three
 * names, two of which share one API class, and register merges further classes into an existing
 * table or a new one.
 */
package jsbridge;

import com.talmero.web.jsbridge.JSBaseApi;

import java.util.HashMap;

import jsapi.EventApi;

public class ApiRegistry {
	/**
	 * Static, so every ApiRegistry instance reads and writes the same map.
	 */
	public static final HashMap<String, MethodTable> registry = new HashMap<String, MethodTable>();

	static {
		registry.put("ApiBridge", MethodTable.createWith("ApiBridge", JSBaseApi.class));
		registry.put("jsBridgeClient", MethodTable.createWith("jsBridgeClient", JSBaseApi.class));
		registry.put("event", MethodTable.createWith("event", EventApi.class));
	}

	public MethodTable get(String name) {
		return registry.get(name);
	}

	/**
	 * A null name or a null or empty class list is ignored. Otherwise the public static methods of
	 * each class are appended to the named table, so registering a class twice lists its methods
	 * twice.
	 */
	public void register(String className, Class<?>... classes) {
		if (className == null || classes == null || classes.length == 0) {
			return;
		}

		MethodTable methods = registry.get(className);
		if (methods == null) {
			methods = MethodTable.create(className);
		}

		for (final Class<?> clz : classes) {
			methods.addClass(clz);
		}

		registry.put(className, methods);
	}
}
