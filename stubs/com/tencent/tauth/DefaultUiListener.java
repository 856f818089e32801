// Stand-in for the Tencent QQ open SDK (com.tencent.tauth.DefaultUiListener): an IUiListener with empty methods.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
