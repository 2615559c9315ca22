package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.goods.GoodsPolicy;
import com.quanonix.ticket.app.presenter.goods.factory.GoodsPolicyFactory;
import com.quanonix.ticket.app.presenter.vInterface.GoodListVInterface;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Base for the goods list presenter. Attaching reads the arguments, picks the goods policy and loads
 * the goods: with a locked order (getOrderId) the goods come with the tickets and are
 * optional, without one they are bought alone and at least one is needed.
 */
public abstract class BaseGoodListPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<GoodListVInterface> {
    protected GoodsPolicy goodsPolicy;

    public void attachGoodListView(GoodListVInterface view, Bundle arguments, Intent extraDataIntent) {
        super.attachView(view);
        readIntent(arguments, extraDataIntent);
        goodsPolicy = new GoodsPolicyFactory().create(CommonUtils.getInstance().isEmpty(getOrderId())
                ? GoodsPolicyFactory.goodsPolicyName : GoodsPolicyFactory.noGoodsPolicyName);
        loadGoods();
    }

    /** Detaches the view; the subclass cancels its requests. */
    public void cancelOnExit(boolean cancelTask) {
        detachView(cancelTask);
    }

    protected abstract void readIntent(Bundle arguments, Intent extraDataIntent);

    /** The locked order's id, empty when goods are bought alone. */
    protected abstract String getOrderId();

    public abstract Bundle buildGoodListBundle(Bundle bundle);

    public abstract void loadGoods();

    /** Starts the seat countdown when the goods come with tickets. */
    public abstract void startCountDown();

    public abstract void onNextClick();

    /** Queries the goods. */
    public abstract void queryGoods();

    public abstract void increaseGood(int groupPosition, int childPosition);

    public abstract void decreaseGood(int groupPosition, int childPosition);

    /** Back to the seats once the countdown ran out. */
    public abstract void goSelectSeat();

    public abstract void onBackPressed();
}
