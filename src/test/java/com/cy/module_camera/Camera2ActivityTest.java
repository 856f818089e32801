/*
 * Exercises Camera2Activity with no working camera or GL. Its controls must be visible on start,
 * and a surface callback fired by hand asks for CAMERA through PermissionActivity. A lasting
 * refusal shows the camera's own message and closes the screen, and the chosen mode and lens must
 * carry over into a new activity instance.
 */
package com.cy.module_camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.cy.permissionniubility.PermissionActivity;
import com.cy.router.dialog.DialogAsk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The camera screen: its controls, the CAMERA request, the saved mode and lens. */
@RunWith(RobolectricTestRunner.class)
public class Camera2ActivityTest {

    @Test
    public void opensWithControlsAndAsksForCamera() {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        // Eight controls, from the GL preview to the filter button, must be VISIBLE right after
        // setup.
        for (int id : new int[]{R.id.GLSurfaceViewCamera, R.id.PreviewFocusView, R.id.WatermarkStickerView,
                R.id.iv_flash_menu, R.id.view_take, R.id.layout_photo, R.id.iv_camera, R.id.iv_filter}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // first start: photo mode on the back lens
        assertEquals(-1, activity.cameraHolder.getSavedFacing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_red_dot_photo).getVisibility());

        // what the GL view posts once its surface exists (GL does not run here)
        activity.callback.onSurfaceReady();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                ask.getBundleExtra(PermissionActivity.KEY_BUNDLE).getStringArray(PermissionActivity.KEY_PERMISSIONS));

        // The request intent starts a real PermissionActivity; its own dialog is confirmed, then a
        // denial is delivered straight to onRequestPermissionsResult, since no system dialog
        // appears here.
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.cy.router.R.id.tv_confirm).performClick();
        permission.onRequestPermissionsResult(PermissionActivity.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // refused for good: the camera's own message, and the screen closes when it is dismissed
        DialogAsk forbid = (DialogAsk) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.camera_permission_ask),
                ((TextView) forbid.findViewById(com.cy.router.R.id.tv_title)).getText().toString());
        // permissionHandled is already true while the refusal message is still up; cancelling that
        // message finishes the camera screen.
        assertTrue(activity.permissionHandled);
        forbid.findViewById(com.cy.router.R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void modeAndLensSavedAndReadBack() {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        // Record mode, the lens switch and the small-GIF mode are chosen in that order; the saved
        // value reads -2 after the first click alone.
        activity.findViewById(R.id.layout_record).performClick();
        assertEquals(-2, activity.cameraHolder.getSavedFacing());
        activity.findViewById(R.id.iv_camera).performClick();
        activity.findViewById(R.id.layout_gif_small).performClick();

        // The second activity is a new instance, so the saved value 3, the front lens and the
        // small-GIF red dot it shows can only come from state stored by the first.
        Camera2Activity again = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        assertEquals(3, again.cameraHolder.getSavedFacing());
        assertTrue(again.cameraHolder.isFrontCamera());
        assertTrue(again.cameraHolder.isVideoMode(again.cameraHolder.getSavedFacing()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_red_dot_gif_small).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.tv_red_dot_photo).getVisibility());
    }
}
