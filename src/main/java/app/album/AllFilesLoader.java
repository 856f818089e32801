/*
 * Builds a list of folders holding non-media documents on external storage once permission is
 * granted. A background task queries MediaStore for files with the listed extensions, newest
 * first. It groups them by their top-level folder under the storage root and counts each group.
 * When any folder is found, it puts an aggregate entry at the front. The list is handed to
 * callback.onItems in onPostExecute, and the work runs on the shared ThreadUtils executor.
 */
package app.album;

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
import model.FileFolder;
import permission.ToastDeniedHandler;

public class AllFilesLoader extends ToastDeniedHandler {
    public final MediaLoader loader;
    public final ItemsCallback callback;

    public AllFilesLoader(MediaLoader loader, Context context, ItemsCallback callback) {
        super(context);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        ThreadUtils.BackgroundTask<Object> task = new ThreadUtils.BackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                Context context = AllFilesLoader.this.context;
                // callback.target must be a Context or this cast throws ClassCastException; the
                // label for the aggregate entry is read from its resources.
                String allFileName = ((Context) callback.target).getResources().getString(R.string.all_file);
                ArrayList<FileFolder> list = new ArrayList<>();
                // The selection drops rows whose media_type text contains 1, 2 or 3 (image, audio
                // and video in MediaStore). It keeps only paths ending in the listed extensions.
                // Sorting by date_modified descending makes the first row of each folder its
                // newest file.
                Uri contentUri = MediaStore.Files.getContentUri("external");
                Cursor cursor = context.getContentResolver()
                        .query(contentUri, MediaLoader.DOCUMENT_PROJECTION,
                        "(media_type not like '%1%' and media_type not like '%3%' and media_type not like '%2%') and (_data like '%.pdf' or _data like '%.docx' or _data like '%.doc' or _data like '%.txt' or _data like '%.apk' or _data like '%.xlsx' or _data like '%.xls' or _data like '%.pptx' or _data like '%.ppt' or _data like '%.xps' or _data like '%.wps' or _data like '%.wpl' or _data like '%.dot' or _data like '%.lrc' or _data like '%.rtf' or _data like '%.xltx' or _data like '%.xlsm' or _data like '%.xlsb' or _data like '%.csv' or _data like '%.xml' or _data like '%.log' or _data like '%.torrent' or _data like '%.zip' or _data like '%.rar')",
                        null, "date_modified  DESC");
                // folder path (lower case) -> position in list
                HashMap<String, Integer> indexByPath = new HashMap<>();
                String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                int total = 0;
                try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    // The root test ignores case. Files outside the root, rejected by
                    // PathFilter.accept or hidden are neither grouped nor counted.
                    if (path.toLowerCase().contains(rootPath.toLowerCase()) && PathFilter.accept(path)
                            && !new File(path).isHidden()) {
                        // Example: root /storage/emulated/0 and path
                        // /storage/emulated/0/Download/x/a.pdf give Download/x/a.pdf, so the
                        // folder becomes /storage/emulated/0/Download.
                        String relativePath = path.replace(rootPath + "/", "");
                        String folderPath;
                        // files are grouped by their top-level folder; files directly in the root stay in the root
                        try {
                            // For a file directly in the root, such as notes.txt, indexOf returns
                            // -1 and substring throws; the catch then puts the file in the root
                            // folder.
                            folderPath = rootPath + "/" + relativePath.substring(0, relativePath.indexOf("/"));
                        } catch (Exception e) {
                            folderPath = rootPath;
                        }
                        // Keys are lower-cased, so Download and download collapse into one entry,
                        // and its display path is the spelling seen first.
                        Integer index = indexByPath.get(folderPath.toLowerCase());
                        FileFolder folder;
                        if (index == null) {
                            folder = new FileFolder();
                            folder.path = folderPath;
                            folder.name = folderPath.equalsIgnoreCase(rootPath) ? context.getResources().getString(R.string.pathroot)
                                    : FileUtils.getFileName(folderPath);
                            // Set only when the folder is created. Because rows are newest first,
                            // this is the newest file's time in that folder.
                            folder.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                            list.add(folder);
                            indexByPath.put(folderPath.toLowerCase(), list.size() - 1);
                        } else {
                            folder = list.get(index);
                        }
                        folder.count++;
                        total++;
                    }
                }
                } finally {
                    // Closing in finally releases the cursor even if a row throws, for example
                    // from getColumnIndexOrThrow.
                    cursor.close();
                }
                // leading entry that covers every file
                if (list.size() > 0) {
                    FileFolder allFolder = new FileFolder();
                    allFolder.name = allFileName;
                    // A fixed marker path rather than a real directory, so code that reads the
                    // path can tell the aggregate entry apart.
                    allFolder.path = "PATH_ALL_FILE";
                    allFolder.count = total;
                    // The first folder created holds the newest matching file, so its date is the
                    // newest overall.
                    allFolder.dateModified = list.get(0).dateModified;
                    list.add(0, allFolder);
                }
                return list;
            }

            @Override
            public void onPostExecute(Object result) {
                // Unchecked cast; doInBackground always returns an ArrayList of FileFolder.
                List<FileFolder> documentFolders = (List<FileFolder>) result;
                callback.onItems(documentFolders);
            }
        };
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(task);
    }
}
