/*
 * Empty dialog subclass whose protected constructor passes a null context and 0 to BaseDialog.
 */
package com.eltetia.module_media_editor.dialog;

import com.cy.dialog.BaseDialog;

public class DialogExporting extends BaseDialog {


    protected DialogExporting() {
        super(null, 0);
    }
}
