/*
 * Subclasses BaseDialog with a protected constructor that passes null and 0 to the superclass.
 */
package com.cy.module_camera.dialog;

import com.cy.dialog.BaseDialog;

public class DialogImg extends BaseDialog {
    protected DialogImg() {
        super(null, 0);
    }
}
