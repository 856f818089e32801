/*
 * Builds a list of music folders on external storage once permission is granted. A background task
 * queries MediaStore audio rows that are music and not ringtones, newest first. It groups them by
 * their direct parent folder, counts each group and gives each an album-art cover. When any folder
 * exists, it puts an aggregate entry at the front. The list goes to callback.onItems, and the task
 * runs on the shared ThreadUtils executor.
 */
package app.album;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.cy.androidalbumniubility.R;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.ItemsCallback;
import u.PathFilter;
import model.AudioFolder;
import permission.ToastDeniedHandler;

public class AudioFolderLoader extends ToastDeniedHandler {
    public final MediaLoader loader;
    public final ItemsCallback callback;

    public AudioFolderLoader(MediaLoader loader, Context context, ItemsCallback callback) {
        super(context);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        ThreadUtils.BackgroundTask<Object> task = new ThreadUtils.BackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                Context context = AudioFolderLoader.this.context;
                String allAudioName = ((Context) callback.target).getResources().getString(R.string.all_audio);
                ArrayList<AudioFolder> list = new ArrayList<>();
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                Cursor cursor = context.getContentResolver()
                        .query(uri, MediaLoader.AUDIO_PROJECTION, "is_music != 0 and is_ringtone != 1", null, "date_modified  DESC");
                // folder path (lower case) -> position in list
                HashMap<String, Integer> indexByPath = new HashMap<>();
                // Stays -1 until the first accepted row, which is the newest track, is read.
                long firstAlbumId = -1L;
                int total = 0;
                try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    // The root test ignores case; files outside the root, rejected by
                    // PathFilter.accept or hidden are skipped and not counted.
                    if (path.toLowerCase()
                            .contains(Environment.getExternalStorageDirectory().getAbsolutePath().toLowerCase())
                            && PathFilter.accept(path) && !new File(path).isHidden()) {
                        long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
                        if (firstAlbumId == -1L) {
                            firstAlbumId = albumId;
                        }
                        // Unlike document grouping, each file belongs to its immediate parent, so
                        // /root/Music/A/s.mp3 falls under /root/Music/A.
                        String folderPath = FileUtils.getParentPath(path);
                        // Lower-cased keys merge folders whose paths differ only in case.
                        Integer index = indexByPath.get(folderPath.toLowerCase());
                        AudioFolder folder;
                        if (index == null) {
                            folder = new AudioFolder();
                            folder.path = folderPath;
                            folder.name = folderPath.equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())
                                    ? context.getResources().getString(R.string.pathroot) : FileUtils.getFileName(folderPath);
                            // The cover and date come from the first row seen for the folder,
                            // which is its newest track because of the descending sort.
                            folder.coverUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                            folder.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                            list.add(folder);
                            indexByPath.put(folderPath.toLowerCase(), list.size() - 1);
                        } else {
                            folder = list.get(index);
                        }
                        total++;
                        folder.count++;
                    }
                }
                } finally {
                    // Closed in finally so the cursor is released even if reading a column throws.
                    cursor.close();
                }
                // leading entry that covers every audio file
                if (list.size() > 0) {
                    AudioFolder allFolder = new AudioFolder();
                    allFolder.name = allAudioName;
                    allFolder.path = "PATH_ALL_AUDIO";
                    // The list is non-empty only when at least one row was accepted, so
                    // firstAlbumId is no longer -1 here.
                    allFolder.coverUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), firstAlbumId);
                    allFolder.count = total;
                    // The first folder in the list holds the newest track overall, so its date
                    // stands for the aggregate.
                    allFolder.dateModified = list.get(0).dateModified;
                    list.add(0, allFolder);
                }
                return list;
            }

            @Override
            public void onPostExecute(Object result) {
                List<AudioFolder> audioFolders = (List<AudioFolder>) result;
                callback.onItems(audioFolders);
            }
        };
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(task);
    }
}
