package com.quanonix.ticket.common.shawshank;

/**
 * A callback that answers all four calls of {@link ShawshankCallback2} itself.
 */
public interface ShawshankListener<T> extends ShawshankCallback2<T> {
    @Override
    void onPreExecute();

    @Override
    void onSuccess(T result);

    @Override
    void onFail(int code, int bizCode, String msg);

    @Override
    void onHitCache(boolean valid, T cached);
}
