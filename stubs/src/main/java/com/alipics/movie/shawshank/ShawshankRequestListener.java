/*
 * Stand-in for the outside request library (no registry serves it): the listener a request reports to.
 * Every call comes on the main thread: onPreExecute, then maybe onHitCache, then onSuccess or onFail.
 */
package com.alipics.movie.shawshank;

public interface ShawshankRequestListener {
    void onPreExecute();

    /** A cached reply of the request's cache key; valid is false once its time has run out. */
    void onHitCache(boolean valid, Object response);

    /** The reply, parsed into the request's response class. */
    void onSuccess(Object response);

    void onFail(int code, int bizCode, String msg);
}
