/*
 * Response type whose payload is a list of sample items, each with a name, an int type, a vip
 * flag, an objectId and a sample image URL holder.
 */
package app.editor;

import android.util.SparseArray;

import app.data.BaseResponse;

import java.io.File;
import java.util.List;

public class SampleListResult extends BaseResponse<List<SampleListResult.SampleItem>> {

    public static class SampleItem {
        private String name;
        private int type;
        private boolean vip;

        private String objectId;
        private SampleImage picSample;

        /**
         * Maps int keys to File objects; SparseArray stores the keys as primitive ints without
         * boxing.
         */
        private SparseArray<File> sparseArray_img;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public boolean isVip() {
            return vip;
        }

        public SampleImage getPicSample() {
            return picSample;
        }

        public static class SampleImage {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
