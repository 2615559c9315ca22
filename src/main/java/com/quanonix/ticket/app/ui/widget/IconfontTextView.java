package com.quanonix.ticket.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows an icon glyph, given as one of the iconf_* strings.
 */
public class IconfontTextView extends TextView {

    public IconfontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
