package com.quanonix.ticket.app.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quanonix.ticket.R;

/**
 * A title followed by a small mark, such as a film name and its version tag. Type 1 shows the
 * mark as a coloured badge; other types show it as small plain text.
 */
public class TitleMarkView extends TextView {
    private int type;

    public TitleMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitleAndMark(String title, String mark) {
        if (mark == null || mark.length() == 0) {
            setText(title);
            return;
        }
        SpannableString text = new SpannableString(title + " " + mark);
        int start = text.length() - mark.length();
        text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (type == 1) {
            text.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.blue)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
