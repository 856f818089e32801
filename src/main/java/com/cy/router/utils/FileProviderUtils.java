/*
 * Turns a local file into a content URI that other apps can be granted access to, through a
 * FileProvider whose authority is the package name plus ".fileprovider".
 */
package com.cy.router.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtils {
    /**
     * content:// URI of file through the app's "<package>.fileprovider".
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
