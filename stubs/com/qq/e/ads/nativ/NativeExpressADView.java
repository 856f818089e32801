// Stand-in for GDT's NativeExpressADView: the placeholder ad itself, a solid box marked "Ad" of
// the requested size (dp); render() reports onRenderSuccess, a click onADClicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Width of 0 or less becomes 320 dp, a height of 0 or less width*5/6 (320 gives 266); download
 * confirm listeners are ignored.
 */
public class NativeExpressADView extends FrameLayout {

    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int widthDp = size.width > 0 ? size.width : 320;
        int heightDp = size.height > 0 ? size.height : widthDp * 5 / 6;
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2E9E6B);
        addView(view, new LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
        view.setOnClickListener(v -> {
            if (this.listener != null) this.listener.onADClicked(this);
        });
    }

    public void render() {
        if (listener != null) listener.onRenderSuccess(this);
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        listener = null;
    }
}
