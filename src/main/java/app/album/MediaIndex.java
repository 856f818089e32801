/*
 * Keeps image and audio items in maps keyed by path, reached through a shared instance, and merges
 * the two entry maps into one list of FolderItem.
 */
package app.album;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.AudioItem;
import model.FolderItem;
import model.MediaItem;

public class MediaIndex {

    public Map<String, List<MediaItem>> imageItemsByPath = new HashMap<>();
    public Map<String, List<AudioItem>> audioItemsByPath = new HashMap<>();
    public Map<String, MediaItem> imageEntries = new LinkedHashMap<>();
    public Map<String, AudioItem> audioEntries = new LinkedHashMap<>();
    public static class InstanceHolder {
        public static MediaIndex INSTANCE = new MediaIndex();
    }

    /**
     * Builds a new list on each call: every image entry in insertion order, then every audio
     * entry.
     */
    public List<FolderItem> getAllEntries() {
        List<FolderItem> entries = new ArrayList<>();
        for (String path : imageEntries.keySet()) {
            entries.add(imageEntries.get(path));
        }
        for (String path : audioEntries.keySet()) {
            entries.add(audioEntries.get(path));
        }
        return entries;
    }
}
