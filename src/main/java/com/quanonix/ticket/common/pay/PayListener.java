package com.quanonix.ticket.common.pay;

/**
 * What one payment started by PayManager reports, on the main thread: onStart, then onSuccess once
 * the order is paid, or onFail.
 */
public interface PayListener {
    void onStart();

    void onSuccess();

    /**
     * @param interruptCode the server's code of a failed request, or PayManager's when the pay tool
     *                      came back without a payment or the payment was not confirmed
     * @param payFailCode   CARDPay.CARD_PAY_CODE for a member-card payment that failed
     * @param message       what to tell the user
     */
    void onFail(int interruptCode, int payFailCode, String message);
}
