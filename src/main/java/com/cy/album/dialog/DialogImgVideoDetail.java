/*
 * Builds a bottom sheet of detail rows for one file and shows it. showDetail collects the name,
 * path, size, width and height, modified time and, when one was read, a duration. It then passes
 * the rows to ImgVideoDetailAdapter with a null entry last. Width and height come from
 * MediaMetadataRetriever for paths FileTypeUtils.isMediaFile accepts, and from a bounds-only
 * BitmapFactory decode otherwise. The static loadAd asks AdManager for a native ad and hands the
 * answer to the given view holder. The dialog and its adapter are built once and can be reused for
 * each new path.
 */
package com.cy.album.dialog;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;
import android.view.Gravity;

import androidx.activity.ComponentActivity;

import com.cy.album.R;
import com.cy.dialog.BaseDialog;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.FileTypeUtils;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ScreenUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ads.router.AdDisplayer;
import ads.router.AdManager;
import app.filter.FilterUtils;
import iconmodel.IconEntry;
import mediadetail.ImgVideoAdRequest;
import mediadetail.ImgVideoDetailAdapter;
import mediadetail.ImgVideoDetailDismissListener;

/**
 * Bottom sheet with a picture's or video's details (name, path, size, dimensions, date and, for a
 * video, its duration) and a native ad row.
 */
public class DialogImgVideoDetail extends BaseDialog {
    public AdDisplayer ad;
    public ComponentActivity activity;
    public ImgVideoDetailAdapter adapter;

    /**
     * The layout and window size are set before the adapter is attached. The same adapter instance
     * then serves every later showDetail call.
     */
    public DialogImgVideoDetail(ComponentActivity activity) {
        super(activity, 0);
        this.activity = activity;
        this.setLayout2(R.layout.dialog_img_video_detail);
        this.setAnimationStyle(5);
        this.setGravity2(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new ImgVideoDetailAdapter(this, activity);
        VerticalRecyclerView recyclerView = findViewById(R.id.vrv);
        recyclerView.setAdapter(adapter);
        setOnDismissListener(new ImgVideoDetailDismissListener(this));
    }

    /**
     * activity is replaced on each call. File.length() and lastModified() return 0 for a missing
     * file, so those rows still appear.
     */
    public void showDetail(ComponentActivity activity, String path) {
        this.activity = activity;
        File file = new File(path);
        List<IconEntry> rows = new ArrayList<>();
        rows.add(new IconEntry(R.drawable.detail_name, R.string.detail_name, file.getName()));
        rows.add(new IconEntry(R.drawable.detail_path, R.string.detail_path, path));
        rows.add(new IconEntry(R.drawable.detail_size, R.string.detail_size, FileUtils.formatSize(file.length())));
        int width = 0, height = 0;
        String duration = null;
        // Any failure while reading metadata is swallowed. Values read before the failure are
        // kept, the rest stay 0, and duration stays null, so no duration row is added.
        if (FileTypeUtils.isMediaFile(path)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                // Integer.parseInt throws for a value above Integer.MAX_VALUE, so parse returns 0.
                // ms / 1000 drops the fraction, e.g. 61500 ms becomes 61 s.
                long ms = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                duration = FilterUtils.formatDuration(ms / 1000);
            } catch (Exception ignore) {
            } finally {
                // Runs in finally so the retriever is freed even when setDataSource throws. An
                // exception from release itself is ignored.
                try {
                    retriever.release();
                } catch (Exception ignore) {
                }
            }
        } else {
            // inJustDecodeBounds reads only the header, filling outWidth and outHeight without
            // allocating pixels. For a file that cannot be decoded they come back as -1.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = options.outWidth;
            height = options.outHeight;
        }
        // Joined as width, the × sign, then height, e.g. "1920×1080".
        rows.add(new IconEntry(R.drawable.detail_resolution, R.string.detail_resolution, width + "×" + height));
        // lastModified is in milliseconds and is divided down to whole seconds, then passed on as
        // a decimal string.
        rows.add(new IconEntry(R.drawable.detail_time, R.string.detail_time, FilterUtils.formatTimestamp(String.valueOf(file.lastModified() / 1000))));
        if (duration != null) {
            rows.add(new IconEntry(R.drawable.detail_duration, R.string.detail_duration, duration));
        }
        // the ad row
        rows.add(null);
        adapter.setList(rows);
        show();
    }

    /**
     * A null or non-numeric value gives 0 instead of throwing. extractMetadata returns null for a
     * key the file lacks.
     */
    private static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Requests a native ad for the dialog's ad row.
     */
    public static void loadAd(DialogImgVideoDetail detail, ComponentActivity activity, BaseViewHolder holder) {
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        // Both offsets are converted from dp to pixels for the current density, e.g. 340 dp and
        // 250 dp become 680 and 500 px at density 2.
        options.offsetX = ScreenUtils.dpToPx(activity, 340.0F);
        options.offsetY = ScreenUtils.dpToPx(activity, 250.0F);
        AdManager.Holder.INSTANCE.requestAd(activity, options, new ImgVideoAdRequest(detail, activity, activity, holder));
    }
}
