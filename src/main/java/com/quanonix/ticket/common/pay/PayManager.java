package com.quanonix.ticket.common.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.common.pay.impl.CARDPay;
import com.quanonix.ticket.common.pay.model.BasePayMo;
import com.quanonix.ticket.common.pay.model.MemberCardPayRequest;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.BaseRequest;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

import billing.ThirdPartyBilling;

/**
 * Pays an order that exists on the server, one payment at a time. CARD goes to the cinema's card system
 * (CARDPay); the third-party tools (ALIPAY, WEIXIN, XFB) open the tool with the server's payload
 * (result), and once the tool says paid the order's pay status is queried until the server confirms it.
 */
public class PayManager {
    /** onFail's interruptCode: the pay tool came back without a payment. */
    private static final int NOT_PAID = 1;
    /** onFail's interruptCode: the server did not confirm the payment in time. */
    private static final int NOT_CONFIRMED = 2;
    private static final int QUERY_TIMES = 5;
    private static final long QUERY_INTERVAL = 1000;

    private static final PayManager INSTANCE = new PayManager();

    private Payment current;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** The same as startPay. */
    public void pay(Activity activity, String orderId, String payMethod, String result,
                    MemberCardPayRequest request, PayListener listener) {
        startPay(activity, orderId, payMethod, result, request, listener);
    }

    /**
     * Pays the order with payMethod; a CARD payment sends request (its orderId set here), the others
     * hand result to the tool. A payment still running is released first.
     */
    public void startPay(Activity activity, String orderId, String payMethod, String result,
                         MemberCardPayRequest request, PayListener listener) {
        release();
        current = new Payment(listener);
        listener.onStart();
        if ("CARD".equals(payMethod)) {
            request.orderId = orderId;
            current.cardPay.pay(request, current);
        } else {
            final Payment payment = current;
            ThirdPartyBilling.pay(activity, payMethod, orderId, result, new ThirdPartyBilling.Callback() {
                @Override
                public void onResult(boolean paid, String message) {
                    if (paid) {
                        payment.query(orderId, QUERY_TIMES);
                    } else {
                        payment.onFail(NOT_PAID, 0, message);
                    }
                }
            });
        }
    }

    /** Stops querying the pay status of the current payment; it reports nothing more. */
    public void stopQuery() {
        if (current != null) {
            current.query.cancel();
        }
    }

    /** Drops the current payment: nothing more is reported to its listener. */
    public void release() {
        if (current != null) {
            current.listener = null;
            current.cardPay.cancel();
            current.query.cancel();
            current = null;
        }
    }

    /** One payment: reports to its listener until released. */
    private static class Payment implements PayListener {
        final CARDPay cardPay = new CARDPay();
        final Shawshank query = new Shawshank();
        PayListener listener;

        Payment(PayListener listener) {
            this.listener = listener;
        }

        void query(String orderId, int times) {
            PayStatusRequest request = new PayStatusRequest();
            request.orderId = orderId;
            query.asyncRequest(new ApiRequest(request, PayStatusResponse.class, true, RequestCodes.ORDER_STATUS_CODE,
                    new PayStatusCallback(this, orderId, times)));
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            if (listener != null) {
                listener.onSuccess();
            }
        }

        @Override
        public void onFail(int interruptCode, int payFailCode, String message) {
            if (listener != null) {
                listener.onFail(interruptCode, payFailCode, message);
            }
        }
    }

    /** The pay status of the payment's order: paid, asked again a while later while unpaid, or failed. */
    private static class PayStatusCallback extends ShawshankCallback<PayStatusMo> implements Runnable {
        final Payment payment;
        final String orderId;
        final int times;

        PayStatusCallback(Payment payment, String orderId, int times) {
            this.payment = payment;
            this.orderId = orderId;
            this.times = times;
        }

        @Override
        public void onSuccess(PayStatusMo status) {
            if ("PAID".equals(status.orderStatus)) {
                payment.onSuccess();
            } else if ("UNPAID".equals(status.orderStatus) && times > 1) {
                new Handler(Looper.getMainLooper()).postDelayed(this, QUERY_INTERVAL);
            } else {
                payment.onFail(NOT_CONFIRMED, 0, "The order is " + status.orderStatus.toLowerCase());
            }
        }

        @Override
        public void onFail(int code, int bizCode, String msg) {
            payment.onFail(code, bizCode, msg);
        }

        @Override
        public void run() {
            if (!payment.query.isCancelled()) {
                payment.query(orderId, times - 1);
            }
        }
    }

    /** An order's pay status on the server. */
    public static class PayStatusRequest extends BaseRequest {
        public String API_NAME = "ykse.pay.getPayStatus";
        public String VERSION = "1.0";
        public boolean NEED_LOGIN = true;
        public String orderId;
    }

    /** orderStatus: UNPAID, PAID, CANCELLED or EXPIRED. */
    public static class PayStatusMo extends BasePayMo {
        public String orderStatus;
    }

    public static class PayStatusResponse extends BaseResponseEx<PayStatusMo> {
    }
}
