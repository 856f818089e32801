/*
 * Scans external storage in the background and sorts each file into one of three groups: images
 * and videos, audio, and all other files. Each group keeps a folder list, an index from lowercased
 * folder path to list position, and per-folder item lists. scan asks for storage permission; once
 * it is granted, a clear task and a root scan go to the shared ThreadUtils executor, and the root
 * scan resets state, files root-level files, queues every non-empty top-level directory in
 * pendingDirs and starts one walker per directory on a new pool. Walkers share that queue, push
 * subdirectories back and hand files to addFile, which posts a main-thread EventBus event carrying
 * the folder's position. reset stops the pool, waits for it, clears everything and posts a cleared
 * notice on the main thread.
 */
package app.album;

import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.LifecycleOwner;

import com.cy.androidalbumniubility.R;
import com.cy.router.utils.FileTypeUtils;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ThreadUtils;
import com.cy.router.utils.ThreadUtils.BackgroundTask;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionUtils;
import permission.ToastDeniedHandler;

import model.AlbumFolder;
import model.AudioFolder;
import model.AudioItem;
import model.FileFolder;
import model.FileItem;
import model.MediaItem;
import model.MediaPosition;

import event.BusEvent;

public class CancelSource {
    /**
     * Directories still to be walked, shared by all walker tasks of one scan, which poll from it
     * and push subdirectories back into it.
     */
    public ConcurrentLinkedQueue<File> pendingDirs = new ConcurrentLinkedQueue<>();
    /**
     * 图片集合
     */
    public ConcurrentHashMap<String, CopyOnWriteArrayList<MediaItem>> imageItems = new ConcurrentHashMap<>();
    /**
     * Image and video folders in order of discovery; a folder's position here is what
     * imageFolderIndex stores and what scan events carry.
     */
    public CopyOnWriteArrayList<AlbumFolder> imageFolders = new CopyOnWriteArrayList<>();
    /**
     * Maps a lowercased folder path to its position in imageFolders, so lookups ignore case, while
     * imageItems is keyed by the path exactly as given.
     */
    public ConcurrentHashMap<String, Integer> imageFolderIndex = new ConcurrentHashMap<>();
    /**
     * 音频集合
     */
    public ConcurrentHashMap<String, CopyOnWriteArrayList<AudioItem>> audioItems = new ConcurrentHashMap<>();
    /**
     * Same layout as imageFolders and imageFolderIndex, for audio folders.
     */
    public CopyOnWriteArrayList<AudioFolder> audioFolders = new CopyOnWriteArrayList<>();
    public ConcurrentHashMap<String, Integer> audioFolderIndex = new ConcurrentHashMap<>();
    /**
     * 文件集合
     */
    public ConcurrentHashMap<String, CopyOnWriteArrayList<FileItem>> fileItems = new ConcurrentHashMap<>();
    /**
     * Same layout again, for files that are neither image, video nor audio.
     */
    public CopyOnWriteArrayList<FileFolder> fileFolders = new CopyOnWriteArrayList<>();
    public ConcurrentHashMap<String, Integer> fileFolderIndex = new ConcurrentHashMap<>();
    /**
     * Pool running the directory walkers of the current scan; null before the first scan and after
     * reset.
     */
    public ExecutorService executor;

    /**
     * Holds the shared instance, created when the holder class is first used.
     */
    public static class InstanceHolder {
        public static CancelSource INSTANCE = new CancelSource();
    }

    /**
     * Runs under the source's own lock, so concurrent calls run one after another. Clearing
     * pendingDirs first leaves walkers nothing more to take; shutdownNow interrupts them and the
     * loop waits in 10 ms steps until every worker has ended, so none can add a file after the
     * collections are cleared.
     */
    public static void reset(CancelSource source) {
        synchronized (source) {
            source.pendingDirs.clear();
            if (null != source.executor) {
                source.executor.shutdownNow();
                while (!source.executor.isTerminated()) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                source.executor = null;
            }else {
                // With no executor there is no scan to stop, and the method returns without
                // clearing the collections or posting the cleared notice.
                return;
            }
            source.imageItems.clear();
            source.imageFolders.clear();
            source.imageFolderIndex.clear();
            source.audioItems.clear();
            source.audioFolders.clear();
            source.audioFolderIndex.clear();
            source.fileItems.clear();
            source.fileFolders.clear();
            source.fileFolderIndex.clear();
            // Listeners are told on the main thread only after all nine collections are empty.
            CancelClearedRunnable clearedNotifier=new CancelClearedRunnable(source);
            ThreadUtils.mainHandler.post(clearedNotifier);
        }
    }

