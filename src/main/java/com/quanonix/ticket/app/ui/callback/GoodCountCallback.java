package com.quanonix.ticket.app.ui.callback;

/**
 * Plus and minus taps on a goods row, reported with the row's group and child positions.
 */
public interface GoodCountCallback {
    void onGoodAdd(int groupPosition, int childPosition);

    void onGoodMinus(int groupPosition, int childPosition);
}
