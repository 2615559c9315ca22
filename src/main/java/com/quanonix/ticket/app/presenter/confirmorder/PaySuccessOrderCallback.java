/*
 * Maps the fetched order's status to one of three outcomes on PaySuccessPresenterImpl's view,
 * passing the presenter's orderType along; nothing is shown once the view is detached.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.R;
import com.quanonix.ticket.biz.model.OrderMo;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/** The order's pay result for PaySuccessPresenterImpl: paid, still unpaid (pending) or failed. */
class PaySuccessOrderCallback extends ShawshankCallback<OrderMo> {
    final PaySuccessPresenterImpl presenter;

    PaySuccessOrderCallback(PaySuccessPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().showLoading(presenter.orderType);
        }
    }

    @Override
    public void onSuccess(OrderMo order) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Statuses are matched exactly and case-sensitively: "PAID" is success, "UNPAID" is
        // pending, and anything else, including lower-case "paid", falls to failure.
        if ("PAID".equals(order.orderStatus)) {
            presenter.getView().allsuccess(presenter.orderType);
        } else if ("UNPAID".equals(order.orderStatus)) {
            presenter.getView().pending(presenter.orderType);
        } else {
            // The unknown status is lower-cased into the pay_result_order_status text, so "CLOSED"
            // shows as "closed".
            presenter.getView().fail(TicketBaseApplication.getInstance().getString(R.string.pay_result_order_status,
                    order.orderStatus.toLowerCase()));
        }
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        // A failed request reuses the same fail view, with the server's message.
        if (presenter.isViewAttached()) {
            presenter.getView().fail(msg);
        }
    }
}
