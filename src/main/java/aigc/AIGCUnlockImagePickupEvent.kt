package aigc

/**
 * @Description 用于选择好图片后接收图片地址
 */
data class AIGCUnlockImagePickupEvent(
    val characterID: Long,
    val timestamp: Long,
    val imageUrl: String
)
