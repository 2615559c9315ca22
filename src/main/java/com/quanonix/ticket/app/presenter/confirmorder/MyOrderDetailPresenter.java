/*
 * Drives an order detail screen. It reads the order id and type from the launching intent, loads
 * the order through the order service, and offers payment, cancelling and refunding, as well as
 * showing codes, goods and the cinema phone from the loaded OrderVo. orderDetail is only read in
 * this class, never assigned, and is package-visible. Every action returns quietly while
 * orderDetail or the fields it needs are empty. Payment results come back through
 * OrderPayCallback, which either moves on through gotoSuccessIfPaid or re-queries the order
 * status. Order service requests all use the presenter's hashCode as their id, so onDetach cancels
 * them together and also releases the PayManager singleton.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.OrderDetailBasePresenter;
import com.quanonix.ticket.app.presenter.vInterface.MyOrderDetailVInterface;
import com.quanonix.ticket.app.presenter.vModel.OrderVo;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.requestMo.CancelOrderRequestMo;
import com.quanonix.ticket.biz.requestMo.RefundOrderRequestBuilder;
import com.quanonix.ticket.biz.service.OrderListService;
import com.quanonix.ticket.biz.remote.OrderApi;
import com.quanonix.ticket.common.pay.PayListener;
import com.quanonix.ticket.common.pay.PayManager;
import com.quanonix.ticket.common.pay.model.MemberCardPayRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ProcessUtil;

public class MyOrderDetailPresenter extends OrderDetailBasePresenter {
    private static final String TAG = MyOrderDetailPresenter.class.getSimpleName();

    private OrderListService orderService;
    private PayListener payResultCallback;
    private ShawshankCallback2<BaseMo> cancelOrderCallback;

    private String orderId;
    private String orderType;
    OrderVo orderDetail;
    /**
     * Set from the intent extra should_back_to_main and saved in saveState; goBack uses it to
     * choose between returning to the main screen and just closing this one.
     */
    private boolean shouldBackToMain = false;

    @Override
    public void attachView(MyOrderDetailVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view, savedInstanceState, intent);

        // Without an intent, or when either orderId or orderType is missing, the screen leaves at
        // once through goBack; the callbacks are then never created and the title is not set.
        if (intent == null) {
            goBack();
        } else {
            orderId = intent.getStringExtra("orderId");
            orderType = intent.getStringExtra("orderType");

            shouldBackToMain = intent.getBooleanExtra("should_back_to_main", false);
            // The service is set even when the ids turn out to be missing; without an intent it
            // stays null, which onDetach guards against.
            initOrderService();
            if (orderId == null || orderType == null) {
                goBack();
            } else {

                initCallbacks();
                getView().updateTitle(orderType);
            }
        }

    }

    private void initOrderService() {
        orderService = (OrderListService) ShawshankServiceManager.getSafeShawshankService(OrderListService.class.getName(), OrderApi.class.getName());
    }

    /**
     * Does nothing; the intent is read in attachView instead.
     */
    @Override
    public void readIntent(Bundle savedInstanceState, Intent intent) {

    }


    /**
     * Needs a loaded order with an id and a type; the bundle also names this presenter's class
     * under skipClassName for the success view.
     */
    final void gotoSuccessIfPaid() {
        if (!isViewAttached()) {
            return;
        }

        if (CommonUtils.getInstance().isEmpty(orderDetail) || CommonUtils.getInstance().isEmpty(orderDetail.getOrderId())
                || CommonUtils.getInstance().isEmpty(orderDetail.getOrderType())) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("orderId", orderDetail.getOrderId());
        bundle.putSerializable("orderType", orderDetail.getOrderType());
        bundle.putSerializable("skipClassName", MyOrderDetailPresenter.class.getName());

        getView().gotoSuccess(bundle);

    }


    private void initCallbacks() {
        payResultCallback = new OrderPayCallback(this);

        cancelOrderCallback = new CancelOrderCallback(this);
    }


    @Override
    public Bundle saveState(Bundle bundle) {
        // Uses the same keys as the intent extras read in attachView.
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", orderType);
        bundle.putBoolean("should_back_to_main", shouldBackToMain);
        return bundle;
    }

    @Override
    public void refundOrder() {
        // A refund needs the cinema link id from the loaded order plus the id and type taken from
        // the intent; the builder takes them in the order cinema link id, type, id.
        if (CommonUtils.getInstance().isEmpty(orderDetail) || CommonUtils.getInstance().isEmpty(orderDetail.getCinemaLinkId())
                || CommonUtils.getInstance().isEmpty(orderId) ||
                CommonUtils.getInstance().isEmpty(orderType)) {
            return;
        }

        RefundOrderRequestBuilder builder = new RefundOrderRequestBuilder(
                orderDetail.getCinemaLinkId(),
                orderType, orderId);
        orderService.refundOrder(hashCode(), builder, new RefundCallback(this));
    }

    @Override
    public void queryOrderStatus() {
        // Only the id is checked before the query; the result goes to OrderDetailCallback.
        if (!ProcessUtil.isEmpty(orderId)) {
            orderService.getOrder(hashCode(), orderId, orderType, new OrderDetailCallback(this));
        }
    }

    @Override
    public void goBack() {
        if (isViewAttached()) {
            if (shouldBackToMain) {
                getView().goBackToMain();
            } else {
                getView().justBack();
            }
        }
    }

    @Override
    public void showCodesDetail() {
        if (isViewAttached() && !CommonUtils.getInstance().isEmpty(orderDetail)) {
            getView().showCodesDetail(orderDetail.getCodes(), orderDetail.getCodesPassword());
        }
    }

    @Override
    public void gotoGoodsList() {
        if (isViewAttached() && !CommonUtils.getInstance().isEmpty(orderDetail)) {
            getView().gotoGoodsListView(orderDetail.getGoodsList());
        }
    }

    @Override
    public void callCinemaPhone() {
        if (isViewAttached() && !CommonUtils.getInstance().isEmpty(orderDetail)
                && !CommonUtils.getInstance().isEmpty(orderDetail.getCinemaPhone())) {
            getView().callCinemaPhone(orderDetail.getCinemaPhone());
        }
    }

    @Override
    public void onCountdownFinished() {
        getView().countDownFinish();
    }

    @Override
    public void onDetach(boolean retainInstance) {
        // orderService is null when attachView received no intent, hence the check.
        if (orderService != null) {
            orderService.cancel(hashCode());
        }
        // The shared PayManager is released on every detach, whether or not a payment was started.
        PayManager.getInstance().release();
        super.onDetach(retainInstance);
    }


    @Override
    public void payWithMemberCard() {
        // Card payment needs a card number and a pay method from payInfo besides the order id and
        // type; the request carries two cinema link ids, one for the order and one for the card.
        if (CommonUtils.getInstance().isEmpty(orderDetail)
                || CommonUtils.getInstance().isEmpty(orderDetail.payInfo)
                || CommonUtils.getInstance().isEmpty(orderDetail.getOrderId())
                || CommonUtils.getInstance().isEmpty(orderDetail.getOrderType())
                || CommonUtils.getInstance().isEmpty(orderDetail.payInfo.getCardNumber())
                || CommonUtils.getInstance().isEmpty(orderDetail.payInfo.getPayMethod())){
            return;
        }

        MemberCardPayRequest request = new MemberCardPayRequest();
        request.cinemaLinkId = orderDetail.getCinemaLinkId();
        request.cardCinemaLinkId = orderDetail.payInfo.getCardCinemaLinkId();
        request.cardNumber = orderDetail.payInfo.getCardNumber();
        request.orderId = orderDetail.getOrderId();
        request.orderType = orderDetail.getOrderType();

        // Here the fourth argument is null and the card request carries the data; the non-card
        // branch of payOrder passes payInfo's result and a null request instead.
        PayManager.getInstance().startPay(getView().getContext(),
                orderDetail.getOrderId(),
                orderDetail.payInfo.getPayMethod(),
                null, request, payResultCallback);
    }

    @Override
    public void payOrder() {
        if (!isViewAttached() || CommonUtils.getInstance().isEmpty(orderDetail)
                || CommonUtils.getInstance().isEmpty(orderDetail.payInfo)
                || CommonUtils.getInstance().isEmpty(orderDetail.getOrderId())
                || CommonUtils.getInstance().isEmpty(orderDetail.getOrderType())
                || CommonUtils.getInstance().isEmpty(orderDetail.payInfo.getPayMethod())) {
            return;
        }
        // The "CARD" method goes to payWithMemberCard, which repeats the checks; every other
        // method goes straight to PayManager with payInfo's result.
        if ("CARD".equals(orderDetail.payInfo.getPayMethod())) {
            if (CommonUtils.getInstance().isEmpty(orderDetail.payInfo.getCardNumber())) {
                return;
            }
            payWithMemberCard();
        } else {
            PayManager.getInstance().startPay(getView().getContext(),
                    orderDetail.getOrderId(),
                    orderDetail.payInfo.getPayMethod(), orderDetail.payInfo.getResult(),
                    null, payResultCallback);
        }
    }

    @Override
    public void cancelOrder() {
        if (!isViewAttached() || CommonUtils.getInstance().isEmpty(orderDetail)
                || CommonUtils.getInstance().isEmpty(orderDetail.getOrderId())
                || CommonUtils.getInstance().isEmpty(orderDetail.getOrderType())) {
            return;
        }


        // Cancels the order through cancelOrder, with a request that carries only the id and
        // type.
        CancelOrderRequestMo requestMo = new CancelOrderRequestMo(orderDetail.getOrderId(), orderDetail.getOrderType());
        orderService.cancelOrder(hashCode(), requestMo, cancelOrderCallback);
    }

    @Override
    public void retryPayQuery() {
        // The payment query is stopped first, and the status is then fetched from the order
        // service instead.
        PayManager.getInstance().stopQuery();
        queryOrderStatus();
    }
}
