package floatwindow

/**
 * Entry point of the game float window: the one [FloatWindowManager] that the float service
 * (GalriNoService) registers its conditions, providers and float views with.
 */
class ImageLoader private constructor() {

    val manager: FloatWindowManager = FloatWindowManager()

    companion object {
        @JvmStatic
        val instance: ImageLoader by lazy { ImageLoader() }
    }
}
