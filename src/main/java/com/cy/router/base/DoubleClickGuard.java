/*
 * Sorts taps into single and double clicks by the time since the previous tap.
 */
package com.cy.router.base;

import android.view.View;

public abstract class DoubleClickGuard {

    public long lastClickTime;
    public View.OnClickListener doubleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            long currentTime = System.currentTimeMillis();
            // 两次点击间隔不超过300毫秒视为双击
            if (currentTime - lastClickTime <= 300) {
                lastClickTime = currentTime;
                onDoubleClick();
            } else {
                lastClickTime = currentTime;
                DoubleClickGuard.this.onClick();
            }
        }
    };

    public abstract void onClick();

    public abstract void onDoubleClick();
}
