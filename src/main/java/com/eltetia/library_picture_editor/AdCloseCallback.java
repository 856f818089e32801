/*
 * When the shown ad is hidden, a fresh native ad is requested for the same activity and ad holder,
 * which refills the ad slot; destroy does nothing.
 */
package com.eltetia.library_picture_editor;

import adevent.AdEventListener;

public class AdCloseCallback extends AdEventListener {
        public final AdLoadCallback loadCallback;

        public AdCloseCallback(AdLoadCallback loadCallback) {
            super(2);
            this.loadCallback = loadCallback;
        }

        @Override
        public void onHide() {
            PictureEditFilterActivity.loadNativeAd(loadCallback.activity, loadCallback.adHolder);
        }

        @Override
        public void onDestroy() {

        }
    }
