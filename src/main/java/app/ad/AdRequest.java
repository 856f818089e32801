/*
 * Turns one request entry into one loaded ad for the router. execute reads the entry's tag.
 * native, inter_dialog and draw_vertical go through loadNativeAd, which builds a native express ad
 * for that tag's slot id; inter builds an interstitial whose events InterstitialAdListener
 * handles. On render success the matching displayer is stored in the displayer field and then
 * handed to the callback's onSuccess, while load and render errors reach onFail with code 70.
 * Click and close events hide or destroy the stored displayer, and cancel destroys it along with
 * any interstitial. The native paths report request, success, failure, show, click and close
 * events with their tag.
 */
package app.ad;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import app.filter.FilterUtils;
import ads.router.AdDisplayer;
import ads.router.ErrorMessages;
import com.cy.router.sdk.request.Request;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestEntry;
import com.cy.router.sdk.request.RequestTag;
import com.cy.router.utils.ScreenUtils;
import com.eltetia.ad_tencent.DownloadApkConfirmDialogWebView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Loads one ad per request by tag and hands the resulting AdDisplayer to the callback. cancel
 * tears down whatever was created.
 */
public final class AdRequest extends Request {

    /**
     * Holds only the most recent displayer. It is set on native render success here, or on
     * interstitial render success by InterstitialAdListener, and it is read by the click and close
     * handlers and by cancel.
     */
    public AdDisplayer displayer;
    /**
     * Set only by the inter case. InterstitialAdListener reads it to wrap the rendered
     * interstitial in a FullScreenAd.
     */
    public UnifiedInterstitialAD interstitialAd;

    public AdRequest(ComponentActivity a) {
        super(a);
    }

    @Override
    public void cancel() {
        if (displayer != null) displayer.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * 负责实际加载
     */
    @Override
    public void execute(RequestTag r, RequestCallback c) {
        // The tag passed in must be a RequestEntry; any other type makes this cast throw
        // ClassCastException.
        final RequestEntry e = (RequestEntry) r;
        // An unrecognised tag loads nothing but is still reported as request below.
        switch (e.params.tag) {
            case "native": { // 原生
                loadNativeAd(e, c);
            }
            break;
            case "inter_dialog": { // 原生弹框
                loadNativeAd(e, c);
            }
            break;
            case "inter": { // 插屏
                // The field is assigned before loadAD runs, so the listener, which gets this
                // request, finds interstitialAd set when it builds the FullScreenAd.
                interstitialAd = new UnifiedInterstitialAD(activity, e.target.data.getYlh().getInterId(),
                        new InterstitialAdListener(this, c));

                VideoOption.Builder builder = new VideoOption.Builder();
                // Video autoplays only on Wi-Fi, and it is muted both in the ad and on the detail
                // page.
                builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI);
                // 视频/激励视频 是否静音
                builder.setAutoPlayMuted(true);
                // 详情页视频是否静音
                builder.setDetailPageMuted(true);
                VideoOption option = builder.build();
                // 设置
                interstitialAd.setVideoOption(option);
                interstitialAd.loadAD();
            }
            break;
            case "draw_vertical": { // 沉浸
                loadNativeAd(e, c);
            }
            break;
        }

        // Runs once per execute call whatever the tag, right after the load is started, not when
        // it finishes.
        FilterUtils.reportAdEvent(activity, e.params.tag, "request");
    }

