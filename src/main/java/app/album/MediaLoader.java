/*
 * Reads the Android media store for images, videos, audio and documents, and turns the rows into
 * item lists or per-directory folder lists. Folder lists put a synthetic "all" entry first. The
 * PATH_ALL_* strings select the unfiltered query. Public entry points first request the storage
 * permission. Each passes a handler whose onGranted hands a query job to the shared ThreadUtils
 * executor, and the job's result reaches the caller's listener in onPostExecute. Thumbnails come
 * from background jobs and reach an ImageView through Glide. A path tag on the view keeps late
 * results off a view that has since been bound to another item. Deletion renames the file, drops
 * its media-store row, removes the renamed copy, and posts a KEY_DELETE event on EventBus.
 */
package app.album;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.androidalbumniubility.R;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.LifecycleUtils;
import com.cy.router.utils.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import album.LoadAllMediaTask;
import callback.ItemsCallback;
import permission.PermissionUtils;
import permission.ToastDeniedHandler;
import model.AlbumFolder;
import model.AudioItem;
import model.FileItem;
import model.MediaItem;
import event.BusEvent;
import r1.AdEventListener;
import u.PathFilter;

public class MediaLoader {

    /**
     * Columns for image queries. Every getColumnIndexOrThrow call on an image cursor must name one
     * of these, or it throws IllegalArgumentException.
     */
    public static final String[] IMAGE_PROJECTION = new String[]{MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media._ID};

    /**
     * Columns for queryAudios. ALBUM_ID feeds the album-art uri built for each row.
     */
    public static final String[] AUDIO_PROJECTION = new String[]{MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.IS_RINGTONE};

    /**
     * DISPLAY_NAME and DATA use the Images constants. Both media tables inherit them from the
     * shared media columns, so they name the same columns as their Video counterparts.
     */
    public static final String[] VIDEO_PROJECTION = new String[]{
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media._ID};

    /**
     * Only path, type and date are requested, and FileItem is filled with the path alone.
     */
    public static final String[] DOCUMENT_PROJECTION = new String[]{
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
    };

    /**
     * Set back to null by LifecycleCleaner when its lifecycle is destroyed.
     */
    public AdEventListener lifecycleCallback;

    public int mode = 1;
    public boolean enabled = true;
    public String modeKey = "MODE_PIC";

    /**
     * The config argument is not stored. InstanceHolder constructs with null.
     */
    public MediaLoader(LoaderConfig config) {
        new HashMap<>();
    }

