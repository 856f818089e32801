package model;

/**
 * A picture or video: its MediaStore _ID (0 when found by scanning), date and, for videos, the
 * duration in milliseconds.
 */
public class MediaItem extends FolderItem {
    public long id;
    public boolean isVideo;
    public long duration;
    public long dateModified;

    public void setId(long id) {
        this.id = id;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }
}
