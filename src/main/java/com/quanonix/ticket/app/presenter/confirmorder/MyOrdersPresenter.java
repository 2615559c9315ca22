/*
 * Loads the account's orders in two chained requests: loadOrders asks for the unpaid ones, and
 * UnpaidOrdersCallback calls loadPaidOrders once they arrive. Both callbacks refill the two lists
 * here through fill, and onOrderClick maps a row position across both lists, unpaid first. The
 * service is obtained in attachView, so loadOrders and detachView need the view attached first.
 * Both requests use the presenter's hashCode, which lets detachView cancel them together.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.vInterface.MyOrdersVInterface;
import com.quanonix.ticket.app.presenter.vModel.OrderVo;
import com.quanonix.ticket.biz.model.OrderListMo;
import com.quanonix.ticket.biz.model.OrderMo;
import com.quanonix.ticket.biz.remote.OrderApi;
import com.quanonix.ticket.biz.service.OrderListService;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's orders: the unpaid ones first, then the paid ones (shown from the account's cache while
 * they load); a row opens its order's detail.
 */
public class MyOrdersPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MyOrdersVInterface> {
    private OrderListService orderService;
    /**
     * Filled by UnpaidOrdersCallback; its size is the offset where paid rows begin in
     * onOrderClick.
     */
    final List<OrderVo> unpaidOrders = new ArrayList<>();
    final List<OrderVo> paidOrders = new ArrayList<>();

    @Override
    public void attachView(MyOrdersVInterface view) {
        super.attachView(view);
        orderService = (OrderListService) ShawshankServiceManager.getSafeShawshankService(OrderListService.class.getName(), OrderApi.class.getName());
    }

    /** Loads the unpaid orders, then the paid ones. */
    public void loadOrders() {
        orderService.getUnpaidOrderList(hashCode(), new UnpaidOrdersCallback(this));
    }

    void loadPaidOrders() {
        orderService.getPaidOrderList(hashCode(), true, new PaidOrdersCallback(this));
    }

    /**
     * Replaces the list's contents in place and returns the same list, so the presenter's field
     * and what the view receives are one object; a null result or null orders leaves the list
     * empty.
     */
    static List<OrderVo> fill(List<OrderVo> orders, OrderListMo result) {
        orders.clear();
        if (result != null && result.orders != null) {
            for (OrderMo order : result.orders) {
                orders.add(new OrderVo(order));
            }
        }
        return orders;
    }

    /** The order of that row (unpaid ones first) opens its detail. */
    public void onOrderClick(int position) {
        // Valid positions run from 0 to the combined size minus one; with 2 unpaid and 3 paid
        // orders, 0 to 4 are accepted and 5 is ignored.
        if (!isViewAttached() || position < 0 || position >= unpaidOrders.size() + paidOrders.size()) {
            return;
        }
        // With 2 unpaid orders, position 3 picks paid index 3 - 2 = 1.
        OrderVo order = position < unpaidOrders.size() ? unpaidOrders.get(position) : paidOrders.get(position - unpaidOrders.size());
        Bundle bundle = new Bundle();
        bundle.putString("orderId", order.getOrderId());
        bundle.putString("orderType", order.getOrderType());
        getView().gotoOrderDetail(bundle);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels both the unpaid and the paid request, since each was issued under hashCode().
        orderService.cancel(hashCode());
        super.detachView(retainInstance);
    }
}
