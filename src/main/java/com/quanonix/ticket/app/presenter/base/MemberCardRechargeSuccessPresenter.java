package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.MemberCardRechargeSucessMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;

/**
 * Base for the recharge result presenter: attaching the view reads the recharge, then asks for its
 * outcome.
 */
public abstract class MemberCardRechargeSuccessPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MemberCardRechargeSucessMVPInterface> {

    public void attachSuccessView(MemberCardRechargeSucessMVPInterface view, Bundle savedInstanceState,
                                  Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
        queryCardOrder();
    }

    public abstract void readIntent(Bundle savedInstanceState, Intent intent);

    protected abstract void showCardInfo(MemberCardVo cardVo);

    public abstract Bundle buildSuccessBundle(Bundle outState);

    /** Queries the recharge's card order. */
    public abstract void queryCardOrder();
}
