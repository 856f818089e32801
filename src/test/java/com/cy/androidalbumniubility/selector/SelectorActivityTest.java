package com.cy.androidalbumniubility.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.album.FakeMediaStore;
import com.cy.androidalbumniubility.R;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.refreshrv.LinearRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.album.MediaLoader;
import model.FolderItem;
import r1.AdEventListener;

@RunWith(RobolectricTestRunner.class)
public class SelectorActivityTest {

    @Test
    public void audioModeListsAudioAndHandsThePickBack() throws Exception {
        FakeMediaStore.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("sdcard");
        FakeMediaStore.add(new File(Environment.getExternalStorageDirectory(), "Music/song.mp3"), 2, "audio/mpeg", 1);
        List<FolderItem> picked = new ArrayList<>();
        MediaLoader loader = MediaLoader.InstanceHolder.instance;
        loader.modeKey = "MODE_AUDIO";
        loader.mode = 1;
        loader.lifecycleCallback = new AdEventListener(0) {
            @Override
            public void onListReady(List<FolderItem> list) {
                picked.addAll(list);
            }

            @Override
            public void onAdReady(android.view.ViewGroup container) {
            }

            @Override
            public void onDestroy() {
            }
        };
        SelectorActivity picker = Robolectric.buildActivity(SelectorActivity.class).setup().visible().get();
        RecyclerView list = ((LinearRefreshLayout) picker.findViewById(R.id.lrl)).getRecyclerView();
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("song.mp3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // One pick with a limit of 1 goes straight back to the caller and closes the picker.
        ((ImageViewSelector) list.getChildAt(0).findViewById(R.id.ivs_check)).performClick();
        assertEquals(1, picked.size());
        assertTrue(picker.isFinishing());
    }
}
