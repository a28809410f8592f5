package util;

import crypto.Digests;

/** The account helper's hash of its fast-input signature: the MD5 hex of the bytes. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(byte[] data) {
        return Digests.digest("MD5", data);
    }
}
