/*
 * One shared holder for a crop template (ratio and crop mode), reached through Holder.INSTANCE;
 * template stays null until some page sets it.
 */
package com.eltetia.library_picture_editor;

/**
 * 裁切模板:别的页面要按固定比例裁切时放在这里,裁切页读取;为空时自由裁切。
 */
public class CropTemplateStore {

    public static class Holder {
        public static CropTemplateStore INSTANCE = new CropTemplateStore();
    }

    public Template template;

    public static class Template {
        public int[] ratio;
        public int cropMode;

        public int[] getRatio() {
            return ratio;
        }

        public int getCropMode() {
            return cropMode;
        }
    }
}
