package com.quanonix.ticket.common.pay.impl;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.common.pay.PayListener;
import com.quanonix.ticket.common.pay.model.BasePayMo;
import com.quanonix.ticket.common.pay.model.MemberCardPayRequest;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * Member-card payment: the cinema's card system on the server takes the order's amount from the
 * card's balance. Every failure is reported with CARD_PAY_CODE.
 */
public class CARDPay {
    /** The payFailCode of a member-card payment that failed (too small a balance, wrong card...). */
    public static final int CARD_PAY_CODE = 601;

    private final Shawshank shawshank = new Shawshank();

    public void pay(MemberCardPayRequest request, final PayListener listener) {
        shawshank.asyncRequest(new ApiRequest(request, CardPayResponse.class, true, RequestCodes.PAY_CODE,
                new ShawshankCallback<BasePayMo>() {
                    @Override
                    public void onSuccess(BasePayMo result) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onFail(int code, int bizCode, String msg) {
                        listener.onFail(code, CARD_PAY_CODE, msg);
                    }
                }));
    }

    /** Nothing more is reported. */
    public void cancel() {
        shawshank.cancel();
    }

    public static class CardPayResponse extends BaseResponseEx<BasePayMo> {
    }
}
