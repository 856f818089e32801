/*
 * Downloads a URL into a .part file next to the target and renames it into place only after the
 * body is fully read, so the target path appears only with a complete file. The OkHttp call runs
 * asynchronously. Start is reported on the caller's thread; progress, error, pause and completion
 * are posted to HttpClient's main handler. The given tag is set on the request.
 */
package download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.cy.router.sdk.okhttpniubility.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL to a file with progress; callbacks run on the main thread. Without a target path
 * the file goes to filesDir/download/ under the URL's last path segment, which isDownloaded checks.
 */
public class FileDownloader {

    public static class Holder {
        public static final FileDownloader INSTANCE = new FileDownloader();
    }

    public abstract static class Callback {
        public abstract void onStart();

        /**
         * @param percent  0..100
         * @param fraction 0..1
         * @param done     the whole file has arrived
         */
        public abstract void onProgress(int percent, float fraction, long current, long total, boolean done);

        public abstract void onError(int code, String msg);

        public abstract void onComplete(File file);

        /** The download was cancelled before it ended. */
        public void onPause() {
        }
    }

    public File fileOf(Context context, String url) {
        // The default path is filesDir/download/ plus the last URL path segment; for example, a
        // URL ending in /files/a.apk maps to filesDir/download/a.apk. The query is not part of
        // that segment.
        return new File(new File(context.getFilesDir(), "download"), Uri.parse(url).getLastPathSegment());
    }

    public boolean isDownloaded(Context context, String url) {
        return fileOf(context, url).isFile();
    }

    public void download(Context context, String tag, String url, Callback callback) {
        download(context, tag, url, fileOf(context, url).getPath(), callback);
    }

    public void download(Context context, String tag, String url, String path, final Callback callback) {
        final Handler main = HttpClient.HttpClientHolder.INSTANCE.mainHandler;
        final File target = new File(path);
        Request request = new Request.Builder().url(url).tag(tag).build();
        // onStart runs on the caller's thread, before the request is queued.
        callback.onStart();
        HttpClient.HttpClientHolder.INSTANCE.okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call is reported as onPause; any other failure is reported as error
                // -2 with the exception message.
                if (call.isCanceled()) {
                    main.post(callback::onPause);
                } else {
                    main.post(() -> callback.onError(-2, e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // The code is read and the response closed before posting, since the body is
                    // not used.
                    final int code = response.code();
                    response.close();
                    main.post(() -> callback.onError(code, "download failed: " + code));
                    return;
                }
                File tmp = new File(target.getPath() + ".part");
                // getAbsoluteFile gives even a relative path a parent directory to create.
                target.getAbsoluteFile().getParentFile().mkdirs();
                // contentLength is -1 when no length is sent; percent and fraction then stay 0.
                final long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[16 * 1024];
                    long current = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        current += n;
                        int percent = total > 0 ? (int) (current * 100 / total) : 0;
                        // Progress is posted only when the whole percent changes, so at most 101
                        // times. For example, total 1,000,000 and current 16,384 give 1638400 /
                        // 1000000 = 1 percent.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // current changes on every loop, so a final copy is captured for the
                            // posted lambda.
                            final long c = current;
                            // done is true only when the byte count equals the announced length,
                            // so with an unknown length of -1 it is never true.
                            main.post(() -> callback.onProgress(percent, total > 0 ? c / (float) total : 0f, c, total, c == total));
                        }
                    }
                } catch (IOException e) {
                    // A failed read deletes the partial file so that the next attempt starts
                    // clean.
                    tmp.delete();
                    main.post(() -> callback.onError(-2, e.getMessage()));
                    return;
                }
                if (!tmp.renameTo(target)) {
                    main.post(() -> callback.onError(-2, "cannot write " + target));
                    return;
                }
                // onComplete comes only after the rename succeeds, so the file it passes is
                // complete.
                main.post(() -> callback.onComplete(target));
            }
        });
    }
}
