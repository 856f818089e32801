/*
 * Tests the VIP purchase sheet opened from the My page, using MyFragmentTest's setup, sign-in and
 * click helpers along with the backend server it runs. Prices arrive from the server
 * asynchronously, purchases end in the payment SDKs' failure or cancel answers, and a pause and
 * resume of the host triggers the order query whose result decides the VIP state.
 */
package com.eltetia.library_pay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cy.module_my.MyFragmentTest;
import com.eltetia.library_login_share.SessionStore;
import com.eltetia.library_login_share.SignIn;
import com.eltetia.library_pay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.Result;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DialogVIPTest {

    /**
     * One MyFragmentTest instance is borrowed for its fixtures; setUp signs in first so each test
     * starts with a signed-in user.
     */
    private final MyFragmentTest page = new MyFragmentTest();

    @Before
    public void setUp() throws Exception {
        page.setUp();
        page.signIn();
    }

    @After
    public void tearDown() {
        page.tearDown();
    }

    private String text(DialogVIP dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The sheet lists the server's plans (unitPrice·m − discount·(m−1)); an Alipay purchase ends
     * unpaid, and the order query on return leaves the VIP state off.
     */
    @Test
    public void vipDialogShowsServerPricesAndPurchaseEndsUnpaid() {
        page.click(com.cy.module_my.R.id.layout_vip);
        DialogVIP dialog = page.host.page.vipDialog;
        assertTrue(dialog.isShowing());
        // The plan list fills only once the price request has answered, so the test waits for it
        // before reading any plan.
        SignIn.waitFor(() -> !dialog.adapter.adapter.list.isEmpty());

        // get_vip_price: maxMonths 12, foreverMonths 999, unitPrice 6.00, unitOldPrice 12.00, discount 0.20
        assertEquals(13, dialog.adapter.adapter.list.size());
        // Index 0 is the forever plan of 999 months: 6.00·999 − 0.20·998 = 5994.00 − 199.60 =
        // 5794.40, which is also what the pay label shows; twelve monthly plans follow it, 13 in
        // all.
        Result forever = dialog.adapter.adapter.list.get(0);
        assertEquals(999, forever.code);
        assertEquals("5794.40", forever.title);
        // Index 3 is the three-month plan: 6.00·3 − 0.20·2 = 17.60, and its old price in content
        // is 12.00·3 − 0.20·2 = 35.60.
        Result three = dialog.adapter.adapter.list.get(3);
        assertEquals("17.60", three.title);
        assertEquals("35.60", three.content);
        assertEquals("¥5794.40", text(dialog, R.id.tv_price_pay));

        dialog.upgradeLayout.performClick();
        assertFalse("no purchase without the agreement", dialog.pendingPay);

        // WeChat Pay is the default; WeChat isn't installed here and the sheet says so
        dialog.agreeCheckBox.setChecked(true);
        dialog.upgradeLayout.performClick();
        // String.valueOf turns the toast's CharSequence, or null before any toast, into a String
        // so equals can match it.
        SignIn.waitFor(() -> "支付失败:未安装微信".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("支付失败:未安装微信", ShadowToast.getTextOfLatestToast());

        dialog.payGroup.check(R.id.rb_ali);
        dialog.upgradeLayout.performClick();
        // pendingPay set means an Alipay order was started and waits to be checked when the host
        // comes back.
        assertTrue(dialog.pendingPay);
        SignIn.waitFor(() -> "支付已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        // back from the payment: the order is queried and found unpaid
        page.hostController.pause().resume();
        DialogQueryOrder query = dialog.queryOrderDialog;
        assertTrue(query.isShowing());
        SignIn.waitFor(() -> !query.isShowing());
        assertFalse(SessionStore.getInstance(page.host).getAccessInfo().data.isVip());
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, page.host.page.noVipLayout.getVisibility());
    }

    /** An order the server finds paid (the test's own setPaid) makes a VIP: sheet closed, page refreshed. */
    @Test
    public void paidOrderFoundOnReturnMakesVip() {
        page.click(com.cy.module_my.R.id.layout_vip);
        DialogVIP dialog = page.host.page.vipDialog;
        SignIn.waitFor(() -> !dialog.adapter.adapter.list.isEmpty());
        dialog.agreeCheckBox.setChecked(true);
        dialog.payGroup.check(R.id.rb_ali);
        dialog.upgradeLayout.performClick();
        SignIn.waitFor(() -> "支付已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Marks the order paid on the server before the return, keyed by the signed-in account's
        // objectId.
        BackendServer.setPaid(SessionStore.getInstance(page.host).getAccessInfo().data.getObjectId(), true);
        page.hostController.pause().resume();
        SignIn.waitFor(() -> !dialog.isShowing());

        assertEquals("会员开通成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.queryOrderDialog.isShowing());
        assertTrue(SessionStore.getInstance(page.host).getAccessInfo().data.isVip());
        assertEquals(View.VISIBLE, page.host.page.vipLayout.getVisibility());
        assertEquals("VIP:1个月", page.text(com.cy.module_my.R.id.tv_vip_level));

        // a VIP is shown the account instead of the purchase sheet
        page.click(com.cy.module_my.R.id.layout_vip);
        assertFalse(dialog.isShowing());
        assertTrue(page.host.page.accountInfoDialog.isShowing());
        // The account dialog shows the same level text as the page.
        assertEquals("VIP:1个月", ((TextView) page.host.page.accountInfoDialog.findViewById(com.cy.module_my.R.id.tv_vip_state)).getText().toString());
    }
}
