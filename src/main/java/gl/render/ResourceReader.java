/*
 * Loads a raw resource as text, used here for shader source. Each line is appended followed by
 * '\n', so the result ends with a newline, and an empty resource gives an empty string.
 */
package gl.render;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取一个raw资源文件的内容并返回为一个String。
 */
public class ResourceReader {
    public static String readRawResource(Context context, int resourceId) {
        final StringBuilder body = new StringBuilder();
        // try-with-resources closes the stream on every path, including the failure paths below.
        try (InputStream inputStream = context.getResources().openRawResource(resourceId)) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String nextLine;
            while ((nextLine = bufferedReader.readLine()) != null) {
                body.append(nextLine);
                body.append('\n');
            }
        } catch (IOException e) {
            // Both a read failure and an unknown id surface as an unchecked RuntimeException
            // carrying the resource id, so callers need no checked handling.
            throw new RuntimeException("Could not open resource: " + resourceId, e);
        } catch (Resources.NotFoundException nfe) {
            throw new RuntimeException("Resource not found: "
                    + resourceId, nfe);
        }
        return body.toString();
    }
}
