/*
 * Builds one folder list covering both images and videos once permission is granted. Image folders
 * come from loader.getImageFolders and video folders from MediaLoader.getVideoFolders, with the
 * callback key as the video aggregate name. The code treats index 0 of each list as its aggregate
 * entry. It merges the video aggregate into the picture aggregate, then folds each video folder
 * into the image folder with the same path. The result goes to callback.onItems on the shared
 * executor.
 */
package app.album;

import android.content.Context;

import com.cy.androidalbumniubility.R;
import com.cy.router.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callback.ItemsCallback;
import model.AlbumFolder;
import permission.ToastDeniedHandler;

public class AllPicturesLoader extends ToastDeniedHandler {
    public final MediaLoader loader;
    public final ItemsCallback callback;

    public AllPicturesLoader(MediaLoader loader, Context context, ItemsCallback callback) {
        super(context);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        ThreadUtils.BackgroundTask<Object> task = new ThreadUtils.BackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                MediaLoader loader = AllPicturesLoader.this.loader;
                Context context = AllPicturesLoader.this.context;
                ArrayList<AlbumFolder> list = new ArrayList<AlbumFolder>();
                List<AlbumFolder> allPicturesFolders = loader.getImageFolders(
                        context, ((Context) callback.target).getResources().getString(
                                R.string.all_pic_folder_name
                        )
                );
                list.addAll(allPicturesFolders);
                // The image count before any video is added. When it is non-zero, index 0 is the
                // picture aggregate, and that decides where the video aggregate is inserted.
                int firstCount = list.size();

                String allVideoFolderName = callback.getKey();
                ArrayList<AlbumFolder> videoFolders = new ArrayList<AlbumFolder>();
                List<AlbumFolder> videoFoldersTemp = MediaLoader.getVideoFolders(loader, context, allVideoFolderName);
                videoFolders.addAll(videoFoldersTemp);

                // merge the "all videos" totals into the leading "all pictures" entry
                if (firstCount > 0 && videoFolders.size() > 0) {
                    // Counts add up; the video cover replaces the picture cover only when the
                    // video entry is newer. dateModified itself is not updated.
                    list.get(0).count = list.get(0).count + videoFolders.get(0).count;
                    if (list.get(0).dateModified < videoFolders.get(0).dateModified) {
                        list.get(0).coverPath = videoFolders.get(0).coverPath;
                        list.get(0).coverUri = videoFolders.get(0).coverUri;
                    }
                }
                Iterator<AlbumFolder> videoI = videoFolders.iterator();
                while (videoI.hasNext()) {
                    AlbumFolder videoItem = videoI.next();
                    AlbumFolder matched = null;
                    // Linear search per video folder, so the cost is images times videos; paths
                    // are compared ignoring case.
                    Iterator<AlbumFolder> imageI = list.iterator();
                    while (imageI.hasNext()) {
                        AlbumFolder imageItem = imageI.next();
                        if (imageItem.path.equalsIgnoreCase(videoItem.path)) {
                            matched = imageItem;
                            break;
                        }
                    }
                    if (matched != null) {
                        // Example: an image folder with 10 items and a video folder at the same
                        // path with 3 give one entry of 13.
                        matched.count += videoItem.count;
                        if (matched.dateModified < videoItem.dateModified) {
                            matched.coverPath = videoItem.coverPath;
                            matched.coverUri = videoItem.coverUri;
                        }
                    } else if (videoItem.name.equals(callback.getKey())) {
                        list.add(firstCount > 0 ? 1 : 0, videoItem);
                    } else {
                        // Video-only folders go to the end, after every image folder.
                        list.add(videoItem);
                    }
                }
                return list;
            }

            @Override
            public void onPostExecute(Object result) {
                List<AlbumFolder> list = (List<AlbumFolder>) result;
                callback.onItems(list);
            }
        };
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(task);
    }
}
