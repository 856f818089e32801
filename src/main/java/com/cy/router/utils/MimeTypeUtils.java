/*
 * Holds four lookup tables from file extension to MIME type, for documents, images, videos and
 * audio, each built once by table from a flat list of extension and type pairs. Each table is a
 * TreeMap ordered by String.CASE_INSENSITIVE_ORDER, so "JPG", "Jpg" and "jpg" find the same entry,
 * and an unknown extension returns null. Callers pass the bare extension, without the dot.
 */
package com.cy.router.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * MIME types by file extension, one table per kind; extensions match in any case.
 */
public class MimeTypeUtils {
    /**
     * Several extensions share one type: doc and dot both give application/msword, and txt, log
     * and lrc all give text/plain.
     */
    public static final Map<String, String> documentMimeTypes = table(
            "pdf", "application/pdf",
            "doc", "application/msword",
            "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "dot", "application/msword",
            "xls", "application/vnd.ms-excel",
            "xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "xlsm", "application/vnd.ms-excel.sheet.macroEnabled.12",
            "xlsb", "application/vnd.ms-excel.sheet.binary.macroEnabled.12",
            "xltx", "application/vnd.openxmlformats-officedocument.spreadsheetml.template",
            "ppt", "application/vnd.ms-powerpoint",
            "pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "wps", "application/vnd.ms-works",
            "wpl", "application/vnd.ms-wpl",
            "xps", "application/vnd.ms-xpsdocument",
            "rtf", "application/rtf",
            "txt", "text/plain",
            "log", "text/plain",
            "lrc", "text/plain",
            "csv", "text/csv",
            "xml", "text/xml",
            "apk", "application/vnd.android.package-archive",
            "zip", "application/zip",
            "rar", "application/x-rar-compressed",
            "7z", "application/x-7z-compressed",
            "torrent", "application/x-bittorrent");

    public static final Map<String, String> imageMimeTypes = table(
            "jpg", "image/jpeg",
            "jpeg", "image/jpeg",
            "png", "image/png",
            "gif", "image/gif",
            "bmp", "image/bmp",
            "webp", "image/webp",
            "heic", "image/heic",
            "heif", "image/heif");

    /**
     * rmvb maps to an application/ type rather than video/, yet it is still found in this table,
     * so membership here, not the type prefix, is what marks a video.
     */
    public static final Map<String, String> videoMimeTypes = table(
            "mp4", "video/mp4",
            "3gp", "video/3gpp",
            "3g2", "video/3gpp2",
            "mkv", "video/x-matroska",
            "webm", "video/webm",
            "mov", "video/quicktime",
            "avi", "video/x-msvideo",
            "flv", "video/x-flv",
            "wmv", "video/x-ms-wmv",
            "rmvb", "application/vnd.rn-realmedia-vbr",
            "ts", "video/mp2t",
            "m4v", "video/x-m4v",
            "mpg", "video/mpeg",
            "mpeg", "video/mpeg");

    public static final Map<String, String> audioMimeTypes = table(
            "mp3", "audio/mpeg",
            "wav", "audio/x-wav",
            "aac", "audio/aac",
            "m4a", "audio/mp4",
            "flac", "audio/flac",
            "ogg", "audio/ogg",
            "amr", "audio/amr",
            "wma", "audio/x-ms-wma",
            "mid", "audio/midi",
            "ape", "audio/ape",
            "opus", "audio/opus");

    /**
     * Reads the arguments two at a time, index i as the key and i + 1 as its value, so ("png",
     * "image/png", "gif", "image/gif") gives two entries. An odd count makes the last read run
     * past the end and throw ArrayIndexOutOfBoundsException; a repeated key, in any case, keeps
     * the later value.
     */
    static Map<String, String> table(String... pairs) {
        // The comparator makes lookups ignore case and also sorts the entries alphabetically, so
        // iterating a table does not follow the order the pairs were given in.
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