    /**
     * An extension in IMAGE_TYPES or a media file goes to the image group, an extension in
     * AUDIO_TYPES to audio, anything else to other files. Each branch finds or creates the folder,
     * appends an item and raises the folder's count while holding the lock on that group's folder
     * list, so concurrent walkers cannot give two folders the same position.
     */
    public final void addFile(Context context, File file, final String folderPath) {
        if (FileTypeUtils.IMAGE_TYPES.get(FileUtils.getFileExtension(file.getAbsolutePath())) != null
                || FileTypeUtils.isMediaFile(file.getAbsolutePath())) {//两种情况，视频，图片
            synchronized (imageFolders) {
            Integer index = imageFolderIndex.get(folderPath.toLowerCase());
            AlbumFolder folder;
            if (null == index) {//找不到文件夹，则新建
                folder = new AlbumFolder();
                folder.path = folderPath;
                // The storage root gets the pathroot string as its name; any other folder is named
                // after its last path element.
                folder.name = folderPath.equals(Environment.getExternalStorageDirectory().getAbsolutePath()) ? context.getString(R.string.pathroot) : FileUtils.getFileName(folderPath);
                // The file that creates the folder becomes its cover.
                folder.coverPath = file.getAbsolutePath();
                imageFolders.add(folder);
                // The position is taken while still locked, so it matches the entry just added:
                // the first folder gets 0, the next 1.
                imageFolderIndex.put(folderPath.toLowerCase(), imageFolders.size() - 1);
            } else {//获取文件夹
                folder = imageFolders.get(index);
            }
            MediaItem item = new MediaItem();
            item.path = file.getAbsolutePath();
            // Both images and media files enter this branch, so isVideo tells them apart.
            item.isVideo = FileTypeUtils.isMediaFile(file.getAbsolutePath());
            CopyOnWriteArrayList<MediaItem> imgList = imageItems.get(folderPath);//获取这个文件夹下的图集合
            if (null == imgList) {
                imgList = new CopyOnWriteArrayList<>();
            }
            imgList.add(item);//添加这个图到集合
            folder.count++;
            // Putting the list back stores it when it was newly created; for an existing list it
            // is the same object.
            imageItems.put(folderPath, imgList);//把这个图的列放回去
            }
            final Runnable imageNotifier = new Runnable() {
                @Override
                public void run() {
                    // Runs later on the main thread, so the index is read again; after a reset it
                    // is gone and no event is posted.
                    Integer index = imageFolderIndex.get(folderPath.toLowerCase());
                    if (index != null) {
                        EventBus.getDefault().post(new BusEvent<MediaPosition>("KEY_EVENT_IMAGE_VIDEO_SCANED", new MediaPosition(folderPath, index)));
                    }
                }
            };
            ThreadUtils.mainHandler.post(imageNotifier);
        } else {
            // Audio follows the same steps as images, without a cover and with the file name kept
            // on the item.
            if (FileTypeUtils.AUDIO_TYPES.get(FileUtils.getFileExtension(file.getAbsolutePath())) != null) {
                synchronized (audioFolders) {
                Integer index = audioFolderIndex.get(folderPath.toLowerCase());
                AudioFolder folder;
                if (null == index) {//找不到文件夹，则新建
                    folder = new AudioFolder();
                    folder.path = folderPath;
                    folder.name = folderPath.equals(Environment.getExternalStorageDirectory().getAbsolutePath()) ? context.getString(R.string.pathroot) : FileUtils.getFileName(folderPath);
                    audioFolders.add(folder);
                    audioFolderIndex.put(folderPath.toLowerCase(), audioFolders.size() - 1);
                } else {//获取文件夹
                    folder = audioFolders.get(index);
                }
                AudioItem item = new AudioItem();
                item.name = FileUtils.getFileName(file.getAbsolutePath());
                item.path = file.getAbsolutePath();
                CopyOnWriteArrayList<AudioItem> audioList = audioItems.get(folderPath);//获取这个文件夹下的音频集合
                if (null == audioList) {
                    audioList = new CopyOnWriteArrayList<>();
                }
                audioList.add(item);//添加这个音频到集合
                folder.count++;
                audioItems.put(folderPath, audioList);//把这个音频的列放回去
                }
                final Runnable audioNotifier = new Runnable() {
                    @Override
                    public void run() {
                        Integer index = audioFolderIndex.get(folderPath.toLowerCase());
                        if (index != null) {
                            EventBus.getDefault().post(new BusEvent<MediaPosition>("KEY_EVENT_AUDIO_SCANED", new MediaPosition(folderPath, index)));
                        }
                    }
                };
                ThreadUtils.mainHandler.post(audioNotifier);
            } else {
                // Everything that is neither image, video nor audio lands here, keyed and counted
                // the same way.
                synchronized (fileFolders) {
                Integer index = fileFolderIndex.get(folderPath.toLowerCase());
                FileFolder folder;
                if (null == index) {//找不到文件夹，则新建
                    folder = new FileFolder();
                    folder.path = folderPath;
                    folder.name = folderPath.equals(Environment.getExternalStorageDirectory().getAbsolutePath()) ? context.getString(R.string.pathroot) : FileUtils.getFileName(folderPath);
                    fileFolders.add(folder);
                    fileFolderIndex.put(folderPath.toLowerCase(), fileFolders.size() - 1);
                } else {//获取文件夹
                    folder = fileFolders.get(index);
                }
                FileItem item = new FileItem();
                item.path = file.getAbsolutePath();
                CopyOnWriteArrayList<FileItem> fileList = fileItems.get(folderPath);//获取这个文件夹下的文件集合
                if (null == fileList) {
                    fileList = new CopyOnWriteArrayList<>();
                }
                fileList.add(item);//添加这个文件到集合
                folder.count++;
                fileItems.put(folderPath, fileList);//把这个文件的列放回去
                }
                final Runnable fileNotifier = new Runnable() {
                    @Override
                    public void run() {
                        Integer index = fileFolderIndex.get(folderPath.toLowerCase());
                        if (index != null) {
                            EventBus.getDefault().post(new BusEvent<MediaPosition>("KEY_EVENT_FILE_SCANED", new MediaPosition(folderPath, index)));
                        }
                    }
                };
                ThreadUtils.mainHandler.post(fileNotifier);
            }

        }


    }

