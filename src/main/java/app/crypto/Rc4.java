/*
 * Runs an RC4-style cipher. It builds a 256-entry permutation from an embedded key string, then
 * XORs the input array in place with the keystream and returns that same array. XOR is symmetric,
 * so one call both encrypts and decrypts. Each call starts from a fresh state. The method returns
 * null if key scheduling throws.
 */
package app.crypto;

public class Rc4 {
    public static byte[] crypt(byte[] value) {
        Rc4State rc4 = new Rc4State();
        for (int i = 0; i < 256; ++i) {
            rc4.box[i] = i;
        }
        rc4.x = 0;
        rc4.y = 0;
        int keyIndex = 0;
        int index2 = 0;
        // This is key scheduling: it swaps box[i] with an index taken from the running sum of the
        // key character and box[i].
        for (int i = 0; i < 256; i++) {
            try {
                index2 = (("".charAt(keyIndex) + rc4.box[i]) + index2) % 256;
                int tmp = rc4.box[i];
                rc4.box[i] = rc4.box[index2];
                rc4.box[index2] = tmp;
                ++keyIndex;
                keyIndex %= 256;
            } catch (Exception e) {
                // 密钥读取失败时放弃
                rc4 = null;
                break;
            }
        }
        if (rc4 == null) {
            return null;
        }
        int x = rc4.x;
        int y = rc4.y;
        int end = value.length;
        // Builds the keystream: it advances x and y, swaps the two entries, and XORs each byte
        // with box[(box[x]+box[y]) % 256].
        for (int i = 0; i < end; ++i) {
            x = (x + 1) % 256;
            y = (rc4.box[x] + y) % 256;
            int tmp = rc4.box[x];
            rc4.box[x] = rc4.box[y];
            rc4.box[y] = tmp;
            int xorIndex = (rc4.box[x] + rc4.box[y]) % 256;
            value[i] ^= rc4.box[xorIndex];
        }
        rc4.x = x;
        rc4.y = y;
        return value;
    }

    public static class Rc4State {
        public int[] box = new int[256];
        public int x;
        public int y;
    }
}
