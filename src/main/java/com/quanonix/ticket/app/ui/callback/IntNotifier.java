/*
 * Reports integer progress values through a single callback method.
 */
package com.quanonix.ticket.app.ui.callback;

public abstract interface IntNotifier {
	public abstract void onProgress(int progress);
}
