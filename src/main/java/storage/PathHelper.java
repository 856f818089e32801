package storage;

import android.content.Context;
import android.os.Environment;

import com.cy.router.utils.FileNameUtils;

import java.io.File;

/**
 * The public folder the camera saves its photos, videos and GIFs in: DCIM/<app name>.
 */
public class PathHelper {

    public static String getDirectory(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), FileNameUtils.getPrefix(context));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
