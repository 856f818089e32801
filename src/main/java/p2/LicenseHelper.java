/*
 * Opens the user licence or the privacy policy page by starting WebViewActivity with the page
 * address in the INTENT_WEBVIEW_URL extra.
 */
package p2;

import android.content.Context;
import android.content.Intent;

import com.cy.router.base.WebViewActivity;

/**
 * Opens the user licence and the privacy policy pages in WebViewActivity.
 */
public class LicenseHelper {
    /**
     * Preference key that ConfirmClickListener sets to true when the user agrees.
     */
    public static final String KEY_LICENSE_ACCEPTED = "dfd-r-4-f-g-45--h-fg-h4-";
    public static final String URL_USER_LICENSE = "https://www.app-vendor.example/lt/user_license.html";
    public static final String URL_PRIVACY_POLICY = "https://www.app-vendor.example/lt/privacy_policy.html";

    public static void showUserLicense(Context context) {
        open(context, URL_USER_LICENSE);
    }

    public static void showPrivacyPolicy(Context context) {
        open(context, URL_PRIVACY_POLICY);
    }

    public static void open(Context context, String url) {
        // No new-task flag is added, so the context must be able to start activities on its own,
        // normally an Activity.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("INTENT_WEBVIEW_URL", url));
    }
}
