/*
 * Contract for a single-choice list: a title, string items with a preselected index, and an Intent
 * handed back.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.content.Intent;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;

public interface SelectItemInterface extends MvpView {

    void initTitle(String title);

    void initAdapter(ArrayList<String> items, int selectIndex);

    void back(Intent intent);
}
