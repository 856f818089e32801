/*
 * Response type whose payload is a list of text template items. Each item carries a name, a vip
 * flag, a picture URL holder, a showUp flag array, a text string, a float[][] field, an int[][]
 * field, and integer height and width.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class TextListResult extends BaseResponse<List<TextListResult.TextItem>> {

    public static class TextItem {
        private String name;
        private boolean vip;

        private ItemImage pic;
        private boolean[] showUp;
        private String text;
        private float[][] xy;
        private int[][] w;
        /**
         * height and width are the only fields with setters, so they are the only values callers
         * can change on an item.
         */
        private int height, width;

        public int getHeight() {
            return height;
        }

        public String getName() {
            return name;
        }

        public ItemImage getPic() {
            return pic;
        }

        public boolean[] getShowUp() {
            return showUp;
        }

        public String getText() {
            return text;
        }

        /**
         * Returns the int[][] field w as stored, not a copy.
         */
        public int[][] getGrid() {
            return w;
        }

        public int getWidth() {
            return width;
        }

        public float[][] getCoords() {
            return xy;
        }

        public boolean isVip() {
            return vip;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    

        public static class ItemImage {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
