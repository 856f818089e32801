package model;

/**
 * A folder of documents.
 */
public class FileFolder extends MediaFolder {
}
