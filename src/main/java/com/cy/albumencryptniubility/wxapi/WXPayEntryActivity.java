/*
 * Receives WeChat payment results in the same way as the login entry: the intent goes to the
 * shared WXPayKHD api, which calls onResp. For payment-type responses, a user cancel calls
 * onCancel and a general error calls onError with the code and message. Success and any other code
 * report nothing here. For every response, payment or not, the callback is cleared and the
 * activity finishes.
 */
package com.cy.albumencryptniubility.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eltetia.library_pay.WXPayKHD;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 接收微信支付结果的回调页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXPayKHD instance = WXPayKHD.WXPayHolder.instance;
        Intent intent = getIntent();
        // With no api set up on WXPayKHD, the intent is not dispatched at all.
        if (instance.api != null) {
            instance.api.handleIntent(intent, this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (WXPayKHD.WXPayHolder.instance.api != null) {
            WXPayKHD.WXPayHolder.instance.api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        WXPayKHD instance = WXPayKHD.WXPayHolder.instance;
        // Responses of any other type skip the switch but still clear the callback below.
        if (resp.getType() == 5/*支付返回类型*/) {
            switch (resp.errCode) {
                // ERR_OK shares the default branch, so a successful payment and any unlisted error
                // code trigger no callback.
                case BaseResp.ErrCode.ERR_OK: /*处理成功*/
                default:
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: /*用户取消*/
                    if (instance.callback != null) {
                        instance.callback.onCancel();
                    }
                    break;
                case BaseResp.ErrCode.ERR_COMM: /*一般错误*/
                    if (instance.callback != null) {
                        instance.callback.onError(resp.errCode + ":" + resp.errStr);
                    }
                    break;
            }
        }
        // Clearing here makes each registered pay callback fire at most once.
        instance.callback = null;
        finish();
    }

}
