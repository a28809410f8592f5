/*
 * Declares a single refresh call that an implementing module list must provide.
 */
package home.compose

interface ModuleListCloneable {
    fun cloneModules()
}
