package com.quanonix.ticket.common.shawshank;

import android.app.Activity;

import com.alipics.movie.shawshank.ShawshankRequestListener;
import com.quanonix.ticket.common.pay.PayListener;
import com.quanonix.ticket.common.pay.PayManager;
import com.quanonix.ticket.common.pay.model.BasePayMo;
import com.quanonix.ticket.common.pay.model.MemberCardPayRequest;

/**
 * The listener of a request that creates an order to be paid (ticket, goods, card application and
 * recharge). It keeps the screen that asked, the card-payment data and the pay title for the payment of
 * the created order. An order created unpaid is paid through PayManager with the method it names; then
 * the presenter gets onSuccess (orderSuccessNotPayYet false once paid) or, for a payment that failed or
 * came back unpaid, onFail(-200, code, "orderId|reason"). A failed creation is handed on as it is.
 * One such order is in flight at a time: release() drops its references, cancel() stops its delivery.
 */
public class ActivityResultCallback<T> implements ShawshankRequestListener {
    private static ActivityResultCallback<?> current;

    private ShawshankCallback2<T> presenter;
    private Activity activity;
    private final MemberCardPayRequest cardPayRequest;
    private final String title;
    private boolean cancelled = false;

    public ActivityResultCallback(ShawshankCallback2<T> presenter, Activity activity, MemberCardPayRequest cardPayRequest,
                                  String title) {
        this.presenter = presenter;
        this.activity = activity;
        this.cardPayRequest = cardPayRequest;
        this.title = title;
        synchronized (ActivityResultCallback.class) {
            current = this;
        }
    }

    public static synchronized void release() {
        if (current != null) {
            current.presenter = null;
            current.activity = null;
            current = null;
        }
    }

    public static synchronized void cancel() {
        if (current != null) {
            current.cancelled = true;
        }
    }

    private ShawshankCallback2<T> target() {
        return cancelled ? null : presenter;
    }

    @Override
    public void onPreExecute() {
        ShawshankCallback2<T> target = target();
        if (target != null) {
            target.onPreExecute();
        }
    }

    @Override
    public void onHitCache(boolean valid, Object response) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response) {
        T data = ((BaseResponseEx<T>) response).data;
        if (target() == null) {
            return;
        }
        if (data instanceof BasePayMo && ((BasePayMo) data).orderSuccessNotPayYet) {
            pay(data);
        } else {
            target().onSuccess(data);
        }
    }

    private void pay(final T data) {
        final BasePayMo order = (BasePayMo) data;
        PayManager.getInstance().startPay(activity, order.orderId, order.payMethod, order.result, cardPayRequest,
                new PayListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        order.orderSuccessNotPayYet = false;
                        ShawshankCallback2<T> target = target();
                        if (target != null) {
                            target.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int interruptCode, int payFailCode, String message) {
                        ShawshankCallback2<T> target = target();
                        if (target == null) {
                            return;
                        }
                        target.onFail(-200, payFailCode, order.orderId + "|" + message);
                    }
                });
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        ShawshankCallback2<T> target = target();
        if (target != null) {
            target.onFail(code, bizCode, msg);
        }
    }
}
