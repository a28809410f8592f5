/*
 * Lists two upload kinds; AvatarUploadResult defaults its type to AVATAR.
 */
package app.event.model

enum class UploadType {
    AVATAR, COVER
}
