/*
 * Feeds the goods-list request back into GoodListPresenter. It shows the loading state, then
 * stores a cached or fresh GoodsMo and has the presenter rebuild its list and re-apply the
 * selection. After a network result it shows either the goods groups or the no-data state.
 * Failures that need login go to handleLoginResult, and other failures show their message.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.biz.model.GoodsMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.util.CommonUtils;

class GoodListCallback implements ShawshankCallback2<GoodsMo> {
    final GoodListPresenter presenter;

    GoodListCallback(GoodListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPreExecute() {
        if(this.presenter.isViewAttached()) {
            this.presenter.getView().loadingPosList();
        }

    }

    @Override
    public void onHitCache(boolean success, GoodsMo result) {
        // The cached path updates the model and the selection but skips loadPosListSuccess and
        // showNoData; only onSuccess chooses between those.
        if(success) {
            this.presenter.goodsMo = result;
            this.presenter.handleGoodsLoaded(this.presenter.goodsMo);
        }

    }

    @Override
    public void onSuccess(GoodsMo result) {
        // The model is stored and processed before the attach check, so goodsListVo is current
        // even if the view has already gone.
        this.presenter.goodsMo = result;
        this.presenter.handleGoodsLoaded(this.presenter.goodsMo);
        if(this.presenter.isViewAttached() && !CommonUtils.getInstance().isEmpty(this.presenter.goodsListVo.getGoodsGroups())) {
            this.presenter.getView().loadPosListSuccess(this.presenter.goodsListVo.getGoodsGroups());
        } else if(this.presenter.isViewAttached()) {
            this.presenter.getView().showNoData();
        }

    }

    @Override
    public void onFail(int resultCode, int errorCode, String errorMessage) {
        if(this.presenter.isViewAttached()) {
            if(resultCode == Shawshank.CODE_NEED_LOGIN) {
                this.presenter.handleLoginResult();
            } else {
                this.presenter.getView().loadPosListFail(errorMessage);
            }
        }

    }
}
