/*
 * Process-wide store of per-folder media lists, with video and audio kept in separate maps keyed
 * by string.
 */
package app.album.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.AudioItem;
import model.MediaItem;

public class FolderDataCache {

    public Map<String, List<MediaItem>> videoFolders = new HashMap<>();
    public Map<String, List<AudioItem>> audioFolders = new HashMap<>();

    private FolderDataCache() {
    }

    public void clear() {
        videoFolders.clear();
        audioFolders.clear();
    }

    /**
     * The only instance is created when Holder is first used. The private constructor keeps other
     * code from making more instances.
     */
    public static class Holder {
        public static FolderDataCache instance = new FolderDataCache();
    }
}
