/*
 * Handles the answer to an order detail request for MyOrderDetailPresenter: onStart shows loading,
 * onSuccess wraps the order, stores it on the presenter and updates the view, and onFail shows the
 * server's description as an error. Each step is dropped while the view is detached.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.app.presenter.vModel.OrderVo;
import com.quanonix.ticket.biz.model.OrderMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * The order's detail: kept as the presenter's orderDetail and shown; an unpaid order also shows how long
 * it can be paid, a paid one its pickup codes.
 */
class OrderDetailCallback extends ShawshankCallback<OrderMo> {
    final MyOrderDetailPresenter presenter;

    OrderDetailCallback(MyOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().showLoadingView();
        }
    }

    @Override
    public void onSuccess(OrderMo orderMo) {
        // Returning before the store means a detached presenter keeps its previous orderDetail.
        if (!presenter.isViewAttached()) {
            return;
        }
        OrderVo order = new OrderVo(orderMo);
        presenter.orderDetail = order;
        presenter.getView().cancelLoadingView();
        presenter.getView().updateOrderDetail(order);
        // Only one follow-up runs: an unpaid order goes straight to payment and never to the
        // codes.
        if (order.isUnpaid()) {
            // The total is compared as a string, so only the exact text "0" passes "Y"; the pay
            // end time is passed as its decimal text.
            presenter.getView().payOrder(order.getOrderId(), "0".equals(order.getTotalAmount()) ? "Y" : "N",
                    String.valueOf(order.getPayEndTime()));
        } else if (!CommonUtils.getInstance().isEmpty(order.getCodes())) {
            presenter.showCodesDetail();
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String desc) {
        if (presenter.isViewAttached()) {
            presenter.getView().cancelLoadingView();
            presenter.getView().showErrorView(desc);
        }
    }
}
