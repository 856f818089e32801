/*
 * Example: 0x01020304 gives {1, 2, 3, 4}, and -1 gives four bytes of -1.
 */
package app.romcommon;

public class ByteConverter {

    /** 大端序的 4 个字节 */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
