package com.quanonix.ticket.common.base;

import com.base.mvp.lce.view.LceView;

/**
 * Every LceView callback is empty, so subclasses override only the ones they use.
 */
public class LceBaseActivity extends TicketBaseActivity implements LceView {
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