    /**
     * Synchronized on this source; it only asks for storage manager permission, and the scan
     * starts from ScanStartTask.onGranted once it is granted.
     */
    public synchronized <L extends LifecycleOwner> void scan(Context act, L owner) {
        PermissionUtils.requestStorageManagerPermission(act, new ScanStartTask(this, act, owner));
    }

    /**
     * 扫描开始任务/下一步是扫描根目录
     */
    private class ScanStartTask extends ToastDeniedHandler {
        /**
         * Source whose collections the scan fills; the context used later comes from the
         * ToastDeniedHandler base class.
         */
        final CancelSource source;
        final LifecycleOwner owner;

        ScanStartTask(CancelSource source, Context context, LifecycleOwner owner) {
            super(context);
            this.source = source;
            this.owner = owner;
        }

        @Override
        public void onGranted() {
            RootScanTask rootScanTask=new RootScanTask(this);
            // onPreExecute runs now and queues the clearing on the same single-thread executor
            // ahead of the scan, so an old scan's reset never runs after the new one started.
            rootScanTask.onPreExecute();
            ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(rootScanTask);
        }

        /**
         * 从根目录，开始扫描/揉出可见子目录，准备以多线程的方式扫描
         */
        private class RootScanTask extends BackgroundTask<Object> {
            private final ScanStartTask scanStartTask;
            RootScanTask(ScanStartTask scanStartTask) {
                this.scanStartTask = scanStartTask;
            }
            /**
             * 清空扫描到的文件/为下一次扫描进行清理工作
             */
            private class ClearScanTask extends BackgroundTask<Object> {
                private final RootScanTask rootScanTask;
                ClearScanTask(RootScanTask rootScanTask) {
                    this.rootScanTask=rootScanTask;
                }

                @Override
                public Object doInBackground() {
                    // Clears what the previous scan collected before the root scan runs.
                    reset(rootScanTask.scanStartTask.source);
                    return null;
                }

                @Override
                public void onPostExecute(Object o) {
                }
            }
            /**
             * 过滤掉隐藏文件和不存在的文件
             */
            private class RootVisibleFileFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    // Skips hidden entries and ones that no longer exist directly under the
                    // storage root.
                    return !pathname.isHidden() && pathname.exists();
                }
            }

