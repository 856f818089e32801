/*
 * Checks the beauty models download against the local BackendServer, which is started before and
 * stopped after each test. Starting from neither model ready, O_g_l_c_m.init is given a
 * RecordFileInitTask for the camera view. The test then polls for up to 15 s until both readiness
 * checks pass. The paths stored under key_f_d and key_f_m_d must point to files byte-identical to
 * the server's key.bin and f_m.bin. The first file must sit in the cache dir, and the camera view
 * must have a task queued.
 */
package com.cy.module_camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cy.router.utils.PrefsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import server.BackendServer;

/** Beauty needs two model files: get_f_m names them, both are downloaded and their paths kept. */
@RunWith(RobolectricTestRunner.class)
public class ModelDownloadTest {

    @Before
    public void start() throws Exception {
        BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void downloadStoresBothModels() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        O_g_l_c_m models = O_g_l_c_m.Holder.instance;
        // Guards that readiness below comes from this download and not from state left behind.
        assertFalse(models.isFaceModelReady(activity) || models.isMetaModelReady(activity));

        models.init(activity, new RecordFileInitTask(activity.cameraView));
        long end = System.currentTimeMillis() + 15_000;
        // Both checks must pass; the main looper is idled each round so callbacks posted there can
        // run.
        while (!(models.isFaceModelReady(activity) && models.isMetaModelReady(activity))
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Called so that the static PrefsManager.prefs is set before it is read.
        PrefsManager.getInstance(activity);
        File key = new File(PrefsManager.prefs.getString("key_f_d", ""));
        File meta = new File(PrefsManager.prefs.getString("key_f_m_d", ""));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/key.bin").toPath()), Files.readAllBytes(key.toPath()));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/f_m.bin").toPath()), Files.readAllBytes(meta.toPath()));
        // Only the first file's directory is checked.
        assertTrue(key.getParentFile().equals(activity.getCacheDir()));
        // the models are handed to the renderer on its GL thread
        assertFalse(activity.cameraView.pendingTasks.isEmpty());
    }
}
