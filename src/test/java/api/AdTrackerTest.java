package api;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.data.BaseResponse;
import app.editor.NamedItemList;
import callback.ResponseHandler;
import network.NetRequest;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The request paths the app's jobs rest on, through the factory, the local server and ResponseHandler. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /** Posts the request and waits on the main looper for the handler's answer. */
    static List<Object> post(NetRequest request, Class<? extends BaseResponse> cls) {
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
        long end = System.currentTimeMillis() + 10_000;
        while (out.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return out;
    }

    @Test
    public void listPagesByPageAndSize() {
        NetRequest request = AdTracker.createRequest(context, "get_filter_tab");
        request.params.put("page", 2);
        request.params.put("size", 2);
        NamedItemList list = (NamedItemList) post(request, NamedItemList.class).get(0);
        assertEquals(2, list.data.size());
        assertEquals("ft03", list.data.get(0).getObjectId());
        assertEquals("复古", list.data.get(1).getName());
    }

    @Test
    public void errorEnvelopeAndDownServerReachOnFailure() {
        List<Object> out = post(AdTracker.createRequest(context, "no_such_action"), NamedItemList.class);
        assertEquals(404, out.get(0));
        BackendServer.stop();
        out = post(AdTracker.createRequest(context, "get_filter_tab"), NamedItemList.class);
        assertTrue(out.get(0) instanceof Integer && (Integer) out.get(0) < 0);
    }
}
