package model;

import android.net.Uri;

/**
 * A folder of audio files; the cover is the album art of one of them.
 */
public class AudioFolder extends MediaFolder {
    public Uri coverUri;
}
