package vip;

import com.cy.module_my.MyFragment;
import com.eltetia.library_pay.dialog.DialogVIP;

/**
 * Set on the VIP dialog by the My page, so that a purchase found by the order query refreshes it.
 */
public class VipPayListener implements DialogVIP.VipDialogListener {
    public final MyFragment fragment;

    public VipPayListener(MyFragment fragment) {
        this.fragment = fragment;
    }
}
