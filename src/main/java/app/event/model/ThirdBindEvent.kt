/*
 * Data class, so equality, hashing and copy come from thirdType, code and msg.
 */
package app.event.model

data class ThirdBindEvent(
    val thirdType: Int,
    val code: Int,
    val msg: String
)
