package app.album;

/**
 * Settings for a MediaLoader; the loader reads none yet.
 */
public class LoaderConfig {
}
