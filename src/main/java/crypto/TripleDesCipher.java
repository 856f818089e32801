/*
 * Encrypts and decrypts byte arrays with Triple DES (DESede) in CBC mode with PKCS5 padding. The
 * key string's bytes in the platform default charset form the key. Both methods take their IV from
 * FilterUtils.createRandomIv(cipher, iv), so decryption recovers the plaintext only when that call
 * gives the same IV bytes that were used to encrypt. Any exception is swallowed and the method
 * returns null.
 */
package crypto;

import app.filter.FilterUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * TripleDES helpers in CBC mode with PKCS5 padding.<br>
 */
public class TripleDesCipher {

    public static byte[] encrypt(String key, byte[] plain, String iv) {
        byte[] cipherText = null;
        try {
            // A key whose byte length DESede does not accept makes cipher.init throw, so the
            // result is null.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(FilterUtils.createRandomIv(cipher, iv));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            cipherText = cipher.doFinal(plain);
        } catch (Exception ignore) {

        }
        return cipherText;
    }

    public static byte[] decrypt(String key, byte[] cipherText, String iv) {
        byte[] plain = null;
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(FilterUtils.createRandomIv(cipher, iv));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            // A wrong key or IV usually fails the padding check here, which also returns null.
            plain = cipher.doFinal(cipherText);
        } catch (Exception ignore) {

        }
        return plain;
    }
}
