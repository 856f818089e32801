/*
 * Response type listing items with a name and an objectId, read through getters; it has the same
 * shape as NameListResult.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class ObjectNameListResult extends BaseResponse<List<ObjectNameListResult.ObjectNameItem>> {

    public static class ObjectNameItem {
        private String name;

        private String objectId;

        public String getName() {
            return name;
        }

        public String getObjectId() {
            return objectId;
        }
    }
}
