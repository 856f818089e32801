/*
 * Process-wide slot, reached through Holder.instance, for one PicEditCallback; callback stays null
 * until it is assigned.
 */
package com.eltetia.library_picture_editor;

/**
 * 调用方可在这里挂一个回调,收到压缩等编辑结果的路径;没人挂时为空。
 */
public class PicEditManager {

    public static class Holder {
        public static PicEditManager instance = new PicEditManager();
    }

    public PicEditCallback callback;
}
