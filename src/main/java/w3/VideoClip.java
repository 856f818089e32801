package w3;

/**
 * One clip placed on a video track: the file, and its frame size, frame rate and duration (ms)
 * once ffprobe has read them.
 */
public class VideoClip {
    public String path;
    public int width;
    public int height;
    public int fps;
    public long duration;

    public VideoClip(String path) {
        this.path = path;
    }
}
