package model;

/**
 * One entry of a folder: a picture or video, an audio file or a document.
 */
public class FolderItem {
    public String path;
    public boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
