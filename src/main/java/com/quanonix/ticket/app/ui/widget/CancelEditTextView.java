/*
 * Builds a one-line edit box with a "×" mark beside it in a horizontal row, and tapping the mark
 * empties the box. The view watches its own edit box, so each text change, whether typed, set in
 * code or caused by the mark, ends in afterTextChanged and from there reaches the OnEditListener
 * given to setListener.
 */
package com.quanonix.ticket.app.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Edit box with a cancel mark that clears it. Every change of the text is reported to the
 * OnEditListener.
 */
public class CancelEditTextView extends LinearLayout implements TextWatcher, View.OnClickListener {

    public interface OnEditListener {
        void onEdit();
    }

    private final EditText editText;
    private OnEditListener listener;

    public CancelEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.addTextChangedListener(this);
        // Width 0 with weight 1 gives the edit box all the width the mark leaves free.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(context);
        cancel.setText("\u00d7");
        cancel.setPadding(16, 0, 16, 0);
        cancel.setOnClickListener(this);
        addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnEditListener listener) {
        this.listener = listener;
    }

    /**
     * The text entered so far.
     */
    public Editable getEditText() {
        return editText.getText();
    }

    @Override
    public void onClick(View v) {
        // Clearing goes through the text watcher, so the listener hears of it as it does of a
        // typed change.
        editText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changes made before setListener is called, or while it is set to null, are not reported.
        if (listener != null) {
            listener.onEdit();
        }
    }
}
