/*
 * Every public overload, whatever its level name or argument shape, funnels into write, which
 * turns one call into a single Log.println entry. write first moves a Throwable out of the message
 * slot. It then builds the text through format and appends the call-site suffix and the stack
 * trace. The tag is resolved through tagOf only at the end. The many names are aliases that reach
 * write with the same priority per level. The class holds no fields besides the default tag
 * constant, so calls share no state.
 */
package log;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's logger: every call goes to android.util.Log. A tag may be a String, a Class (its simple name)
 * or any object (its class's simple name). Messages with args are formatted with String.format; line and
 * file name where the call was made are appended as " [file:line]". A Throwable is logged with its stack.
 * Levels: verbose/v, debug/d, info/i/log, warn/w, error/e, plus the *Format forms of the same levels.
 */
public final class Logger {
    /**
     * Tag used when a call passes a null tag, as every one-argument form does: info("ready") logs
     * "ready" under "App".
     */
    public static final String DEFAULT_TAG = "App";

    /**
     * No instances: every member is static.
     */
    private Logger() {
    }

    /**
     * The argument shape decides which slot each value fills. Java tries the fixed-arity forms
     * before the varargs one, so the shape of the call, not its intent, decides whether the text
     * is formatted.
     */
    public static void verbose(Object msg) { write(Log.VERBOSE, null, msg, null, null, 0, null); }
    public static void verbose(Object tag, Object msg) { write(Log.VERBOSE, tag, msg, null, null, 0, null); }
    /**
     * A Throwable in second place selects this form over (tag, msg), so the entry is the stack
     * trace alone.
     */
    public static void verbose(Object tag, Throwable t) { write(Log.VERBOSE, tag, null, null, t, 0, null); }
    public static void verbose(Object tag, Object msg, Throwable t) { write(Log.VERBOSE, tag, msg, null, t, 0, null); }
    /**
     * Reached only when no fixed form fits. verbose(tag, "failed %s", ex), with ex a Throwable,
     * picks (tag, msg, Throwable) instead and logs the literal "failed %s" followed by ex's stack
     * trace.
     */
    public static void verbose(Object tag, Object format, Object... args) { write(Log.VERBOSE, tag, format, args, null, 0, null); }
    /**
     * With a non-null file, write appends " [file:line]". The forms without line and file pass 0
     * and null, so they never add a suffix.
     */
    public static void verbose(Object msg, int line, String file) { write(Log.VERBOSE, null, msg, null, null, line, file); }
    /**
     * An int followed by a String after the message matches this form before varargs. So
     * verbose(tag, "%d %s", 3, "abc") logs "%d %s [abc:3]" instead of formatting.
     */
    public static void verbose(Object tag, Object msg, int line, String file) { write(Log.VERBOSE, tag, msg, null, null, line, file); }
    public static void verbose(Object tag, Throwable t, int line, String file) { write(Log.VERBOSE, tag, null, null, t, line, file); }
    public static void verbose(Object tag, Object msg, Throwable t, int line, String file) { write(Log.VERBOSE, tag, msg, null, t, line, file); }
    /**
     * Takes the format arguments as an explicit array, so one call can both format and carry its
     * call site. An array holding one nested Object[] is unwrapped by format just like a varargs
     * call.
     */
    public static void verbose(Object tag, Object msg, Object[] args, int line, String file) { write(Log.VERBOSE, tag, msg, args, null, line, file); }

    /**
     * Same argument shapes as verbose, at Log.DEBUG; the overload choices traced for verbose hold
     * for every level below.
     */
    public static void debug(Object msg) { write(Log.DEBUG, null, msg, null, null, 0, null); }
    public static void debug(Object tag, Object msg) { write(Log.DEBUG, tag, msg, null, null, 0, null); }
    public static void debug(Object tag, Throwable t) { write(Log.DEBUG, tag, null, null, t, 0, null); }
    public static void debug(Object tag, Object msg, Throwable t) { write(Log.DEBUG, tag, msg, null, t, 0, null); }
    public static void debug(Object tag, Object format, Object... args) { write(Log.DEBUG, tag, format, args, null, 0, null); }
    public static void debug(Object msg, int line, String file) { write(Log.DEBUG, null, msg, null, null, line, file); }
    public static void debug(Object tag, Object msg, int line, String file) { write(Log.DEBUG, tag, msg, null, null, line, file); }
    public static void debug(Object tag, Throwable t, int line, String file) { write(Log.DEBUG, tag, null, null, t, line, file); }
    public static void debug(Object tag, Object msg, Throwable t, int line, String file) { write(Log.DEBUG, tag, msg, null, t, line, file); }
    public static void debug(Object tag, Object msg, Object[] args, int line, String file) { write(Log.DEBUG, tag, msg, args, null, line, file); }

    /**
     * INFO level; log and infoFormat further down reach write with this same priority.
     */
    public static void info(Object msg) { write(Log.INFO, null, msg, null, null, 0, null); }
    public static void info(Object tag, Object msg) { write(Log.INFO, tag, msg, null, null, 0, null); }
    public static void info(Object tag, Throwable t) { write(Log.INFO, tag, null, null, t, 0, null); }
    public static void info(Object tag, Object msg, Throwable t) { write(Log.INFO, tag, msg, null, t, 0, null); }
    public static void info(Object tag, Object format, Object... args) { write(Log.INFO, tag, format, args, null, 0, null); }
    public static void info(Object msg, int line, String file) { write(Log.INFO, null, msg, null, null, line, file); }
    public static void info(Object tag, Object msg, int line, String file) { write(Log.INFO, tag, msg, null, null, line, file); }
    public static void info(Object tag, Throwable t, int line, String file) { write(Log.INFO, tag, null, null, t, line, file); }
    public static void info(Object tag, Object msg, Throwable t, int line, String file) { write(Log.INFO, tag, msg, null, t, line, file); }
    public static void info(Object tag, Object msg, Object[] args, int line, String file) { write(Log.INFO, tag, msg, args, null, line, file); }

    /**
     * WARN level, shared with w and warnFormat.
     */
    public static void warn(Object msg) { write(Log.WARN, null, msg, null, null, 0, null); }
    public static void warn(Object tag, Object msg) { write(Log.WARN, tag, msg, null, null, 0, null); }
    public static void warn(Object tag, Throwable t) { write(Log.WARN, tag, null, null, t, 0, null); }
    public static void warn(Object tag, Object msg, Throwable t) { write(Log.WARN, tag, msg, null, t, 0, null); }
    public static void warn(Object tag, Object format, Object... args) { write(Log.WARN, tag, format, args, null, 0, null); }
    public static void warn(Object msg, int line, String file) { write(Log.WARN, null, msg, null, null, line, file); }
    public static void warn(Object tag, Object msg, int line, String file) { write(Log.WARN, tag, msg, null, null, line, file); }
    public static void warn(Object tag, Throwable t, int line, String file) { write(Log.WARN, tag, null, null, t, line, file); }
    public static void warn(Object tag, Object msg, Throwable t, int line, String file) { write(Log.WARN, tag, msg, null, t, line, file); }
    public static void warn(Object tag, Object msg, Object[] args, int line, String file) { write(Log.WARN, tag, msg, args, null, line, file); }

    /**
     * ERROR level, shared with e and errorFormat. error(ex) alone logs ex's stack trace under
     * "App", because write moves a Throwable message into the trace slot.
     */
    public static void error(Object msg) { write(Log.ERROR, null, msg, null, null, 0, null); }
    public static void error(Object tag, Object msg) { write(Log.ERROR, tag, msg, null, null, 0, null); }
    public static void error(Object tag, Throwable t) { write(Log.ERROR, tag, null, null, t, 0, null); }
    public static void error(Object tag, Object msg, Throwable t) { write(Log.ERROR, tag, msg, null, t, 0, null); }
    public static void error(Object tag, Object format, Object... args) { write(Log.ERROR, tag, format, args, null, 0, null); }
    public static void error(Object msg, int line, String file) { write(Log.ERROR, null, msg, null, null, line, file); }
    public static void error(Object tag, Object msg, int line, String file) { write(Log.ERROR, tag, msg, null, null, line, file); }
    public static void error(Object tag, Throwable t, int line, String file) { write(Log.ERROR, tag, null, null, t, line, file); }
    public static void error(Object tag, Object msg, Throwable t, int line, String file) { write(Log.ERROR, tag, msg, null, t, line, file); }
    public static void error(Object tag, Object msg, Object[] args, int line, String file) { write(Log.ERROR, tag, msg, args, null, line, file); }

    /**
     * From here the short names repeat the long-name families call for call: v is verbose, d
     * debug, i info, w warn, e error.
     */
    public static void v(Object msg) { write(Log.VERBOSE, null, msg, null, null, 0, null); }
    public static void v(Object tag, Object msg) { write(Log.VERBOSE, tag, msg, null, null, 0, null); }
    public static void v(Object tag, Throwable t) { write(Log.VERBOSE, tag, null, null, t, 0, null); }
    public static void v(Object tag, Object msg, Throwable t) { write(Log.VERBOSE, tag, msg, null, t, 0, null); }
    public static void v(Object tag, Object format, Object... args) { write(Log.VERBOSE, tag, format, args, null, 0, null); }
    public static void v(Object msg, int line, String file) { write(Log.VERBOSE, null, msg, null, null, line, file); }
    public static void v(Object tag, Object msg, int line, String file) { write(Log.VERBOSE, tag, msg, null, null, line, file); }
    public static void v(Object tag, Throwable t, int line, String file) { write(Log.VERBOSE, tag, null, null, t, line, file); }
    public static void v(Object tag, Object msg, Throwable t, int line, String file) { write(Log.VERBOSE, tag, msg, null, t, line, file); }
    public static void v(Object tag, Object msg, Object[] args, int line, String file) { write(Log.VERBOSE, tag, msg, args, null, line, file); }

    public static void d(Object msg) { write(Log.DEBUG, null, msg, null, null, 0, null); }
    public static void d(Object tag, Object msg) { write(Log.DEBUG, tag, msg, null, null, 0, null); }
    public static void d(Object tag, Throwable t) { write(Log.DEBUG, tag, null, null, t, 0, null); }
    public static void d(Object tag, Object msg, Throwable t) { write(Log.DEBUG, tag, msg, null, t, 0, null); }
    public static void d(Object tag, Object format, Object... args) { write(Log.DEBUG, tag, format, args, null, 0, null); }
    public static void d(Object msg, int line, String file) { write(Log.DEBUG, null, msg, null, null, line, file); }
    public static void d(Object tag, Object msg, int line, String file) { write(Log.DEBUG, tag, msg, null, null, line, file); }
    public static void d(Object tag, Throwable t, int line, String file) { write(Log.DEBUG, tag, null, null, t, line, file); }
    public static void d(Object tag, Object msg, Throwable t, int line, String file) { write(Log.DEBUG, tag, msg, null, t, line, file); }
    public static void d(Object tag, Object msg, Object[] args, int line, String file) { write(Log.DEBUG, tag, msg, args, null, line, file); }

    public static void i(Object msg) { write(Log.INFO, null, msg, null, null, 0, null); }
    public static void i(Object tag, Object msg) { write(Log.INFO, tag, msg, null, null, 0, null); }
    public static void i(Object tag, Throwable t) { write(Log.INFO, tag, null, null, t, 0, null); }
    public static void i(Object tag, Object msg, Throwable t) { write(Log.INFO, tag, msg, null, t, 0, null); }
    public static void i(Object tag, Object format, Object... args) { write(Log.INFO, tag, format, args, null, 0, null); }
    public static void i(Object msg, int line, String file) { write(Log.INFO, null, msg, null, null, line, file); }
    public static void i(Object tag, Object msg, int line, String file) { write(Log.INFO, tag, msg, null, null, line, file); }
    public static void i(Object tag, Throwable t, int line, String file) { write(Log.INFO, tag, null, null, t, line, file); }
    public static void i(Object tag, Object msg, Throwable t, int line, String file) { write(Log.INFO, tag, msg, null, t, line, file); }
    public static void i(Object tag, Object msg, Object[] args, int line, String file) { write(Log.INFO, tag, msg, args, null, line, file); }

    public static void w(Object msg) { write(Log.WARN, null, msg, null, null, 0, null); }
    public static void w(Object tag, Object msg) { write(Log.WARN, tag, msg, null, null, 0, null); }
    public static void w(Object tag, Throwable t) { write(Log.WARN, tag, null, null, t, 0, null); }
    public static void w(Object tag, Object msg, Throwable t) { write(Log.WARN, tag, msg, null, t, 0, null); }
    public static void w(Object tag, Object format, Object... args) { write(Log.WARN, tag, format, args, null, 0, null); }
    public static void w(Object msg, int line, String file) { write(Log.WARN, null, msg, null, null, line, file); }
    public static void w(Object tag, Object msg, int line, String file) { write(Log.WARN, tag, msg, null, null, line, file); }
    public static void w(Object tag, Throwable t, int line, String file) { write(Log.WARN, tag, null, null, t, line, file); }
    public static void w(Object tag, Object msg, Throwable t, int line, String file) { write(Log.WARN, tag, msg, null, t, line, file); }
    public static void w(Object tag, Object msg, Object[] args, int line, String file) { write(Log.WARN, tag, msg, args, null, line, file); }

    public static void e(Object msg) { write(Log.ERROR, null, msg, null, null, 0, null); }
    public static void e(Object tag, Object msg) { write(Log.ERROR, tag, msg, null, null, 0, null); }
    public static void e(Object tag, Throwable t) { write(Log.ERROR, tag, null, null, t, 0, null); }
    public static void e(Object tag, Object msg, Throwable t) { write(Log.ERROR, tag, msg, null, t, 0, null); }
    public static void e(Object tag, Object format, Object... args) { write(Log.ERROR, tag, format, args, null, 0, null); }
    public static void e(Object msg, int line, String file) { write(Log.ERROR, null, msg, null, null, line, file); }
    public static void e(Object tag, Object msg, int line, String file) { write(Log.ERROR, tag, msg, null, null, line, file); }
    public static void e(Object tag, Throwable t, int line, String file) { write(Log.ERROR, tag, null, null, t, line, file); }
    public static void e(Object tag, Object msg, Throwable t, int line, String file) { write(Log.ERROR, tag, msg, null, t, line, file); }
    public static void e(Object tag, Object msg, Object[] args, int line, String file) { write(Log.ERROR, tag, msg, args, null, line, file); }

    /**
     * Another INFO alias with the same ten shapes. It is separate from the seven-argument log
     * further down, which takes a raw priority.
     */
    public static void log(Object msg) { write(Log.INFO, null, msg, null, null, 0, null); }
    public static void log(Object tag, Object msg) { write(Log.INFO, tag, msg, null, null, 0, null); }
    public static void log(Object tag, Throwable t) { write(Log.INFO, tag, null, null, t, 0, null); }
    public static void log(Object tag, Object msg, Throwable t) { write(Log.INFO, tag, msg, null, t, 0, null); }
    public static void log(Object tag, Object format, Object... args) { write(Log.INFO, tag, format, args, null, 0, null); }
    public static void log(Object msg, int line, String file) { write(Log.INFO, null, msg, null, null, line, file); }
    public static void log(Object tag, Object msg, int line, String file) { write(Log.INFO, tag, msg, null, null, line, file); }
    public static void log(Object tag, Throwable t, int line, String file) { write(Log.INFO, tag, null, null, t, line, file); }
    public static void log(Object tag, Object msg, Throwable t, int line, String file) { write(Log.INFO, tag, msg, null, t, line, file); }
    public static void log(Object tag, Object msg, Object[] args, int line, String file) { write(Log.INFO, tag, msg, args, null, line, file); }

    /**
     * The *Format names behave exactly like the plain ones: text is formatted only when args reach
     * write. So infoFormat(tag, "50%") logs "50%" untouched, while infoFormat(tag, "%d", 7) takes
     * the varargs form and logs "7".
     */
    public static void infoFormat(Object msg) { write(Log.INFO, null, msg, null, null, 0, null); }
    public static void infoFormat(Object tag, Object msg) { write(Log.INFO, tag, msg, null, null, 0, null); }
    public static void infoFormat(Object tag, Throwable t) { write(Log.INFO, tag, null, null, t, 0, null); }
    public static void infoFormat(Object tag, Object msg, Throwable t) { write(Log.INFO, tag, msg, null, t, 0, null); }
    public static void infoFormat(Object tag, Object format, Object... args) { write(Log.INFO, tag, format, args, null, 0, null); }
    public static void infoFormat(Object msg, int line, String file) { write(Log.INFO, null, msg, null, null, line, file); }
    public static void infoFormat(Object tag, Object msg, int line, String file) { write(Log.INFO, tag, msg, null, null, line, file); }
    public static void infoFormat(Object tag, Throwable t, int line, String file) { write(Log.INFO, tag, null, null, t, line, file); }
    public static void infoFormat(Object tag, Object msg, Throwable t, int line, String file) { write(Log.INFO, tag, msg, null, t, line, file); }
    public static void infoFormat(Object tag, Object msg, Object[] args, int line, String file) { write(Log.INFO, tag, msg, args, null, line, file); }

    public static void debugFormat(Object msg) { write(Log.DEBUG, null, msg, null, null, 0, null); }
    public static void debugFormat(Object tag, Object msg) { write(Log.DEBUG, tag, msg, null, null, 0, null); }
    public static void debugFormat(Object tag, Throwable t) { write(Log.DEBUG, tag, null, null, t, 0, null); }
    public static void debugFormat(Object tag, Object msg, Throwable t) { write(Log.DEBUG, tag, msg, null, t, 0, null); }
    public static void debugFormat(Object tag, Object format, Object... args) { write(Log.DEBUG, tag, format, args, null, 0, null); }
    public static void debugFormat(Object msg, int line, String file) { write(Log.DEBUG, null, msg, null, null, line, file); }
    public static void debugFormat(Object tag, Object msg, int line, String file) { write(Log.DEBUG, tag, msg, null, null, line, file); }
    public static void debugFormat(Object tag, Throwable t, int line, String file) { write(Log.DEBUG, tag, null, null, t, line, file); }
    public static void debugFormat(Object tag, Object msg, Throwable t, int line, String file) { write(Log.DEBUG, tag, msg, null, t, line, file); }
    public static void debugFormat(Object tag, Object msg, Object[] args, int line, String file) { write(Log.DEBUG, tag, msg, args, null, line, file); }

    public static void warnFormat(Object msg) { write(Log.WARN, null, msg, null, null, 0, null); }
    public static void warnFormat(Object tag, Object msg) { write(Log.WARN, tag, msg, null, null, 0, null); }
    public static void warnFormat(Object tag, Throwable t) { write(Log.WARN, tag, null, null, t, 0, null); }
    public static void warnFormat(Object tag, Object msg, Throwable t) { write(Log.WARN, tag, msg, null, t, 0, null); }
    public static void warnFormat(Object tag, Object format, Object... args) { write(Log.WARN, tag, format, args, null, 0, null); }
    public static void warnFormat(Object msg, int line, String file) { write(Log.WARN, null, msg, null, null, line, file); }
    public static void warnFormat(Object tag, Object msg, int line, String file) { write(Log.WARN, tag, msg, null, null, line, file); }
    public static void warnFormat(Object tag, Throwable t, int line, String file) { write(Log.WARN, tag, null, null, t, line, file); }
    public static void warnFormat(Object tag, Object msg, Throwable t, int line, String file) { write(Log.WARN, tag, msg, null, t, line, file); }
    public static void warnFormat(Object tag, Object msg, Object[] args, int line, String file) { write(Log.WARN, tag, msg, args, null, line, file); }

    public static void errorFormat(Object msg) { write(Log.ERROR, null, msg, null, null, 0, null); }
    public static void errorFormat(Object tag, Object msg) { write(Log.ERROR, tag, msg, null, null, 0, null); }
    public static void errorFormat(Object tag, Throwable t) { write(Log.ERROR, tag, null, null, t, 0, null); }
    public static void errorFormat(Object tag, Object msg, Throwable t) { write(Log.ERROR, tag, msg, null, t, 0, null); }
    public static void errorFormat(Object tag, Object format, Object... args) { write(Log.ERROR, tag, format, args, null, 0, null); }
    public static void errorFormat(Object msg, int line, String file) { write(Log.ERROR, null, msg, null, null, line, file); }
    public static void errorFormat(Object tag, Object msg, int line, String file) { write(Log.ERROR, tag, msg, null, null, line, file); }
    public static void errorFormat(Object tag, Throwable t, int line, String file) { write(Log.ERROR, tag, null, null, t, line, file); }
    public static void errorFormat(Object tag, Object msg, Throwable t, int line, String file) { write(Log.ERROR, tag, msg, null, t, line, file); }
    public static void errorFormat(Object tag, Object msg, Object[] args, int line, String file) { write(Log.ERROR, tag, msg, args, null, line, file); }

    /** Logs at the given android.util.Log priority; force is accepted for callers that pass it. */
    public static void log(int priority, Object tag, Object msg, Throwable t, boolean force, int line, String file) {
        // No args are passed, so msg is logged as written even if it holds format specifiers.
        // priority reaches Log.println unchanged, and force goes no further than this line.
        write(priority, tag, msg, null, t, line, file);
    }

    /**
     * Turns whatever the caller passed as a tag into a name. null gives "App", a String or other
     * CharSequence gives its text, a Class gives its simple name, and any other object gives its
     * class's simple name, so passing this from a class Player logs under "Player".
     */
    static String tagOf(Object tag) {
        if (tag == null) {
            return DEFAULT_TAG;
        }
        // A StringBuilder counts too; its content at the moment of the call becomes the tag.
        if (tag instanceof CharSequence) {
            return tag.toString();
        }
        // Class is tested before getClass, so Player.class yields "Player" and not "Class".
        Class<?> c = tag instanceof Class ? (Class<?>) tag : tag.getClass();
        String name = c.getSimpleName();
        // Anonymous classes have an empty simple name, so they fall back to the binary name, e.g.
        // "Outer$1", instead of logging under an empty tag.
        return name.isEmpty() ? c.getName() : name;
    }

    /**
     * Builds the message text. With null or empty args it returns String.valueOf(msg) as is.
     * Otherwise it calls String.format with Locale.US, and on a format error it returns the text
     * followed by each arg after a space.
     */
    static String format(Object msg, Object[] args) {
        // Any object is accepted as the message, e.g. Integer 42 becomes "42". A null message
        // would become "null" here, though write never passes one.
        String text = String.valueOf(msg);
        // A Kotlin array passed as a single vararg element is the argument list itself.
        if (args != null && args.length == 1 && args[0] instanceof Object[]) {
            // String[] and other reference arrays pass instanceof Object[] too, so args
            // [["a","b"]] becomes ["a","b"]. A lone array meant as one %s value is therefore
            // spread, and "%s" prints "a".
            args = (Object[]) args[0];
        }
        // Without args the text never goes through String.format, so a plain message holding "%",
        // like "100%", cannot throw.
        if (args == null || args.length == 0) {
            return text;
        }
        try {
            // Locale.US fixes number formatting across devices: "%.1f" with 1.5 gives "1.5" even
            // where the device locale would write "1,5". String.format ignores surplus args
            // without an error.
            return String.format(Locale.US, text, args);
        } catch (IllegalFormatException e) {
            // Reached on a bad pattern or too few args. "%d" with "x" throws
            // IllegalFormatConversionException, giving "%d x"; a null arg appends "null".
            StringBuilder sb = new StringBuilder(text);
            for (Object a : args) {
                sb.append(' ').append(a);
            }
            return sb.toString();
        }
    }

    static void write(int priority, Object tag, Object msg, Object[] args, Throwable t, int line, String file) {
        // A Throwable given as the message becomes the trace when no other trace is given, so
        // error(ex) logs only ex's stack. Once it moves, msg is cleared, so any args passed with
        // it are dropped too.
        if (msg instanceof Throwable && t == null) {
            t = (Throwable) msg;
            msg = null;
        }
        // A null message yields empty text and not "null", so a tag-and-Throwable call carries
        // just the trace.
        String text = msg == null ? "" : format(msg, args);
        // The suffix depends only on file: line is appended as is, even 0. With an empty message
        // the entry starts with a space, e.g. " [Room.kt:42]".
        if (file != null) {
            text = text + " [" + file + ":" + line + "]";
        }
        if (t != null) {
            // The trace goes on its own line after the text, or stands alone when the text is
            // empty. Log.getStackTraceString returns an empty string for a throwable whose cause
            // chain holds an UnknownHostException, which leaves only the text.
            text = text.isEmpty() ? Log.getStackTraceString(t) : text + "\n" + Log.getStackTraceString(t);
        }
        // One println per call, so the message, suffix and trace form one entry under one tag,
        // resolved here after the text is complete.
        Log.println(priority, tagOf(tag), text);
    }
}
