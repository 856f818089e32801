/*
 * Response type whose payload is a list of name and objectId pairs, read through getters and null
 * when never set.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class NameListResult extends BaseResponse<List<NameListResult.NameItem>> {

    public static class NameItem {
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
