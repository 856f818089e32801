package model;

import android.net.Uri;

/**
 * A folder of pictures and videos. The cover is coverPath when known, else the MediaStore _ID id
 * (a video's when isVideo).
 */
public class AlbumFolder extends MediaFolder {
    public long id;
    public String coverPath = "";
    public Uri coverUri;
    public boolean isVideo;
    public boolean selectable;

    public void setCoverId(long id) {
        this.id = id;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
