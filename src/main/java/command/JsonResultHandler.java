package command;

/**
 * Receives ffprobe's JSON output on the main thread.
 */
public abstract class JsonResultHandler {
    public abstract void onResult(String json);
}
