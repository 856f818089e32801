package text;

import android.content.res.Resources;

public class StringResHelper {

    /**
     * Appends the string resId, then suffix, to builder ("原价" + "¥").
     */
    public static StringBuilder appendString(Resources resources, int resId, StringBuilder builder, String suffix) {
        return builder.append(resources.getString(resId)).append(suffix);
    }
}
