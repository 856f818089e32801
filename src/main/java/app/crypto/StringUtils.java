/*
 * Provides a null-or-empty test and a hand-written String hash.
 */
package app.crypto;

import java.util.regex.Pattern;

public class StringUtils {
    static {
        Pattern.compile("");
    }

    public static boolean isNullOrEmpty(String value) {
        return null == value || value.length() <= 0;
    }

    public static int javaHash(String value) {
        // Uses the same recurrence as String.hashCode (h = 31*h + c), and overflow wraps the int.
        // For example, "ab" gives 97*31+98 = 3105. An empty string returns 0 and a null string
        // throws.
        if (value.length() > 0) {
            char[] chars = value.toCharArray();
            int hash = 0;
            for (char c : chars) {
                hash = c + 31 * hash;
            }
            return hash;
        }
        return 0;
    }
}
