package model;

/**
 * A document file.
 */
public class FileItem extends FolderItem {
}
