/*
 * Builds a request for the request library. ApiRequest passes the request, reply class, thread
 * choice and request code on unchanged, and wraps the caller's ShawshankCallback2 in a
 * PayloadListener. The library then calls that listener, which takes the data field out of each
 * BaseResponseEx for onSuccess and onHitCache and forwards onPreExecute and failures as they come.
 */
package com.quanonix.ticket.common.shawshank;

import com.alipics.movie.shawshank.ShawshankRequest;
import com.alipics.movie.shawshank.ShawshankRequestListener;

/**
 * A plain query: the reply's payload reaches the callback.
 */
public class ApiRequest extends ShawshankRequest {

    public ApiRequest(BaseRequest request, Class<? extends BaseResponseEx> responseClass, boolean useMainThread,
                      int requestCode, ShawshankCallback2<?> callback) {
        super(request, responseClass, useMainThread, requestCode, new PayloadListener(callback));
    }

    /** Hands the payload of each reply on to the app's callback. */
    static class PayloadListener implements ShawshankRequestListener {
        /**
         * Raw type, so the payload, typed only as Object here, can be passed to a callback of any
         * payload type; it must not be null, since every method calls it without a check.
         */
        private final ShawshankCallback2 callback;

        PayloadListener(ShawshankCallback2<?> callback) {
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            callback.onPreExecute();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onHitCache(boolean valid, Object response) {
            callback.onHitCache(valid, ((BaseResponseEx<?>) response).data);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object response) {
            callback.onSuccess(((BaseResponseEx<?>) response).data);
        }

        @Override
        public void onFail(int code, int bizCode, String msg) {
            callback.onFail(code, bizCode, msg);
        }
    }
}
