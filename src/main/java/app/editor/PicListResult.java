/*
 * Response type whose payload is a list of items that each wrap a single picture URL.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class PicListResult extends BaseResponse<List<PicListResult.PicItem>> {

    public static class PicItem {
        private PicImage pic;

        /**
         * May be null, so check it before calling getUrl.
         */
        public PicImage getPic() {
            return pic;
        }

        public static class PicImage {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
