/*
 * Converts between strings and gzip-compressed bytes in memory, using the platform default charset
 * both ways. Both methods print and swallow IOException, so callers get null from decompress or
 * whatever bytes were written from compress rather than an exception.
 */
package app.util3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

//--------------------工具类：GzipUtil类-----------------

public class GzipUtil {
    /**
     * 将字节解压缩成字符串
     */
    public static String decompress(byte[] bytes) {
        if(bytes ==null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = null;
        GZIPInputStream ginzip = null;
        byte[] buffer = new byte[1024];
        int offset = -1;
        String decompressed = null;
        try {
            in  = new ByteArrayInputStream(bytes);
            ginzip = new GZIPInputStream(in);
            // read returns -1 only at the end of the gzip stream, and each chunk is copied by its
            // actual length, which may be under 1024.
            while ((offset = ginzip.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            // Set only after the whole stream is read, so corrupt or non-gzip input leaves the
            // result null.
            decompressed = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ginzip != null) {
                try {
                    ginzip.close();
                } catch (IOException e) {}
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {}
            }
            try {
                out.close();
            } catch (IOException e) {}
        }
        return decompressed;
    }

    /**
     * 将字符串压缩成字节
     */
    public static byte[] compress(String str) {
        if (str == null || str.length() == 0) {
            // The empty array has no gzip header, so passing it to decompress yields null, not an
            // empty string.
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    // Closing writes the remaining deflated data and the gzip trailer into out;
                    // toByteArray runs after this, so the result is a complete stream.
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return out.toByteArray();
    }
}

//--------------------工具类：GzipUtil类-----------------
