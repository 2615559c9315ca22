package com.quanonix.ticket.common.shawshank;

/**
 * A callback whose subclasses override only what they use. onPreExecute is handed on as onStart.
 * The id given to the constructor is the caller's tag for the request, kept as requestId and as RequestType.
 */
public abstract class ShawshankCallback<T> implements ShawshankListener<T> {
    protected int requestId;
    protected int RequestType;

    public ShawshankCallback() {
    }

    public ShawshankCallback(int id) {
        requestId = id;
        RequestType = id;
    }

    @Override
    public final void onPreExecute() {
        onStart();
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
    }

    @Override
    public void onHitCache(boolean valid, T cached) {
    }
}
