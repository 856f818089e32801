package helper;

import android.content.Context;
import android.content.Intent;

import com.cy.router.base.WebViewActivity;

/**
 * Opens the user licence and the privacy policy in WebViewActivity (My page, login sheet and the
 * start-up licence dialog).
 */
public class AgreementHelper {

    public static final String USER_LICENSE_URL = "https://www.app-vendor.example/lt/user_license.html";
    public static final String PRIVACY_POLICY_URL = "https://www.app-vendor.example/lt/privacy_policy.html";

    public static void showUserLicense(Context context) {
        open(context, USER_LICENSE_URL);
    }

    public static void showPrivacyPolicy(Context context) {
        open(context, PRIVACY_POLICY_URL);
    }

    private static void open(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("INTENT_WEBVIEW_URL", url));
    }
}
