/*
 * Tests the permission helper with a plain BaseActivity as host. When the permission is not held,
 * requestPermissions starts PermissionActivity, which shows a DialogAsk with the given title and
 * makes the system request when confirmed. A denial then reaches the ToastDeniedHandler: the
 * forbid toast appears, onGranted is not called, and the activity finishes. When the permission is
 * already held, onGranted runs at once and no activity is started.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.cy.permissionniubility.PermissionActivity;
import com.cy.router.R;
import com.cy.router.base.BaseActivity;
import com.cy.router.dialog.DialogAsk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    /**
     * An empty subclass, so that a real BaseActivity can be built as the host.
     */
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void asksThenReportsDenialWithToast() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Records the callbacks, so the test can tell whether onGranted ran.
        final List<String> calls = new ArrayList<>();
        PermissionUtils.requestPermissions(host, "需要相机权限", new String[]{Manifest.permission.CAMERA},
                new ToastDeniedHandler(host) {
                    @Override
                    public void onGranted() {
                        calls.add("granted");
                    }
                });
        // Robolectric does not launch the started activity, so the test takes the intent and
        // builds PermissionActivity from it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
        // The ask dialog is taken as the latest dialog the shadow recorded, which
        // PermissionActivity opened during setup.
        DialogAsk ask = (DialogAsk) ShadowDialog.getLatestDialog();
        assertEquals("需要相机权限", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // The confirm click makes the actual request, and its first permission must be CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // No system answer arrives under Robolectric, so the denial is delivered by hand with the
        // activity's request code.
        activity.onRequestPermissionsResult(PermissionActivity.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(calls.contains("granted"));
        assertEquals(activity.getString(R.string.permission_forbid), ShadowToast.getTextOfLatestToast());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void heldPermissionIsGrantedWithoutAsking() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // With CAMERA granted beforehand, the helper's check passes without making a request.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final List<String> calls = new ArrayList<>();
        PermissionUtils.requestPermissions(host, "ask", new String[]{Manifest.permission.CAMERA},
                new ToastDeniedHandler(host) {
                    @Override
                    public void onGranted() {
                        calls.add("granted");
                    }
                });
        // onGranted ran exactly once and synchronously, and the next line checks that no activity
        // was started.
        assertEquals("[granted]", calls.toString());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
