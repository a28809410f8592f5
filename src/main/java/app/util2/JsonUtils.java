/*
 * Converts text to and from a GZIP-compressed, Base64-encoded form. The two methods are inverses
 * when both sides use the same default charset.
 */
package app.util2;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class JsonUtils {

    /** JSON of src, by the project's Gson codec. */
    public static String toJson(Object src) {
        return json.FriendBeanJsonCodec.toJson(src);
    }
    public static String gzipCompressToBase64(String text) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            // getBytes uses the platform default charset, so the decoding side must use the same
            // one.
            gZIPOutputStream.write(text.getBytes());
            gZIPOutputStream.close();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            // Base64.NO_WRAP gives a single line with no line breaks. The method returns null if
            // compression throws.
            return Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String gzipDecompressFromBase64(String base64) {
        // Malformed Base64 throws from decode here, outside the try, so the exception propagates
        // instead of producing null.
        byte[] compressed = Base64.decode(base64, Base64.NO_WRAP);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressed);
            GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            // Reads one byte per call, and the loop ends when read returns -1 at the end of the
            // stream.
            byte[] buffer = new byte[1];
            while (true) {
                int read = gZIPInputStream.read(buffer, 0, 1);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            gZIPInputStream.close();
            byteArrayInputStream.close();
            byteArrayOutputStream.close();
            // The bytes are turned into a string in the default charset. ByteArrayOutputStream
            // still returns its content after close.
            return byteArrayOutputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
