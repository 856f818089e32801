package model;

/**
 * Payload of the scan events: the folder a file was added to and its position in the folder list.
 */
public class MediaPosition {
    public String folderPath;
    public int position;

    public MediaPosition(String folderPath, int position) {
        this.folderPath = folderPath;
        this.position = position;
    }
}
