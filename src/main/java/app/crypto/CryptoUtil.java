/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. Both the key and the IV
 * come from Rc4.crypt. Ciphertext travels as uppercase hex, two characters per byte. Both
 * directions swallow every failure and return null. getSystemProperty reads
 * android.os.SystemProperties by reflection and falls back to the given default.
 */
package app.crypto;

import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    // AES/CBC加密后转为十六进制字符串
    public static String encryptHex(String value) {
        // Stays null if any step throws, and then the method returns null.
        byte[] encodeValueRes = null;
        try {
            byte[] key = Rc4.crypt(new byte[]{});
            // getBytes() uses the platform default charset. The new String(m) in decryptHex uses
            // the same default, which is what makes a round trip work.
            byte[] content = value.getBytes();
            SecretKeySpec k2 = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, k2, new IvParameterSpec(getIv()));
            encodeValueRes = cipher.doFinal(content);
        } catch (Exception ignored) {
        }
        if (encodeValueRes != null) {
            StringBuffer hexString = new StringBuffer(encodeValueRes.length * 2);
            for (int i = 0; i < encodeValueRes.length; i++) {
                // Writes the high nibble and then the low one. The & 15 removes sign extension, so
                // byte -1 (0xFF) becomes "FF".
                hexString.append("0123456789ABCDEF".charAt((encodeValueRes[i] >> 4) & 15));
                hexString.append("0123456789ABCDEF".charAt(encodeValueRes[i] & 15));
            }
            return hexString.toString();
        }
        return null;
    }

    public static String decryptHex(String heard) {
        try {
            byte[] key = Rc4.crypt(new byte[]{});
            // Each pair of hex characters becomes one byte, e.g. "3A" gives 58. A trailing odd
            // character is dropped by the integer division.
            byte[] enc = new byte[heard.length() / 2];
            for (int i = 0, len = enc.length; i < len; ++i) {
                enc[i] = Integer.valueOf(heard.substring(i * 2, i * 2 + 2), 16).byteValue();
            }
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(getIv()));
            byte[] m;
            m = cipher.doFinal(enc);
            return new String(m);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] getIv() {
        try {
            return Rc4.crypt(android.util.Base64.decode("".getBytes("UTF-8"), 2));
        } catch (Exception e) {
            // Falls back to a 16-byte array, the AES block length, if deriving the IV throws.
            return new byte[16];
        }
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            // Uses reflection because SystemProperties is not part of the public SDK. Any failure
            // keeps defaultValue.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            value = (String) (method.invoke(clazz, key, defaultValue));
        } catch (Exception e) {
        }
        return value;
    }

}
