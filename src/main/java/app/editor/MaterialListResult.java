/*
 * Response type whose payload is a list of material items, each with a name, an int type, image
 * path strings, a vip flag, an objectId and a sample image URL holder.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class MaterialListResult extends BaseResponse<List<MaterialListResult.MaterialItem>> {

    public static class MaterialItem {
        private String name;
        private int type;
        private String[] path_img;
        private boolean vip;

        private String objectId;
        private MaterialImage picSample;

        public String getName() {
            return name;
        }

        public String getObjectId() {
            return objectId;
        }

        /**
         * Returns the stored array itself, so a caller's edits change this item.
         */
        public String[] getPathImg() {
            return path_img;
        }

        public MaterialImage getPicSample() {
            return picSample;
        }

        public int getType() {
            return type;
        }
    

        public boolean isVip() {
            return vip;
        }

        /**
         * Keeps the caller's array reference without copying it.
         */
        public void setPathImg(String[] path_img) {
            this.path_img = path_img;
        }

        public static class MaterialImage {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
