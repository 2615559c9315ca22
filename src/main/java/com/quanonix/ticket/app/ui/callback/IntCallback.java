/*
 * Receives a new integer index when a selection changes.
 */
package com.quanonix.ticket.app.ui.callback;

public interface IntCallback {
	public void onIndexChanged(int index);
}