    /**
     * Groups every image by parent directory, newest first, then puts an "all pictures" entry in
     * front. Example: rows a/1.jpg (newest), b/2.jpg, a/3.jpg give [all with count 3 and cover
     * 1.jpg, a with count 2 and cover 1.jpg, b with count 1 and cover 2.jpg].
     */
    public List<AlbumFolder> getImageFolders(Context context, String all) {
        List<AlbumFolder> folders = new ArrayList<>();
        // Descending date order means the first row seen for a directory is its newest image. That
        // row supplies the folder's cover and date.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, null, null, MediaStore.Images.Media.DATE_MODIFIED + "  DESC");
        // A null cursor yields an empty list with no "all" entry.
        if (cursor == null) return folders;
        HashMap<String, Integer> folderStrings = new HashMap<>();
        AlbumFolder folder = null;
        long allCoverId = -1;
        try {
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            long coverId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            // The first row overall, the newest image, becomes the cover of the "all" entry.
            if (allCoverId == -1) allCoverId = coverId;
            String parentDir = FileUtils.getParentPath(path);
            // Keys are lower-cased, so directories that differ only in case merge into one folder.
            // The folder keeps the spelling of its newest image.
            int folderIndex = folderStrings.get(parentDir.toLowerCase()) == null ? -1 : folderStrings.get(parentDir.toLowerCase());
            if (folderIndex == -1) {
                folder = new AlbumFolder();
                folder.setFolderPath(parentDir);
                // The external-storage root is shown with the localized pathroot string. Any other
                // directory is shown by its last path segment.
                folder.setName(parentDir.equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath()) ?
                        context.getResources().getString(R.string.pathroot) : FileUtils.getFileName(parentDir));
                folder.setCoverId(coverId);
                folder.setVideo(false);
                folder.setCoverPath(path);
                folder.setDateModified(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)));
                folders.add(folder);
                // The map stores the folder's index in the list. Indexes stay valid because the
                // "all" entry is inserted at position 0 only after the loop.
                folderStrings.put(parentDir.toLowerCase(), folders.size() - 1);
            } else
                folder = folders.get(folderIndex);
            // Each row adds one to its folder's count, whether the folder was just created or
            // found in the map.
            folder.setCount(folder.getCount() + 1);
        }
        // The "all" entry is added only when at least one image exists. Its count is the cursor's
        // total row count.
        if (folders.size() > 0) {
            AlbumFolder allAlbum = new AlbumFolder();
            allAlbum.setFolderPath("PATH_ALL_PICTURE");
            allAlbum.setName(all);
            allAlbum.setCoverId(allCoverId);
            allAlbum.setCount(cursor.getCount());
            allAlbum.setVideo(false);
            // 最新更新时间
            allAlbum.setDateModified(folders.get(0).getDateModified());
            folders.add(0, allAlbum);
        }
        } finally {
            // Closing in finally releases the cursor even when a column lookup throws.
            cursor.close();
        }
        return folders;
    }

    /**
     * Lists one folder's images, newest first, or every image when given PATH_ALL_PICTURE.
     */
    public List<MediaItem> queryImages(Context context, String folderPath) {
        List<MediaItem> queryItems = new ArrayList<>();
        String selection = MediaStore.Images.Media.DATA + " like ?";
        // LIKE '%folder/%' matches any path containing folder/, including files in subfolders. The
        // loop below narrows that down.
        String[] selectionArgs = folderPath.equals("PATH_ALL_PICTURE") ? null : new String[]{"%" + folderPath + "/%"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, folderPath.equals("PATH_ALL_PICTURE") ? null : selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + "  DESC");
        try {
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            // Keeps only direct children, comparing case-insensitively. Example: for folder
            // /sdcard/DCIM, the row /sdcard/DCIM/Cam/x.jpg passes the LIKE, but its parent
            // /sdcard/DCIM/Cam fails this test, so the row is skipped.
            if (!(folderPath.equals("PATH_ALL_PICTURE") || FileUtils.getParentPath(path).equalsIgnoreCase(folderPath)))
                continue;
            long _id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
            long longdate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
            MediaItem imageItem = new MediaItem();
            imageItem.setPath(path);
            imageItem.setDateModified(longdate);
            imageItem.setId(_id);
            // Image items carry path, date and id, and are not marked as video.
            queryItems.add(imageItem);
        }
        } finally {
            cursor.close();
        }
        return queryItems;
    }

    /**
     * Same shape as queryImages, but over the video table and keyed by PATH_ALL_VIDEO.
     */
    public List<MediaItem> queryVideos(Context context, String folderPath) {
        List<MediaItem> queryItems = new ArrayList<>();
        String selection = MediaStore.Images.Media.DATA + " like ?";
        String[] selectionArgs = folderPath.equals("PATH_ALL_VIDEO") ? null : new String[]{"%" + folderPath + "/%"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VIDEO_PROJECTION, folderPath.equals("PATH_ALL_VIDEO") ? null : selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + "  DESC");
        try {
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            if (!(folderPath.equals("PATH_ALL_VIDEO") || FileUtils.getParentPath(path).equalsIgnoreCase(folderPath)))
                continue;
            long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
            long longdate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
            long _id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            MediaItem videoItem = new MediaItem();
            videoItem.setPath(path);
            videoItem.setDuration(duration);
            videoItem.setId(_id);
            videoItem.setDateModified(longdate);
            // The video flag is what decides, for a caller of loadThumbnail, which thumbnail job
            // runs.
            videoItem.setVideo(true);
            queryItems.add(videoItem);
        }
        } finally {
            cursor.close();
        }
        return queryItems;
    }

    /**
     * Merges one folder's images and videos into a single list, newest first.
     */
    public List<MediaItem> queryImagesAndVideos(Context context, String folderPath) {
        List<MediaItem> imgvs = new ArrayList<>();
        imgvs.addAll(queryImages(context, folderPath));
        // PATH_ALL_PICTURE is mapped to PATH_ALL_VIDEO so the "all" entry spans both tables. Any
        // other path is passed through unchanged.
        imgvs.addAll(queryVideos(context, folderPath.equals("PATH_ALL_PICTURE") ? "PATH_ALL_VIDEO" : folderPath));
        // Collections.sort is stable, so an image and a video with the same date keep the image
        // first.
        Collections.sort(imgvs, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem lhs, MediaItem rhs) {
                long date1 = lhs.getDateModified();
                long date2 = rhs.getDateModified();
                // The arguments are reversed to sort descending. Example: lhs date 100 and rhs
                // date 200 give a positive result, so 200 sorts ahead. Long.compare avoids the
                // overflow that subtraction could hit.
                return Long.compare(date2, date1);
            }
        });
        return imgvs;
    }

    /**
     * Picks the video or image thumbnail job and submits it through execute with the activity.
     */
    public void loadThumbnail(ComponentActivity activity, long id, boolean isVideo, BitmapCallback listener) {
        if (isVideo) {
            ThreadUtils.ThreadUtilsHolder.INSTANCE.execute(activity, null, new VideoThumbnailJob(this, activity, id, listener));
        } else {
            ThreadUtils.ThreadUtilsHolder.INSTANCE.execute(activity, null, new ImageThumbnailJob(this, activity, id, listener));
        }
    }

    public void displayThumbnail(ComponentActivity activity, String path, long id, boolean isVideo, @DrawableRes int placeholderResId, ImageView imageView) {
        // The path tag is set before loading starts. The Glide target compares it with the path
        // again, so a view rebound to another item in the meantime ignores this result.
        imageView.setTag(path);
        loadThumbnail(activity, id, isVideo, new ImageViewLoadTask(this, activity, placeholderResId, imageView, path));
    }

    /**
     * Image folders merged with video folders, "all pictures" and "all videos" first, loaded after
     * the storage-manager permission is granted.
     */
    public void getAllPictures(ComponentActivity activity, ItemsCallback callback) {
        PermissionUtils.requestStorageManagerPermission(activity, new AllPicturesLoader(this, activity, callback));
    }

    /**
     * The pictures and videos of one folder, newest first.
     */
    public void mediaItems(ComponentActivity activity, String folderPath, ListCallback<MediaItem> listener) {
        PermissionUtils.requestStorageManagerPermission(activity, new LoadAllMediaTask(this, activity, folderPath, listener));
    }

    /**
     * Deletes the pictures and videos of one folder on the calling thread; dismissing progress
     * or destroying activity stops it between files.
     */
    public void deleteFolder(ComponentActivity activity, Dialog progress, String folderPath) {
        LifecycleUtils.bindLifecycle(activity, progress, new DeleteFolderTask(this, activity, folderPath));
    }

    public void loadAudios(Context context, String folderPath, ListCallback<AudioItem> listener) {
        // queryAudios runs only from the handler's onGranted. Its list reaches listener.onResult
        // in onPostExecute.
        PermissionUtils.requestStorageManagerPermission(context, new AudioLoadTask(this, context, folderPath, listener));
    }

    public void loadDocuments(Context context, String folderPath, ListCallback<FileItem> listener) {
        // Same flow as loadAudios, but runs queryDocuments.
        PermissionUtils.requestStorageManagerPermission(context, new DocumentLoadTask(this, context, folderPath, listener));
    }

    /**
     * Lists audio marked as music and not as ringtone, newest first. PATH_ALL_AUDIO drops only the
     * folder clause.
     */
    public List<AudioItem> queryAudios(Context context, String folderPath) {
        String selection = MediaStore.Audio.Media.DATA + " like ?" +
                " and " + MediaStore.Audio.Media.IS_MUSIC + " != 0" + " and " + MediaStore.Audio.Media.IS_RINGTONE + " != 1";
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_PROJECTION,
                folderPath.equals("PATH_ALL_AUDIO") ? MediaStore.Audio.Media.IS_MUSIC + " != 0"
                        + " and " + MediaStore.Audio.Media.IS_RINGTONE + " != 1" : selection,
                folderPath.equals("PATH_ALL_AUDIO") ? null : new String[]{"%" + folderPath + "/%"},
                MediaStore.Audio.Media.DATE_MODIFIED + "  DESC");
        List<AudioItem> queryItems = new ArrayList<>();
        try {
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
            // Rows must lie under the external-storage root (by case-insensitive substring), pass
            // PathFilter, and not be hidden. For the root folder itself, only direct children are
            // kept. Example: /storage/emulated/0/a.mp3 stays and /storage/emulated/0/Music/a.mp3
            // is skipped. For any other folder, subfolder files stay in. The root comparison here
            // is case-sensitive.
            if (!path.toLowerCase().contains(Environment.getExternalStorageDirectory().getAbsolutePath().toLowerCase())
                    || !PathFilter.accept(path) || new File(path).isHidden() || (folderPath.equals(Environment.getExternalStorageDirectory().getAbsolutePath())
                    && !FileUtils.getParentPath(path).equalsIgnoreCase(folderPath))) continue;
            long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
            long longdate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));
            long album_id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
            AudioItem audioFileBean = new AudioItem();
            audioFileBean.setPath(path);
            audioFileBean.setDuration(duration);
            Uri uri = Uri.parse("content://media/external/audio/albumart");
            Uri albumArt = ContentUris.withAppendedId(uri, album_id);
            audioFileBean.setAlbumArtUri(albumArt);
            audioFileBean.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
            audioFileBean.setArtist(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
            audioFileBean.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)));
            audioFileBean.setYear(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR)));
            queryItems.add(audioFileBean);
        }
        } finally {
            cursor.close();
        }
        return queryItems;
    }

    /**
     * Renames first, then deletes the media-store row for the original path, then removes the
     * renamed copy. Example: /sdcard/a.jpg renamed at millisecond 123 becomes /sdcard/a.jpg123.
     */
    public void deleteFileNested(Context context, String filePath) {
        String pathCopy = filePath + System.currentTimeMillis();
        File src = new File(filePath);
        File dst = new File(pathCopy);
        // An existing file that cannot be renamed stops everything: no row is deleted and no event
        // is posted. A missing file still goes on to the row delete and the event.
        if (src.exists() && !src.renameTo(dst)) return;
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.Files.FileColumns.DATA + " = ?", new String[]{filePath});
        // deleteRecursively also handles a renamed directory.
        FileUtils.deleteRecursively(pathCopy);
        // Subscribers receive the original path, not the renamed one.
        EventBus.getDefault().post(new BusEvent<>("KEY_DELETE", filePath));
    }

    public void deleteFile(Context context, String filePath, TaskCallback listener) {
        // After the permission is granted, DeleteFileJob runs deleteFileNested. onComplete is
        // called even when the rename failed and nothing was removed.
        PermissionUtils.requestStorageManagerPermission(context, new DeleteFileTask(this, context, filePath, listener));
    }

    /**
     * Lists non-media files with a document, archive or package extension. PATH_ALL_FILE drops the
     * folder clause.
     */
    public List<FileItem> queryDocuments(Context context, String folderPath) {
        StringBuilder sb = new StringBuilder();
        // This '?' is the only placeholder, so the args array below has one element exactly when
        // this clause is present. Adding a placeholder means extending both.
        sb.append(folderPath.equals("PATH_ALL_FILE") ? "" : MediaStore.Images.Media.DATA + " like ? and ");
        // MEDIA_TYPE is excluded with NOT LIKE patterns built from the image, video and audio type
        // constants. A row must also end in one of the listed extensions.
        sb.append("(").append(MediaStore.Files.FileColumns.MEDIA_TYPE + " not like '%")
                .append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE).append("%' and ")
                .append(MediaStore.Files.FileColumns.MEDIA_TYPE + " not like '%")
                .append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO).append("%' and ")
                .append(MediaStore.Files.FileColumns.MEDIA_TYPE + " not like '%")
                .append(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)
                .append("%') and (").append(MediaStore.Images.Media.DATA + " like '%.pdf' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.docx' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.doc' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.txt' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.apk' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.xlsx' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.xls' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.pptx' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.ppt' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.xps' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.wps' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.wpl' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.dot' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.lrc' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.rtf' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.xltx' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.xlsm' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.xlsb' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.csv' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.xml' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.log' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.torrent' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.zip' or ")
                .append(MediaStore.Images.Media.DATA + " like '%.rar'")
                .append(")");
        String selection = sb.toString();
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                DOCUMENT_PROJECTION, selection,
                folderPath.equals("PATH_ALL_FILE") ? null : new String[]{"%" + folderPath + "/%"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + "  DESC");
        List<FileItem> queryItems = new ArrayList<>();
        try {
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            // Same post-filter as queryAudios, except the root-folder comparison ignores case.
            if (!path.toLowerCase().contains(Environment.getExternalStorageDirectory().getAbsolutePath().toLowerCase())
                    || !PathFilter.accept(path) || new File(path).isHidden() || (folderPath.equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())
                    && !FileUtils.getParentPath(path).equalsIgnoreCase(folderPath))) continue;
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
            long longdate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));
            FileItem fileItem = new FileItem();
            fileItem.setPath(path);
            queryItems.add(fileItem);
        }
        } finally {
            cursor.close();
        }
        return queryItems;
    }

    /**
     * Video counterpart of getImageFolders. Folders and the "all" entry are marked selectable and
     * video, and no cover path is set. It throws NullPointerException for a null loader.
     */
    public static List<AlbumFolder> getVideoFolders(MediaLoader mediaLoader, Context context, String all) {
        Objects.requireNonNull(mediaLoader);
        List<AlbumFolder> folders = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VIDEO_PROJECTION, null, null, MediaStore.Video.Media.DATE_MODIFIED + "  DESC");
        HashMap<String, Integer> folderStrings = new HashMap<>();
        AlbumFolder folder;
        long allCoverId = -1;
        try {
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            long coverId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            if (allCoverId == -1) allCoverId = coverId;
            String parentDir = FileUtils.getParentPath(path);
            int folderIndex = folderStrings.get(parentDir.toLowerCase()) == null ? -1 : folderStrings.get(parentDir.toLowerCase());
            if (folderIndex == -1) {
                folder = new AlbumFolder();
                folder.setSelectable(true);
                folder.setFolderPath(parentDir);
                folder.setName(parentDir.equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath()) ?
                        context.getResources().getString(R.string.pathroot) : FileUtils.getFileName(parentDir));
                folder.setVideo(true);
                folder.setCoverId(coverId);
                // The Images DATE_MODIFIED constant names the same column as the Video one.
                folder.setDateModified(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)));
                folders.add(folder);
                folderStrings.put(parentDir.toLowerCase(), folders.size() - 1);
            } else
                folder = folders.get(folderIndex);
            folder.setCount(folder.getCount() + 1);
        }
        if (folders.size() > 0) {
            AlbumFolder allAlbum = new AlbumFolder();
            allAlbum.setName(all);
            allAlbum.setFolderPath("PATH_ALL_VIDEO");
            allAlbum.setCoverId(allCoverId);
            // The "all" entry counts every video row. Its date comes from the folder of the newest
            // video.
            allAlbum.setCount(cursor.getCount());
            allAlbum.setVideo(true);
            allAlbum.setSelectable(true);
            allAlbum.setDateModified(folders.get(0).getDateModified());
            folders.add(0, allAlbum);
        }
        } finally {
            cursor.close();
        }
        return folders;
    }

    /**
     * Takes a thumbnail bitmap and hands it to Glide with a placeholder. The drawable is applied
     * only if the view's tag still equals this item's path.
     */
    public static class ImageViewLoadTask extends BitmapCallback {
        private final ComponentActivity activity;
        private final int placeholderResId;
        private final ImageView imageView;
        private final String path;

        public ImageViewLoadTask(MediaLoader mediaLoader, ComponentActivity activity, int placeholderResId, ImageView imageView, String path) {
            this.activity = activity;
            this.placeholderResId = placeholderResId;
            this.imageView = imageView;
            this.path = path;
        }

        @Override
        public void onBitmapReady(Bitmap map) {
            // requestGlide supplies the RequestManager that BitmapLoadListener.load uses.
            ImageLoader.requestGlide(activity, new BitmapLoadListener(this, map));
        }

        static class BitmapLoadListener implements ImageLoader.RequestLoader {
            private final ImageViewLoadTask imageViewLoadTask;
            private final Bitmap bitmap;

            public BitmapLoadListener(ImageViewLoadTask imageViewLoadTask, Bitmap bitmap) {
                this.imageViewLoadTask = imageViewLoadTask;
                this.bitmap = bitmap;
            }

            @Override
            public void load(RequestManager reqManager) {
                // The placeholder resource shows until the bitmap resource is ready.
                RequestBuilder<Drawable> requestBuilder = reqManager.load(bitmap).placeholder(imageViewLoadTask.placeholderResId);
                requestBuilder.into(new DrawableTargetCallback(this));
            }

            static class DrawableTargetCallback extends CustomTarget<Drawable> {
                private final BitmapLoadListener bitmapLoadListener;

                public DrawableTargetCallback(BitmapLoadListener bitmapLoadListener) {
                    this.bitmapLoadListener = bitmapLoadListener;
                }

                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    // A tag equal to the path means the view still shows this item. A view rebound
                    // by a later displayThumbnail call keeps its newer image.
                    if (bitmapLoadListener.imageViewLoadTask.imageView.getTag().equals(bitmapLoadListener.imageViewLoadTask.path))
                        bitmapLoadListener.imageViewLoadTask.imageView.setImageDrawable(drawable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // When Glide clears the request, the view gets the supplied placeholder
                    // drawable, under the same tag check.
                    if (bitmapLoadListener.imageViewLoadTask.imageView.getTag().equals(bitmapLoadListener.imageViewLoadTask.path))
                        bitmapLoadListener.imageViewLoadTask.imageView.setImageDrawable(placeholder);
                }
            }
        }
    }

    /**
     * Permission handler for document queries. The context comes from ToastDeniedHandler and is
     * read by the job as task.context.
     */
    private static class DocumentLoadTask extends ToastDeniedHandler {
        private final String folderPath;
        private final ListCallback listener;
        private final MediaLoader mediaLoader;

        public DocumentLoadTask(MediaLoader mediaLoader, Context context, String folderPath, ListCallback listener) {
            super(context);
            this.mediaLoader = mediaLoader;
            this.folderPath = folderPath;
            this.listener = listener;
        }

        @Override
        public void onGranted() {
            // Unlike loadThumbnail, this submits straight to the executor with no activity passed.
            ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new DocumentLoadJob(this));
        }

        private static class DocumentLoadJob extends ThreadUtils.BackgroundTask {
            private final DocumentLoadTask task;

            public DocumentLoadJob(DocumentLoadTask task) {
                this.task = task;
            }

            @Override
            public Object doInBackground() {
                return task.mediaLoader.queryDocuments(task.context, task.folderPath);
            }

            @Override
            public void onPostExecute(Object result) {
                // The unchecked cast matches the List<FileItem> that queryDocuments returns.
                task.listener.onResult((java.util.List<FileItem>) result);
            }
        }
    }

    /**
     * Same flow as DocumentLoadTask, but runs queryAudios.
     */
    private static class AudioLoadTask extends ToastDeniedHandler {
        private final String folderPath;
        private final ListCallback listener;
        private final MediaLoader mediaLoader;

        public AudioLoadTask(MediaLoader mediaLoader, Context context, String folderPath, ListCallback listener) {
            super(context);
            this.mediaLoader = mediaLoader;
            this.folderPath = folderPath;
            this.listener = listener;
        }

        @Override
        public void onGranted() {
            ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new AudioLoadJob(this));
        }

        private static class AudioLoadJob extends ThreadUtils.BackgroundTask {
            private final AudioLoadTask task;

            public AudioLoadJob(AudioLoadTask task) {
                this.task = task;
            }

            @Override
            public Object doInBackground() {
                return task.mediaLoader.queryAudios(task.context, task.folderPath);
            }

            @Override
            public void onPostExecute(Object result) {
                task.listener.onResult((java.util.List<AudioItem>) result);
            }
        }
    }

    /**
     * Permission handler for a single-file delete.
     */
    private static class DeleteFileTask extends ToastDeniedHandler {
        private final TaskCallback callback;
        private final MediaLoader mediaLoader;
        private final String path;

        public DeleteFileTask(MediaLoader mediaLoader, Context context, String path, TaskCallback callback) {
            super(context);
            this.mediaLoader = mediaLoader;
            this.path = path;
            this.callback = callback;
        }

        @Override
        public void onGranted() {
            ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new DeleteFileJob(this));
        }

        private static class DeleteFileJob extends ThreadUtils.BackgroundTask {
            private final DeleteFileTask task;

            public DeleteFileJob(DeleteFileTask task) {
                this.task = task;
            }

            @Override
            public Object doInBackground() {
                task.mediaLoader.deleteFileNested(task.context, task.path);
                // The true result is not read by onPostExecute.
                return true;
            }

            @Override
            public void onPostExecute(Object result) {
                task.callback.onComplete();
            }
        }
    }

    /**
     * The instance is created when InstanceHolder is first initialized, with a null config. The
     * field is public and not final, so callers can replace it.
     */
    public static class InstanceHolder {
        public static MediaLoader instance = new MediaLoader(null);
    }
}