    /**
     * Shared path for native, inter_dialog and draw_vertical. The tag picks which slot field
     * becomes the id argument and which displayer wraps the view.
     */
    public final void loadNativeAd(RequestEntry e, RequestCallback<AdDisplayer> c) {
        // Stays empty for any tag not listed below.
        String adAppId = "";
        // The fallback width in dp, used when the caller gives no positive offsetX.
        float width = ScreenUtils.fitScreenDp(activity, 320f);
        switch (e.params.tag) {
            case "native": {
                adAppId = e.target.data.getYlh().getNativeId();
            }
            break;
            case "inter_dialog": {
                adAppId = e.target.data.getYlh().getInterDialogId();
            }
            break;
            case "draw_vertical": {
                adAppId = e.target.data.getYlh().getDrawVerticeId();
            }
        }
        // A positive caller width (px) wins, passed in dp as ADSize takes it. Otherwise the width is
        // 320 dp fitted to the screen.
        width = (e.params.offsetX <= 0 ? width : ScreenUtils.px2dp(activity, e.params.offsetX));
        // ADSize takes whole dp, so the cast drops any fraction: a width of 359.7 dp becomes 359.
        final NativeExpressAD ad = new NativeExpressAD(this.activity, new ADSize((int) width, 0),
                adAppId,
                new NativeExpressAD.NativeExpressADListener() {

                    @Override
                    public void onNoAD(AdError adError) {
                        // The message joins the text for code 70 with the SDK's error code and
                        // message, for example "<text>:5004:<msg>".
                        c.onFail(70, ErrorMessages.messageFor(
                                70) + ":" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                        FilterUtils.reportAdEvent(activity, e.params.tag, "request_fail");
                    }

                    @Override
                    public void onRenderSuccess(final NativeExpressADView nativeExpressADView) {
                        // 添加下载确认弹框
                        nativeExpressADView.setDownloadConfirmListener(new DownloadConfirmListener() {
                            @Override
                            public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack downloadConfirmCallBack) {
                                // The dialog is built on the request's activity, not the one the
                                // SDK passes to this method.
                                new DownloadApkConfirmDialogWebView(AdRequest.this.activity, infoUrl, downloadConfirmCallBack).show();
                            }
                        });
                        // With a null callback no displayer is created or stored, but
                        // request_success is still reported below.
                        if (c != null) {
                            switch (e.params.tag) {
                                case "native": {
                                    // Each displayer is stored in the field before the callback
                                    // receives it, so click and close events can reach it.
                                    c.onSuccess(displayer = new NativeAd(activity, nativeExpressADView));
                                }
                                break;
                                case "inter_dialog": {
                                    c.onSuccess(displayer = new InterstitialDialogAd(activity, nativeExpressADView));
                                }
                                break;
                                case "draw_vertical": {
                                    c.onSuccess(displayer = new NativeBannerAd(activity, nativeExpressADView));
                                }
                                break;
                            }
                        }
                        FilterUtils.reportAdEvent(activity, e.params.tag, "request_success");
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // An empty list returns without rendering, reporting or calling c, so this
                        // load delivers no result at all.
                        if (list.isEmpty()) return;
                        FilterUtils.reportAdEvent(activity, e.params.tag, "request_success");
                        // Only the first view is rendered, matching the single ad asked for by
                        // loadAD(1). Rendering leads to onRenderSuccess or onRenderFail, which
                        // deliver the result.
                        list.get(0).render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        // Here the text for code 70 is followed directly by "render fail", with no
                        // colon between them.
                        c.onFail(70, ErrorMessages.messageFor(
                                70) + "render fail");
                        FilterUtils.reportAdEvent(activity, e.params.tag, "request_fail");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        FilterUtils.reportAdEvent(activity, e.params.tag, "show");
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        // Does nothing until a render success has stored a displayer. After that
                        // it forwards onHide to that displayer's listener.
                        if (displayer != null) displayer.hide();
                        FilterUtils.reportAdEvent(activity, e.params.tag, "click");
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        // Destroys whichever displayer was stored last, which removes its view and
                        // notifies its listener.
                        if (displayer != null) displayer.destroy();
                        FilterUtils.reportAdEvent(activity, e.params.tag, "close");
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }
                });
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        ad.setVideoOption(builder.build());
        // Asks for exactly one ad. The same muted, Wi-Fi-only video options as the interstitial
        // are set first.
        ad.loadAD(1);
    }
}
