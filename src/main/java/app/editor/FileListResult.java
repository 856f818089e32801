/*
 * Response type whose BaseResponse payload is a list of file entries, each with a type, a name and
 * a nested FileInfo holding a URL; the getters return the fields as stored.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class FileListResult extends BaseResponse<List<FileListResult.FileItem>> {

    public static class FileItem {
        private String type;
        private String name;

        /**
         * Can be null, so check it before calling getUrl.
         */
        private FileInfo file;

        public FileInfo getFile() {
            return file;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public static class FileInfo {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
