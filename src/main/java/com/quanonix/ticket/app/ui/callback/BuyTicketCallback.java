package com.quanonix.ticket.app.ui.callback;

/**
 * Receives the list position of a schedule row whose buy area was tapped.
 */
public interface BuyTicketCallback {
    void onBuyTicketClick(int position);
}
