/*
 * Shows a titled list of strings from which the user picks one, with a presenter behind it.
 * onCreate binds the views and then hands the saved state and the launch intent to the presenter,
 * and initTitle and initAdapter fill the header and the list. A tapped row's position goes to the
 * presenter, and back returns a given intent as an OK result and closes the screen.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.SelectItemPresenter;
import com.quanonix.ticket.app.presenter.confirmorder.ItemSelectPresenterImpl;
import com.quanonix.ticket.app.presenter.vInterface.SelectItemInterface;
import com.quanonix.ticket.app.ui.adapter.SelectItemAdapter;
import com.quanonix.ticket.common.base.TicketBaseActivity;

import java.util.ArrayList;

/**
 * 选择条目类Activity，用于提供选择某个条目的功能
 *
 * @see com.quanonix.ticket.app.presenter.vInterface.SelectItemInterface
 *
 */
public class SelectItemActivity extends TicketBaseActivity implements SelectItemInterface {

    @Bind(R.id.ihb_tv_name)
    TextView ihbTvName;
    @Bind(R.id.asi_list)
    ListView asiList;

    private SelectItemPresenter presenter;
    private SelectItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
        // Views are bound before the presenter is attached, so ihbTvName and asiList are already
        // set if initTitle or initAdapter run during attachment.
        ButterKnife.bind(this);
        initPresenter(savedInstanceState, getIntent());
    }

    private void initPresenter(Bundle savedInstanceState, Intent intent) {
        presenter = new ItemSelectPresenterImpl();
        presenter.attachSelectItemView(this, savedInstanceState, intent);
    }

    @OnClick(R.id.ihb_bt_back)
    public void onClickBack() {
        finish();
    }

    @OnItemClick(R.id.asi_list)
    public void onListItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        presenter.onItemClick(position);
    }

    @Override
    public void initAdapter(ArrayList<String> itemList, int currentPosition) {
        // The first call creates the adapter and attaches it to the list. Later calls reuse it,
        // swap in the new items and selected position, and refresh the list, so the list view
        // keeps a single adapter.
        if(adapter == null){
            adapter = new SelectItemAdapter(this, itemList, currentPosition);
            asiList.setAdapter(adapter);
        } else {
            adapter.setItems(itemList, currentPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initTitle(String title) {
        // The title acts as a resource key suffix: a title of "city" looks up the string resource
        // named flag_title_city. getIdentifier returns 0 when no such resource exists, and the
        // header text is then left as it was.
        int resId = getResources().getIdentifier("flag_title_" + title, "string", getPackageName());
        if (resId != 0){
            ihbTvName.setText(getString(resId));
        }
    }

    @Override
    public void back(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }
}
