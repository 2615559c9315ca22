package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.base.SelectItemPresenter;

/**
 * Shows the items of the "selectItemList" extra under the title of the "flag" extra; the row chosen goes
 * back as the "selectItem" extra.
 */
public class ItemSelectPresenterImpl extends SelectItemPresenter {

    @Override
    protected void readIntent(Bundle savedInstanceState, Intent intent) {
        if (isViewAttached() && intent != null) {
            getView().initTitle(intent.getStringExtra("flag"));
            getView().initAdapter(intent.getStringArrayListExtra("selectItemList"), -1);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (isViewAttached()) {
            getView().back(new Intent().putExtra("selectItem", position));
        }
    }
}
