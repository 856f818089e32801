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
import java.util.function.Function;

import ads.model.AdConfig;
import app.data.AdSlotResponse;
import app.data.BaseResponse;
import app.data.EmptyResponse;
import app.data.ObjectIdHolder;
import app.data.PkgNameHolder;
import app.data.WxConfigResponse;
import app.editor.ColorList;
import app.editor.FileListResult;
import app.editor.FontList;
import app.editor.MaterialListResult;
import app.editor.NameListResult;
import app.editor.NamedItemList;
import app.editor.ObjectList;
import app.editor.ObjectNameListResult;
import app.editor.PicListResult;
import app.editor.SampleList;
import app.editor.SampleListResult;
import app.editor.StickerList;
import app.editor.TemplateList;
import app.editor.TextListResult;
import app.editor.TextOnlyListResult;
import app.model.LoginRequest;
import callback.ResponseHandler;
import download.FileDownloader;
import json.ConfigStore;
import network.NetRequest;
import pay.AliPayRequest;
import pay.AliPayResponse;
import pay.QueryOrderRequest;
import pay.VipPriceResponse;
import pay.WxPayRequest;
import pay.WxPayResponse;
import server.BackendServer;
import user.UserInfoResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's requests through the factory, the local server and ResponseHandler into the app's response classes. */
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
        waitFor(out);
        return out;
    }

    static void waitFor(List<?> out) {
        long end = System.currentTimeMillis() + 10_000;
        while (out.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    private BaseResponse call(String action, Object body, Class<? extends BaseResponse> cls) {
        NetRequest request = AdTracker.createRequest(context, action);
        if (body != null) {
            request.jsonBody = new ConfigStore().toJson(body);
        }
        Object first = post(request, cls).get(0);
        assertTrue(action + " answered " + first, cls.isInstance(first));
        return (BaseResponse) first;
    }

    private static ObjectIdHolder id(String objectId) {
        ObjectIdHolder holder = new ObjectIdHolder();
        holder.objectId = objectId;
        return holder;
    }

    @Test
    public void everyActionAnswersInItsResponseClass() {
        PkgNameHolder pkg = new PkgNameHolder();
        pkg.setPkgName(context.getPackageName());
        Object[][] table = {
                {"get_ad_params", null, AdConfig.class, (Function<AdConfig, Object>) r -> r.data.getCsj().getInterId(), "csj_inter"},
                {"apk_update", null, AdSlotResponse.class, (Function<AdSlotResponse, Object>) r -> r.data.getVersionCode(), 1},
                {"diregister", id("u1"), EmptyResponse.class, (Function<EmptyResponse, Object>) r -> r.code, 200},
                {"get_vip_price", pkg, VipPriceResponse.class, (Function<VipPriceResponse, Object>) r -> r.data.getMaxMonths(), 12},
                {"get_wx_config", null, WxConfigResponse.class, (Function<WxConfigResponse, Object>) r -> r.data.getWxappid().isEmpty(), false},
                {"get_f_m", null, FileListResult.class, (Function<FileListResult, Object>) r -> r.data.get(1).getType(), "key"},
                {"get_filter_tab", null, NamedItemList.class, (Function<NamedItemList, Object>) r -> r.data.size(), 5},
                {"get_filter_list", id("ft02"), MaterialListResult.class, (Function<MaterialListResult, Object>) r -> r.data.get(0).getName(), "风景1"},
                {"getFilterImgList", id("fl0103"), PicListResult.class, (Function<PicListResult, Object>) r -> r.data.size(), 2},
                {"get_pframe_tab", null, NameListResult.class, (Function<NameListResult, Object>) r -> r.data.get(1).getName(), "可爱"},
                {"get_pframe_list", id("pt01"), StickerList.class, (Function<StickerList, Object>) r -> r.data.get(0).getXy().length, 4},
                {"get_texiao_tab", null, NameListResult.class, (Function<NameListResult, Object>) r -> r.data.get(0).getObjectId(), "tt01"},
                {"get_texiao_list", id("tt02"), SampleListResult.class, (Function<SampleListResult, Object>) r -> r.data.get(0).getName(), "氛围1"},
                {"get_emo_tab", null, TemplateList.class, (Function<TemplateList, Object>) r -> r.data.get(0).getName(), "表情"},
                {"get_emo_list", id("et01"), TextListResult.class, (Function<TextListResult, Object>) r -> r.data.size(), 10},
                {"get_font_tab", null, ObjectList.class, (Function<ObjectList, Object>) r -> r.data.get(0).getObjectId(), "fo01"},
                {"get_font_list", id("fo01"), FontList.class, (Function<FontList, Object>) r -> r.data.get(0).getFont().getUrl(), BackendServer.BASE + "files/dejavu_mono_oblique.ttf"},
                {"getSkinColorTab", null, SampleList.class, (Function<SampleList, Object>) r -> r.data.get(1).getObjectId(), "sc02"},
                {"getSkinColorList", id("sc01"), ColorList.class, (Function<ColorList, Object>) r -> r.data.get(0).getRed(), 255},
                {"get_text_tem_tab", null, ObjectNameListResult.class, (Function<ObjectNameListResult, Object>) r -> r.data.size(), 2},
                {"get_text_temList", id("tm02"), TextOnlyListResult.class, (Function<TextOnlyListResult, Object>) r -> r.data.get(0).getText(), "今天也要开心"},
                {"getTextTemLists", null, TextOnlyListResult.class, (Function<TextOnlyListResult, Object>) r -> r.data.size(), 10},
        };
        for (Object[] row : table) {
            BaseResponse r = call((String) row[0], row[1], (Class<? extends BaseResponse>) row[2]);
            assertEquals((String) row[0], row[4], ((Function<BaseResponse, Object>) row[3]).apply(r));
        }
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
    public void loginGivesASessionAndOrdersStayUnpaidUntilPaid() {
        LoginRequest login = new LoginRequest();
        login.setOpenId("open-1");
        login.setNickname("小明");
        UserInfoResponse user = (UserInfoResponse) call("login", login, UserInfoResponse.class);
        String userId = user.data.getObjectId();
        assertFalse(user.data.isVip());

        WxPayRequest wx = new WxPayRequest();
        wx.setUserId(userId);
        wx.setPriceFen(600);
        assertEquals("Sign=WXPay", ((WxPayResponse) call("getOrderStr_wx", wx, WxPayResponse.class)).data.getPackageValue());
        AliPayRequest ali = new AliPayRequest();
        ali.setUserId(userId);
        ali.setPrice("6.00");
        assertTrue(((AliPayResponse) call("getOrderStr_ali", ali, AliPayResponse.class)).data.getOrderString().contains("6.00"));

        QueryOrderRequest query = new QueryOrderRequest();
        query.setUserId(userId);
        assertFalse(((UserInfoResponse) call("queryOrder", query, UserInfoResponse.class)).data.isVip());
        BackendServer.setPaid(userId, true);
        assertTrue(((UserInfoResponse) call("queryOrder", query, UserInfoResponse.class)).data.isVip());
    }

    @Test
    public void errorEnvelopeAndDownServerReachOnFailure() {
        List<Object> out = post(AdTracker.createRequest(context, "getOrderStr_ali"), AliPayResponse.class);
        assertEquals(401, out.get(0));
        out = post(AdTracker.createRequest(context, "no_such_action"), NamedItemList.class);
        assertEquals(404, out.get(0));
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
                done.add(null);
            }

            public void onComplete(File file) {
                done.add(file);
            }
        });
        waitFor(done);
        assertEquals(new File("stubs/server/files/dejavu_mono_oblique.ttf").length(), done.get(0).length());
        assertEquals(100, progress.get(progress.size() - 1));
        assertTrue(FileDownloader.Holder.INSTANCE.isDownloaded(context, url));
    }
}
