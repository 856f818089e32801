/*
 * Static helpers over path strings and java.io.File: channel-based copying, creating files and
 * folders, recursive deletion, emptying and size summing, readable size text, and splitting paths
 * into name, parent and extension. copyFile relies on createFile, which in turn relies on
 * createDir. Most helpers catch exceptions and return null, an empty string or a partial total
 * instead of throwing.
 */
package com.cy.router.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;

public class FileUtils {

    /**
     * Returns quietly when the source is missing. transferFrom copies inChannel.size() bytes
     * starting at position 0. The nested finally blocks close the output channel first, and they
     * still close the input channel if that first close throws.
     */
    public static void copyFile(String srcPath, String destPath) throws Exception {
        File srcFile = new File(srcPath);
        if (!srcFile.exists()) {
            return;
        }
        // The destination comes from createFile, so missing parent folders are made first. If it
        // returns null, opening the output stream throws, and the finally still closes the input
        // channel.
        File destFile = createFile(destPath);
        FileChannel inChannel = (new FileInputStream(srcFile)).getChannel();
        FileChannel outChannel = null;
        try {
            outChannel = (new FileOutputStream(destFile)).getChannel();
            outChannel.transferFrom(inChannel, 0L, inChannel.size());
        } finally {
            try {
                if (outChannel != null) {
                    outChannel.close();
                }
            } finally {
                inChannel.close();
            }
        }
    }

    /**
     * The parent path is the text before the last File.separator. With no separator, lastIndexOf
     * gives -1, substring throws, and the result is null. An existing regular file is returned
     * unchanged, while a directory at the path is deleted and replaced by a new empty file.
     */
    public static File createFile(String path) {
        try {
            File file = createDir((new File(path.substring(0, path.lastIndexOf(File.separator)))).getAbsolutePath());
            if (file == null) {
                return null;
            } else {
                file = new File(path);
                if (!file.exists()) {
                    file.createNewFile();
                } else if (file.isDirectory()) {
                    file.delete();
                    file.createNewFile();
                }

                return file;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Makes the folder and all its parents. A regular file at the path is deleted first. The File
     * is returned whether or not mkdirs succeeded, because its result is not checked; null comes
     * back only on an exception.
     */
    public static File createDir(String path) {
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            } else if (dir.isFile()) {
                dir.delete();
                dir.mkdirs();
            }

            return dir;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Goes depth-first, deleting children before their folder, because File.delete fails on a
     * folder that is not empty. A missing path counts as success. The result reflects only the
     * final delete of this path.
     */
    public static boolean deleteRecursively(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return true;
        } else {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                int count = children.length;

                for(int i = 0; i < count; ++i) {
                    deleteRecursively(children[i].getAbsolutePath());
                }
            }

            return file.delete();
        }
    }

    /**
     * Empties the folder but keeps the folder itself. A null, missing or non-folder argument does
     * nothing.
     */
    public static void clearDirectory(File dir) {
        if (dir != null) {
            if (dir.exists()) {
                if (dir.isDirectory()) {
                    File[] children = dir.listFiles();
                    int count = children.length;
                    for(int i = 0; i < count; ++i) {
                        // a folder only goes once it is empty
                        clearDirectory(children[i]);
                        children[i].delete();
                    }

                }
            }
        }
    }

    /**
     * For a missing or hidden file, the fixed message text is returned in place of a size.
     */
    public static String getFormattedFileSize(String path) {
        File file = new File(path);
        return file.exists() && !file.isHidden() ? formatSize((double)file.length()) : "File is not exist";
    }

    /**
     * Returns 0 for a missing file.
     */
    public static long getLastModified(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.lastModified();
        }
        return 0;
    }

    /**
     * Adds up the lengths of all regular files below dir, recursing into subfolders. If an
     * exception occurs, it is printed and the sum so far is returned, so callers may get a partial
     * total rather than an exception.
     */
    public static long getDirSize(File dir) throws Exception {
        long size = 0L;
        try {
            File[] children = dir.listFiles();
            for(int i = 0; i < children.length; ++i) {
                if (children[i].isDirectory()) {
                    size += getDirSize(children[i]);
                } else {
                    size += children[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 for each unit until the value falls below 1, then rounds to two places with
     * mode 4 (ROUND_HALF_UP). Byte counts are printed as the raw double. Examples: 500 gives
     * "500.0B"; 1536 gives kb 1.5, shown as "1.50KB"; 1048576 gives mb 1.0, which is not below 1,
     * so gb is about 0.001 and the result is "1.00MB".
     */
    public static String formatSize(double size) {
        double kb = size / 1024.0;
        if (kb < 1.0) {
            return size + "B";
        } else {
            double mb = kb / 1024.0;
            if (mb < 1.0) {
                BigDecimal decimal = new BigDecimal(Double.toString(kb));
                decimal = decimal.setScale(2, 4);
                return decimal.toPlainString() + "KB";
            } else {
                double gb = mb / 1024.0;
                if (gb < 1.0) {
                    BigDecimal decimal = new BigDecimal(Double.toString(mb));
                    decimal = decimal.setScale(2, 4);
                    return decimal.toPlainString() + "MB";
                } else {
                    double tb = gb / 1024.0;
                    if (tb < 1.0) {
                        BigDecimal decimal = new BigDecimal(Double.toString(gb));
                        decimal = decimal.setScale(2, 4);
                        return decimal.toPlainString() + "GB";
                    } else {
                        BigDecimal decimal = new BigDecimal(String.valueOf(tb));
                        decimal = decimal.setScale(2, 4);
                        return decimal.toPlainString() + "TB";
                    }
                }
            }
        }
    }

    /**
     * Returns the text after the last "/", for example "b.png" from "/a/b.png". A path with no
     * slash comes back whole, and a null path gives "".
     */
    public static String getFileName(String path) {
        String name = "";
        try {
            name = path.substring(path.lastIndexOf("/") + 1, path.length());
        } catch (Exception e) {
        }

        return name;
    }

    /**
     * Returns the text before the last "/", for example "/a" from "/a/b.png". A path with no slash
     * makes substring(0, -1) throw, and the result is "".
     */
    public static String getParentPath(String path) {
        try {
            return path.substring(0, path.lastIndexOf("/"));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the text after the last ".", in any part of the path. "/a/b.png" gives "png",
     * "/a.d/b" gives "d/b", and a path with no dot comes back whole.
     */
    public static String getFileExtension(String path) {
        String extension = "";
        try {
            extension = path.substring(path.lastIndexOf(".") + 1, path.length());
        } catch (Exception e) {
        }

        return extension;
    }
}
