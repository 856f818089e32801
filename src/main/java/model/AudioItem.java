/*
 * Holds one audio file's metadata. Two setters write to differently named fields: setAlbumArtUri
 * fills coverUri and setYear fills releaseTime.
 */
package model;

import android.net.Uri;

/**
 * An audio file with its tags and album-art Uri; name is the file name.
 */
public class AudioItem extends FolderItem {
    public String name;
    public String title;
    public String artist;
    public String album;
    public String releaseTime;
    public Uri coverUri;
    public long duration;
    /**
     * A flag of its own, kept apart from the inherited checked field.
     */
    public boolean selected;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAlbumArtUri(Uri uri) {
        coverUri = uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setYear(String year) {
        releaseTime = year;
    }
}
