/*
 * Response type listing items with a name, a vip flag and an objectId; the vip flag has no getter
 * here.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class VipNameListResult extends BaseResponse<List<VipNameListResult.VipNameItem>> {

    public static class VipNameItem {
        private String name;
        private boolean vip;

        private String objectId;

        public String getName() {
            return name;
        }

        public String getObjectId() {
            return objectId;
        }
    }
}
