/*
 * Callbacks a payment flow uses to report start, success, a failure message and a user cancel.
 */
package com.eltetia.library_pay;

public interface PayResultListener {
    void onStart();

    void onSuccess();

    void onError(String msg);

    void onCancel();

}
