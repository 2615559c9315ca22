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
        if (b() && intent != null) {
            a().initTitle(intent.getStringExtra("flag"));
            a().initAdapter(intent.getStringArrayListExtra("selectItemList"), -1);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (b()) {
            a().back(new Intent().putExtra("selectItem", position));
        }
    }
}
