/*
 * Export-dialog listener that keeps the MediaClipActivity, so that MediaInfoProbeTask can read the
 * activity's export path, mode and dialogs.
 */
package com.eltetia.module_media_editor;

import com.eltetia.module_media_editor.dialog.DialogExport;

public class ExportCallback implements DialogExport.OnExportListener {
    public final MediaClipActivity activity;

    public ExportCallback(MediaClipActivity activity) {
        this.activity = activity;
    }

}
