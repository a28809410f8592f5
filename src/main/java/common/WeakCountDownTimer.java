package common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File reading for the config loaders (ArkConfig).
 */
public final class WeakCountDownTimer {
    private WeakCountDownTimer() {
    }

    /** The file's text as UTF-8, or "" when it cannot be read. */
    public static String readString(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
