/*
 * Exercises the app's request path against a local BackendServer that is started before each test
 * and stopped after it. post sends a NetRequest through a ResponseHandler whose callbacks append
 * to a list. It then pumps the main looper until that list is non-empty or ten seconds pass. The
 * first test checks the failure codes for an error answer, an unknown action and a stopped server.
 * The second checks a FileDownloader download for its size, its final progress and the downloaded
 * flag.
 */
package api;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.data.BaseResponse;
import app.editor.NamedItemList;
import callback.ResponseHandler;
import download.FileDownloader;
import network.NetRequest;
import pay.AliPayResponse;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's requests through the factory, the local server and ResponseHandler into the app's response classes. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {

    /**
     * One application context serves all requests, since Robolectric gives the same application
     * for the whole test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // Each test begins with a running server, which matters because the failure test stops it
        // part way through.
        BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /** Posts the request and waits on the main looper for the handler's answer. */
    static List<Object> post(NetRequest request, Class<? extends BaseResponse> cls) {
        // Success adds one element and failure adds two (code, then message), so index 0 is either
        // the response object or the integer code.
        final List<Object> out = new ArrayList<>();
        request.execute("test", new ResponseHandler(RuntimeEnvironment.getApplication(), cls) {
            @Override
            public void onSuccess(BaseResponse response) {
                out.add(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                out.add(code);
                out.add(msg);
            }
        });
        // If nothing arrives within the timeout the list stays empty, and the caller's get(0)
        // throws IndexOutOfBoundsException, failing the test.
        waitFor(out);
        return out;
    }

    static void waitFor(List<?> out) {
        // The ten-second deadline bounds the loop, so a request that never answers cannot hang the
        // test run.
        long end = System.currentTimeMillis() + 10_000;
        while (out.isEmpty() && System.currentTimeMillis() < end) {
            // Idling the main looper runs tasks posted to the main thread, where the handler's
            // answer is delivered; yielding gives the network threads time between passes.
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void errorEnvelopeAndDownServerReachOnFailure() {
        List<Object> out = post(AdTracker.createRequest(context, "getOrderStr_ali"), AliPayResponse.class);
        assertEquals(401, out.get(0));
        out = post(AdTracker.createRequest(context, "no_such_action"), NamedItemList.class);
        assertEquals(404, out.get(0));
        // With the server stopped the next request cannot connect, and the test asks only for a
        // negative code rather than a particular one.
        BackendServer.stop();
        out = post(AdTracker.createRequest(context, "get_filter_tab"), NamedItemList.class);
        assertTrue(out.get(0) instanceof Integer && (Integer) out.get(0) < 0);
    }

    @Test
    public void fileDownloaderWritesTheFileWithProgress() {
        String url = BackendServer.BASE + "files/dejavu_mono_oblique.ttf";
        final List<Object> progress = new ArrayList<>();
        final List<File> done = new ArrayList<>();
        FileDownloader.Holder.INSTANCE.download(context, "t", url, new FileDownloader.Callback() {
            public void onStart() {
            }

            public void onProgress(int percent, float fraction, long current, long total, boolean finished) {
                progress.add(percent);
            }

            public void onError(int code, String msg) {
                // An error adds null so waitFor still returns; the length check below then throws
                // NullPointerException and the test fails.
                done.add(null);
            }

            public void onComplete(File file) {
                done.add(file);
            }
        });
        waitFor(done);
        // The downloaded file must have exactly the length of the file of that name under
        // stubs/server/files, relative to the working directory.
        assertEquals(new File("stubs/server/files/dejavu_mono_oblique.ttf").length(), done.get(0).length());
        // Only the last progress report is checked, and it must be 100 percent.
        assertEquals(100, progress.get(progress.size() - 1));
        assertTrue(FileDownloader.Holder.INSTANCE.isDownloaded(context, url));
    }
}
