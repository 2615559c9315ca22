/*
 * Delivers the paid orders to MyOrdersPresenter, first from cache in onHitCache and then from the
 * network in onSuccess; both refill the presenter's paidOrders list in place. The empty state and
 * failures reach the view only while it is attached.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.OrderListMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * The account's paid orders for MyOrdersPresenter, shown from the account's cache while they load.
 */
class PaidOrdersCallback extends ShawshankCallback<OrderListMo> {
    final MyOrdersPresenter presenter;

    PaidOrdersCallback(MyOrdersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().loadingPaidOrders();
        }
    }

    @Override
    public void onHitCache(boolean valid, OrderListMo cached) {
        if (presenter.isViewAttached()) {
            presenter.getView().receivePaidOrders(MyOrdersPresenter.fill(presenter.paidOrders, cached));
        }
    }

    @Override
    public void onSuccess(OrderListMo result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().receivePaidOrders(MyOrdersPresenter.fill(presenter.paidOrders, result));
        // Checked only here, after the second of the two chained requests, so "no orders" appears
        // only when both lists came back empty; the cache path never shows it.
        if (presenter.unpaidOrders.isEmpty() && presenter.paidOrders.isEmpty()) {
            presenter.getView().noOrders();
        }
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        if (presenter.isViewAttached()) {
            presenter.getView().loadMyOrdersfail(msg);
        }
    }
}
