/*
 * Pairs a permission name with the title and description text shown for it.
 */
package app.permission

data class PermissionEntity(
    val permission: String,
    val permissionTitle: String,
    val permissionDescription: String,
)
