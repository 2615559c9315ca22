package com.quanonix.ticket.common.base;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * Every MvpLceView callback is empty, so subclasses override only the ones they use.
 */
public class LceBaseActivity extends TicketBaseActivity implements MvpLceView {
    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
