package invoker

import java.lang.reflect.Method

/**
 * Finds the method of a service interface that a peer-node call names. The call carries each
 * argument's runtime class (a boxed class for a primitive parameter, peernode.NULL for null), so a
 * method matches when it has that name and each parameter accepts the argument's class.
 */
class ServiceAdapter(interfaceClass: Class<*>) {

    private val methodsByName: Map<String, List<Method>> = interfaceClass.methods.groupBy { it.name }

    fun findMethod(name: String, vararg paramTypes: Class<*>?): Method? {
        val candidates = methodsByName[name] ?: return null
        return candidates.firstOrNull { method ->
            val params = method.parameterTypes
            params.size == paramTypes.size && params.indices.all { accepts(params[it], paramTypes[it]) }
        }
    }

    private fun accepts(param: Class<*>, arg: Class<*>?): Boolean {
        if (arg == null || arg.name == NULL_TYPE) {
            return !param.isPrimitive
        }
        if (param.isPrimitive) {
            return BOXES[param] == arg
        }
        return param.isAssignableFrom(arg)
    }

    companion object {
        private const val NULL_TYPE = "peernode.NULL"

        private val BOXES: Map<Class<*>, Class<*>> = mapOf(
            java.lang.Boolean.TYPE to java.lang.Boolean::class.java,
            java.lang.Byte.TYPE to java.lang.Byte::class.java,
            java.lang.Character.TYPE to java.lang.Character::class.java,
            java.lang.Short.TYPE to java.lang.Short::class.java,
            java.lang.Integer.TYPE to java.lang.Integer::class.java,
            java.lang.Long.TYPE to java.lang.Long::class.java,
            java.lang.Float.TYPE to java.lang.Float::class.java,
            java.lang.Double.TYPE to java.lang.Double::class.java,
        )
    }
}
