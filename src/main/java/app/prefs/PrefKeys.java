/*
 * Preference key strings for a limited gift scene and for the last game play time in milliseconds.
 */
package app.prefs;

public class PrefKeys {
    public static String limitGiftSceneKey = "key_limit_gift_scene";
    public static String lastPlayGameMillisKey = "key_last_play_game_millis";
}
