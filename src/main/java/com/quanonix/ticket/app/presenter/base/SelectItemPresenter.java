package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.SelectItemInterface;

/**
 * Base for the single-choice list presenter. The "flag" extra names what is chosen; the title is the
 * string flag_title_&lt;flag&gt;.
 */
public abstract class SelectItemPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<SelectItemInterface> {
    public static final String cinemaFlag = "cinema";
    public static final String gradeTypeFlag = "gradeType";

    public void attachSelectItemView(SelectItemInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
    }

    protected abstract void readIntent(Bundle savedInstanceState, Intent intent);

    public abstract void onItemClick(int position);
}
