package com.cy.router.utils;

import java.util.Map;

/**
 * Tells pictures, videos and audio apart by file extension, in any case.
 */
public class FileTypeUtils {
    public static final Map<String, String> IMAGE_TYPES = MimeTypeUtils.imageMimeTypes;
    public static final Map<String, String> AUDIO_TYPES = MimeTypeUtils.audioMimeTypes;

    /**
     * True for a video file.
     */
    public static boolean isMediaFile(String path) {
        return MimeTypeUtils.videoMimeTypes.get(FileUtils.getFileExtension(path)) != null;
    }
}
