package clip;

/**
 * What MediaClipLayout holds to reach the clip editor while a pane divider is dragged
 * (MediaClipActivity.ClipLayoutCallback).
 */
public interface ClipCallback {
}
