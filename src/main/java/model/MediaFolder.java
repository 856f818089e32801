package model;

/**
 * A folder of media: its path, shown name, item count and newest date.
 */
public class MediaFolder {
    public String path;
    public String name;
    public int count;
    public long dateModified;

    public void setFolderPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }
}