            /**
             * 扫描根目录下的子目录
             */
            private class DirectoryWalkTask implements Runnable {
                private final RootScanTask rootScanTask;
                DirectoryWalkTask(RootScanTask rootScanTask) {
                    this.rootScanTask = rootScanTask;
                }

                @Override
                public void run() {
                    CancelSource source=rootScanTask.scanStartTask.source;
                    Context context = rootScanTask.scanStartTask.context.getApplicationContext();
                    ConcurrentLinkedQueue<File> queue = rootScanTask.scanStartTask.source.pendingDirs;
                    // Workers share one queue, so poll can return null when another worker took
                    // the last entry between the isEmpty check and the poll; the worker then loops
                    // and checks again. It stops once it sees the queue empty or the pool shut
                    // down by reset.
                    while (!source.executor.isShutdown() && !queue.isEmpty()) {
                        File pendingDir = queue.poll();
                        if (pendingDir == null) {
                            continue;
                        }
                        final File externalRootDir = Environment.getExternalStorageDirectory();
                        final String rootDirPath = externalRootDir.getAbsolutePath();
                        for (File subFile : pendingDir.listFiles(new VisibleFileFilter(source))) {
                            if (subFile.isDirectory()) {
                                // Only non-empty directories are queued; an empty or unreadable
                                // one is dropped.
                                if (subFile.listFiles() != null && subFile.listFiles().length>0) {
                                    queue.offer(subFile);
                                }
                            }else if(subFile.isFile()) {
                                String filePath = subFile.getAbsolutePath();
                                // Files are grouped by their top-level directory under storage:
                                // with root /storage/emulated/0, the path
                                // /storage/emulated/0/DCIM/Camera/a.jpg becomes DCIM/Camera/a.jpg,
                                // its first slash is at 4, and the folder key is
                                // /storage/emulated/0/DCIM.
                                filePath = filePath.replace(rootDirPath + "/", "");
                                final int firstSeparatorIndex = filePath.indexOf("/");
                                String rootDirNamePlus = rootDirPath + "/" + filePath.substring(0, firstSeparatorIndex);
                                source.addFile(context,subFile,rootDirNamePlus);
                            }
                        }
                    }
                }
            }
            @Override
            public void onPreExecute() {
                // Also clears, queued before the scan itself. Both this and doInBackground call
                // reset, which locks on the source, so the two do not interleave.
                ClearScanTask clearScanTask=new ClearScanTask(this);
                ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(clearScanTask);
            }
            @Override
            public Object doInBackground() {
                // Resetting here also shuts down and waits for a pool still running from the
                // previous scan before a new one is made.
                reset(scanStartTask.source);
                final File externalRootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                List<Runnable> runnables = new ArrayList<>();//到底是use Thread or Task,我这里选择使用多线程的方式整理
                final String rootDirPath = externalRootDir.getAbsolutePath();
                // Only visible, existing entries directly under the storage root are considered.
                File[] subPaths = externalRootDir.listFiles(new RootVisibleFileFilter());
                for (File subPath : subPaths) {
                    final boolean isFile = subPath.isFile();
                    if (!isFile && subPath.isDirectory()) {//文件夹
                        // Empty or unreadable top-level directories start no walker.
                        if (subPath.listFiles() == null || subPath.listFiles().length<=0) {
                            continue;
                        }
                        scanStartTask.source.pendingDirs.offer(subPath);
                        // Each queued directory adds one walker, but walkers do not own a
                        // directory; all of them drain the shared pendingDirs queue.
                        runnables.add(new DirectoryWalkTask(this));//直接把子文件夹加进去,当作一个task,稍后并行处理
                    } else if (isFile) {//根目录下的文件直接归入根目录
                        // Files directly in the root are filed under the root path itself, which
                        // addFile names with the pathroot string.
                        scanStartTask.source.addFile(scanStartTask.context.getApplicationContext(),subPath,rootDirPath);
                    }
                }
                // Pool size is two thirds of the cores, at least two: 8 cores give 16 / 3 = 5
                // threads, 2 cores give 1, raised to 2. The pool is set before any walker is
                // submitted, so walkers find a non-null executor.
                scanStartTask.source.executor = Executors.newFixedThreadPool(
                         Math.max(2, Runtime.getRuntime().availableProcessors() * 2 / 3));//开多线程把子文件夹下的内容异步处理
                for (Runnable runnable : runnables) {
                    scanStartTask.source.executor.submit(runnable);
                }
                // Returns before the walkers finish; their results arrive through the per-file
                // events.
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
            }
        }
    }
}
