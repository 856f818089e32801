/*
 * Shows short toasts through the application context, from a string resource or from plain text.
 * Also holds a recursive greatest-common-divisor helper.
 */
package com.cy.router.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils {

    /**
     * Euclid's method. For gcd(12, 8), 12 % 8 = 4, then for gcd(8, 4), 8 % 4 = 0, so the result is
     * 4. A b of 0 throws ArithmeticException.
     */
    public static int gcd(int a, int b) {
        int c = a % b;
        if (c == 0) {
            return b;
        }
        return gcd(b, c);
    }

    public static void showToastRes(Context context, @StringRes int resId) {
        // The application context keeps the toast from referring to an activity.
        Context applicationContext = context.getApplicationContext();
        String text = context.getResources().getString(resId);
        Toast toast = Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, String text) {
        Context applicationContext = context.getApplicationContext();
        Toast toast = Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
