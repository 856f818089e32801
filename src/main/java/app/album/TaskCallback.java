package app.album;

/**
 * Told when a background file operation has finished.
 */
public interface TaskCallback {
    void onComplete();
}
