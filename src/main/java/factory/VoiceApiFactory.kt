package factory

import live.LiveManager
import standin.voice.StandInVoiceEngine

/**
 * Builds the voice engine of a platform (the value the room's live SDK type names). The voice SDKs
 * are outside engines; their stand-in serves every platform.
 */
object VoiceApiFactory {
    @JvmStatic
    fun create(platform: Int): LiveManager? {
        return if (platform < 0) null else StandInVoiceEngine(platform)
    }
}
