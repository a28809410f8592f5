package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Utils {

    private Md5Utils() {
    }

    /**
     * Lower-case hex MD5 of the file's content, or null when it cannot be read.
     */
    public static String md5(File file) {
        return digest(file, "MD5");
    }

    /** Lower-case hex MD5 of the file at path, or null when it cannot be read. */
    public static String md5(String path) {
        return path == null ? null : md5(new File(path));
    }

    /** Lower-case hex SHA-1 of the file at path, or null when it cannot be read. */
    public static String sha1(String path) {
        return path == null ? null : digest(new File(path), "SHA-1");
    }

    private static String digest(File file, String algorithm) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
