/*
 * Before each test, a fresh shared-storage root is created with FakeMediaStore installed and five
 * files added, one for each media type the provider distinguishes. MainActivity is then started
 * with the licence accepted, and its home fragment is kept. page switches the home ViewPager and
 * finds the shown child fragment by class. waitFor pumps the main looper until background loading
 * satisfies a condition, and cell lays out the RecyclerView so a folder's view holder exists. The
 * tests check each page's folder list, the scan held by the CancelSource singleton, sharing two
 * selected folders and deleting one.
 */
package com.cy.album;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.albumencryptniubility.HomeFragment;
import com.cy.albumencryptniubility.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.album.CancelSource;
import model.MediaFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The album home with storage granted: its four pages, selection, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPagesTest {
    private File root, picture, picture2, video, audio, document;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        root = FakeMediaStore.storage();
        FakeMediaStore.install();
        // Media types follow FakeMediaStore.add: 1 for both images, 3 for video, 2 for audio, 0
        // for the PDF, each with a distinct modification time from 100 to 500.
        picture = FakeMediaStore.add(new File(root, "DCIM/Camera/a.jpg"), 1, "image/jpeg", 100);
        picture2 = FakeMediaStore.add(new File(root, "Pictures/b.png"), 1, "image/png", 200);
        video = FakeMediaStore.add(new File(root, "Movies/c.mp4"), 3, "video/mp4", 300);
        audio = FakeMediaStore.add(new File(root, "Music/d.mp3"), 2, "audio/mpeg", 400);
        document = FakeMediaStore.add(new File(root, "Documents/e.pdf"), 0, "application/pdf", 500);
        activity = FakeMediaStore.startAgreed();
        home = activity.homeFragment;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds; the final idle and assertion turn a
        // timeout into a failure instead of a silent pass.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private <T extends Fragment> T page(int index, Class<T> type) throws InterruptedException {
        // Switching without smooth scrolling and then idling lets the page's fragment attach
        // before the child fragments are searched.
        home.viewPager.setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static List<String> names(List<? extends MediaFolder> folders) {
        List<String> names = new ArrayList<>();
        // Null entries in a folder list are skipped instead of raising NullPointerException.
        for (MediaFolder f : folders) if (f != null) names.add(f.name);
        return names;
    }

    @Test
    public void eachPageListsTheMediaOnTheDevice() throws Exception {
        AlbumImageVideoFragment pictures = page(0, AlbumImageVideoFragment.class);
        waitFor(() -> names(pictures.folderAdapter.list).contains("Movies"));
        // The picture page lists image and video folders together, named by the file's parent
        // directory, so the video's "Movies" sits beside "Camera" and "Pictures".
        assertTrue(names(pictures.folderAdapter.list).containsAll(List.of("Camera", "Pictures", "Movies")));

        AlbumAudioFragment audios = page(1, AlbumAudioFragment.class);
        waitFor(() -> names(audios.adapter.list).contains("Music"));

        AlbumFileFragment files = page(2, AlbumFileFragment.class);
        waitFor(() -> names(files.adapter.list).contains("Documents"));
        // The file page must show the document's folder but not the audio folder.
        assertFalse(names(files.adapter.list).contains("Music"));
    }

    @Test
    public void allPageFindsThemByScanning() throws Exception {
        page(3, OverallFragment.class);
        // CancelSource is a static singleton, so the wait requires every expected folder in all
        // three lists rather than just any content.
        CancelSource scan = CancelSource.InstanceHolder.INSTANCE;
        // The scan names image folders by top-level directory, so the camera picture appears under
        // "DCIM" here, unlike the picture page's "Camera".
        waitFor(() -> names(scan.imageFolders).containsAll(List.of("DCIM", "Pictures", "Movies"))
                && names(scan.audioFolders).contains("Music") && names(scan.fileFolders).contains("Documents"));
        // imageItems is keyed by the folder's absolute path; the Movies entry's first item must be
        // the video file, flagged as video.
        assertEquals(video.getAbsolutePath(), scan.imageItems.get(root.getAbsolutePath() + "/Movies").get(0).path);
        assertTrue(scan.imageItems.get(root.getAbsolutePath() + "/Movies").get(0).isVideo);
    }

    private RecyclerView.ViewHolder cell(AlbumImageVideoFragment pictures, String name) {
        RecyclerView rv = pictures.refreshLayout.getRecyclerView();
        for (int i = 0; i < pictures.folderAdapter.list.size(); i++) {
            if (name.equals(pictures.folderAdapter.list.get(i).name)) {
                // Scrolling, idling, then measuring at an exact 1080×1920 and laying out makes the
                // RecyclerView bind the item, without which findViewHolderForAdapterPosition
                // returns null.
                rv.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 1920);
                return rv.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void selectTwoAndShareOpensOneChooserWithBoth() throws Exception {
        AlbumImageVideoFragment pictures = page(0, AlbumImageVideoFragment.class);
        waitFor(() -> names(pictures.folderAdapter.list).contains("Pictures"));
        // The long press selects the first folder, the check box on the second adds it, then the
        // share button is pressed.
        cell(pictures, "Camera").itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        cell(pictures, "Pictures").itemView.findViewById(R.id.ivs_check).performClick();
        pictures.rootView.findViewById(R.id.iv_share).performClick();
        // Sharing starts its activity asynchronously, so the test waits until one is queued.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Shared files go out as content URIs under the app's FileProvider authority, not as file
        // paths.
        assertTrue(uris.get(0).toString().startsWith("content://com.cy.albumencryptniubility.fileprovider/"));
        // Once the chooser is taken, no second activity may be queued, so exactly one chooser is
        // opened for both items.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void selectAndDeleteRemovesExactlyThose() throws Exception {
        AlbumImageVideoFragment pictures = page(0, AlbumImageVideoFragment.class);
        waitFor(() -> names(pictures.folderAdapter.list).contains("Pictures"));
        cell(pictures, "Pictures").itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        pictures.rootView.findViewById(R.id.iv_delete).performClick();
        // Deletion asks for confirmation, so the latest dialog's confirm button must be clicked
        // before anything is removed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Waits for both the file to leave the disk and the folder to leave the list, since
        // deletion finishes in the background.
        waitFor(() -> !picture2.exists() && !names(pictures.folderAdapter.list).contains("Pictures"));
        assertTrue(picture.exists());
        assertTrue(video.exists());
        assertTrue(names(pictures.folderAdapter.list).contains("Camera"));
        // The provider row for the deleted file must also be gone, queried by its path.
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Files.getContentUri("external"), null, "_data = ?", new String[]{picture2.getAbsolutePath()}, null)) {
            assertEquals(0, rows.getCount());
        }
    }
}
