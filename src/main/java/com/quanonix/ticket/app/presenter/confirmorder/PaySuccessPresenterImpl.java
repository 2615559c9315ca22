package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.PaySuccessPresenter;
import com.quanonix.ticket.biz.remote.OrderApi;
import com.quanonix.ticket.biz.service.OrderListService;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * The pay result of the order under "orderId" and "orderType": paid is a success, still unpaid is pending
 * (the pay tool's confirmation has not reached the server), any other status or a failed query is a
 * failure the user can retry. A "skipClassName" says it was opened from the order's detail.
 */
public class PaySuccessPresenterImpl extends PaySuccessPresenter {
    private OrderListService orderService;
    private String orderId;
    String orderType;
    private String skipClassName;

    @Override
    protected void readIntent(Bundle savedInstanceState, Intent intent) {
        Bundle bundle = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            orderType = bundle.getString("orderType");
            skipClassName = bundle.getString("skipClassName");
        }
        orderService = (OrderListService) ShawshankServiceManager.getSafeShawshankService(OrderListService.class.getName(), OrderApi.class.getName());
    }

    @Override
    public void queryPayResult() {
        orderService.getOrder(hashCode(), orderId, orderType, new PaySuccessOrderCallback(this));
    }

    @Override
    public void goHome() {
        if (!isViewAttached()) {
            return;
        }
        if (CommonUtils.getInstance().isEmpty(skipClassName)) {
            getView().backToMain();
        } else {
            getView().justBack();
        }
    }

    @Override
    public void gotoOrderDetail() {
        if (isViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("orderType", orderType);
            // After a fresh purchase the detail's back goes home.
            bundle.putBoolean("should_back_to_main", CommonUtils.getInstance().isEmpty(skipClassName));
            getView().gotoOrderDetail(bundle);
        }
    }

    @Override
    public Bundle buildPaySuccessBundle(Bundle bundle) {
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", orderType);
        bundle.putString("skipClassName", skipClassName);
        return bundle;
    }

    @Override
    public void detachView(boolean retainInstance) {
        orderService.cancel(hashCode());
        super.detachView(retainInstance);
    }
}
