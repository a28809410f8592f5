/*
 * Encrypts and decrypts UTF-8 text with Triple DES in CBC mode with PKCS5 padding, passing
 * ciphertext as single-line Base64.
 */
package app.util2;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesCipher {
    public static String decrypt(String key, byte[] iv, String cipherText) throws Exception {
        // DESedeKeySpec needs at least 24 key bytes and throws otherwise, and the CBC IV must be 8
        // bytes.
        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(key.getBytes("utf-8")));
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), "utf-8");
    }

    public static String encrypt(String key, byte[] iv, String plainText) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(key.getBytes("utf-8")));
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // Base64.NO_WRAP keeps the output on one line.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes("utf-8")), Base64.NO_WRAP);
    }
}
