/*
 * Receives the integer position of a selected item.
 */
package com.quanonix.ticket.app.ui.callback;

public abstract interface IntSelectionListener {
	public abstract void onSelected(int position);
}
