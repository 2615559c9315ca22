/*
 * Relays the three stages of a card-bind request to the bind presenter's view: started, succeeded,
 * or failed with its message. Each step first runs the base callback and then touches the view
 * only while it is attached.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.quanonix.ticket.common.shawshank.ShawshankCallback;

class BindCallback extends ShawshankCallback<String> {
    final MemberCardBindPresenter presenter;

    BindCallback(MemberCardBindPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(presenter.isViewAttached()) presenter.getView().binding();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        if(presenter.isViewAttached()) presenter.getView().bindSuccess();
    }

    @Override
    public void onFail(int errCode, int bizCode, String msg) {
        super.onFail(errCode, bizCode, msg);
        if(presenter.isViewAttached()) presenter.getView().bindFail(msg);
    }
}
