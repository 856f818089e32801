package u;

/**
 * Keeps media found in MediaStore out of the album when it lies under a hidden folder (a path
 * part starting with a dot), as the storage scan does.
 */
public class PathFilter {

    public static boolean accept(String path) {
        return !path.contains("/.");
    }
}
