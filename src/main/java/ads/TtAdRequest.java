/*
 * Runs one ad request for an activity. The request entry's tag selects a full-screen video, draw
 * or banner-style express load, each using a slot id from the target's configuration. Each load's
 * listener receives this object, writes the finished displayer into its ad field and reports
 * success or failure to the callback. cancel destroys that displayer, so it has an effect only
 * after a render has succeeded.
 */
package ads;

import androidx.activity.ComponentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.cy.router.sdk.request.Request;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestEntry;
import com.cy.router.sdk.request.RequestTag;
import com.cy.router.utils.ScreenUtils;
import app.filter.FilterUtils;
import ads.router.AdDisplayer;

public final class TtAdRequest extends Request {

    /**
     * Set by the banner and draw listeners on render success and read by their click and dismiss
     * handlers. It stays null until then.
     */
    public AdDisplayer ad;

    public TtAdRequest(ComponentActivity activity) {
        super(activity);
    }

    @Override
    public void cancel() {
        if(ad!=null)
            ad.destroy();
    }

    @Override
    public void execute(RequestTag tag, RequestCallback callback) {
        // The tag must be a RequestEntry; any other RequestTag makes this cast throw a
        // ClassCastException.
        RequestEntry requestEntry = (RequestEntry) tag;
        // inter_dialog and native both go to loadBanner, which picks the slot id by tag. An
        // unknown tag starts no load.
        switch (requestEntry.params.tag){
            case "inter_dialog":
                loadBanner(requestEntry,callback);
                break;
            case "native":
                loadBanner(requestEntry,callback);
                break;
            case "draw_vertical":
                loadDraw(requestEntry, callback);
                break;
            case "inter":
                loadInterstitial(requestEntry, callback);
                break;
        }
        // This is reported once per execute call, whatever the tag, even when no load was started.
        FilterUtils.reportAdEvent(activity, requestEntry.params.tag, "request");
    }

    private void loadInterstitial(RequestEntry requestEntry, RequestCallback<?> callback) {

        // The interstitial ignores the offsets and sets no size. It is loaded in vertical
        // orientation and muted through the mediation slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(requestEntry.target.data.getCsj().getInterId())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).build())
                .build();

        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(this,callback,requestEntry));

    }

    private void loadDraw(RequestEntry requestEntry, RequestCallback<?> callback) {

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The SDK takes the express size in dp; callers give the offsets in pixels.
        float defaultWidth = 300f;
        float defaultHeight = 250f;
        // A positive offset overrides the 300 by 250 default on its own axis. For example, offsetX
        // 0 and offsetY 800 px at density 2 gives the default width and a height of 400.
        float width = requestEntry.params.offsetX>0 ? ScreenUtils.px2dp(activity, requestEntry.params.offsetX):defaultWidth;
        float height = requestEntry.params.offsetY>0? ScreenUtils.px2dp(activity, requestEntry.params.offsetY):defaultHeight;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(requestEntry.target.data.getCsj().getDrawVerticeId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(width,height)
                .build();
        ttAdNative.loadNativeExpressAd(adSlot,new DrawLoadListener(this,callback,requestEntry));

    }

    public final void loadBanner(RequestEntry requestEntry, RequestCallback<AdDisplayer> callback) {

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The SDK takes the express size in dp; callers give the offsets in pixels.
        float defaultWidth = 300f;
        float defaultHeight = 250f;
        // Same sizing rule as loadDraw: an offset of zero or less falls back to 300 or 250 dp.
        float width = requestEntry.params.offsetX>0 ? ScreenUtils.px2dp(activity, requestEntry.params.offsetX):defaultWidth;
        float height = requestEntry.params.offsetY>0? ScreenUtils.px2dp(activity, requestEntry.params.offsetY):defaultHeight;
        String slotId;
        switch (requestEntry.params.tag){
            case "inter_dialog":
                slotId = requestEntry.target.data.getCsj().getInterDialogId();
                break;
            case "native":
                slotId = requestEntry.target.data.getCsj().getNativeId();
                break;
            default:
                // Any other tag gets an empty slot id. execute routes only inter_dialog and native
                // here.
                slotId = "";
                break;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width,height)
                .build();
        ttAdNative.loadBannerExpressAd(adSlot,new BannerLoadListener(this,callback,requestEntry));
    }

}
