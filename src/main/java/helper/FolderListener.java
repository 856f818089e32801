package helper;

/**
 * Told which folder the user picked in the picker's folder sheet.
 */
public interface FolderListener {
    void onFolderSelected(String path);
}
