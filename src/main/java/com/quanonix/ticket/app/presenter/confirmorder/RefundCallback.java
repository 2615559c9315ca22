package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * A refund of the order: its progress and outcome on the view; once done the order is loaded again.
 */
class RefundCallback extends ShawshankCallback<BaseMo> {
    final MyOrderDetailPresenter presenter;

    RefundCallback(MyOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.isViewAttached()) {
            presenter.getView().showCancelOrderLoading();
        }
    }

    @Override
    public void onSuccess(BaseMo result) {
        if (presenter.isViewAttached()) {
            presenter.getView().cancelOrderSuccess();
            presenter.queryOrderStatus();
        }
    }

    @Override
    public void onFail(int resultCode, int bizCode, String desc) {
        if (presenter.isViewAttached()) {
            presenter.getView().cancelOrderFail(desc);
        }
    }
}
