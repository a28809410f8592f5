/*
 * Stand-in for the DanmakuFlameMaster library (bilibili danmaku engine, master.flame.danmaku),
 * which the Maven repository does not serve. Only the members the room code calls; it keeps the
 * items and lets the code run (see DanmakuView for the plain renderer).
 */
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
