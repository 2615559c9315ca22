/*
 * Reacts to a tap on a row of the pay sheet's activity list by reporting the position and
 * refreshing the price text.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    private final DialogHelper owner;
    private final DialogActions callback;
    private final TextView ppt_price;

    ItemSelectListener(DialogHelper owner, DialogActions callback, TextView ppt_price) {
        this.owner = owner;
        this.callback = callback;
        this.ppt_price = ppt_price;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // onSelect runs before getSelectedText, so the text reflects the new choice.
        callback.onSelect(position);
        String text = callback.getSelectedText();
        // A null text keeps the old price. In voucher mode the price view is hidden, so an update
        // there does not show.
        if (text != null){
            ppt_price.setText(text);
        }
    }
}
