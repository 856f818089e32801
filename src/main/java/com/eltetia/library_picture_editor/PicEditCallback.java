/*
 * Contract with one method that receives the path string of an edit's result.
 */
package com.eltetia.library_picture_editor;

/** 编辑结果(缓存文件路径)交给调用方 */
public interface PicEditCallback {

    void onEditResult(String path);
}
