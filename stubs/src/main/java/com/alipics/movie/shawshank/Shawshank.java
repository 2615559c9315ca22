/*
 * Stand-in for the outside request library (no registry serves it): the request channel of one service id.
 * A request is sent as JSON over HTTP to the gateway that Mcop holds; the reply
 * {"code":0,"bizCode":0,"msg":"","data":...} is parsed into the request's response class. Code 3 from the
 * gateway means the request needs a login. Every callback runs on the main thread, and none after cancel().
 */
package com.alipics.movie.shawshank;

import android.os.Handler;
import android.os.Looper;

import com.alipics.mcopsdk.mcop.intf.Mcop;
import com.alipics.movie.shawshank.utils.ShawshankLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request runs on a shared daemon thread pool, and its listener calls go through the main
 * looper and are dropped once cancel() is called; replies with code 0 can be stored in a static
 * cache shared by every channel, and a need-login reply gets one login attempt and then one
 * resend.
 */
public class Shawshank {
    public static final int CODE_OK = 0;
    public static final int CODE_NEED_LOGIN = 3;
    public static final int CODE_NETWORK = -1;
    private static final String TAG = "Shawshank";
    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "shawshank");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, CacheEntry> CACHE = new ConcurrentHashMap<>();
    private static volatile ShawshankLoginHandler loginHandler;
    private volatile boolean cancelled = false;

    public static void setLoginHandler(ShawshankLoginHandler handler) {
        loginHandler = handler;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Queues the request and returns at once. */
    public void asyncRequest(final ShawshankRequest request) {
        final ShawshankRequestListener listener = request.getListener();
        post(listener::onPreExecute);
        ShawshankCacheProperty cache = request.getShawshankCacheProperty();
        if (cache != null && cache.readCache) {
            final CacheEntry entry = CACHE.get(cache.cacheKey);
            if (entry != null) {
                final boolean valid = System.currentTimeMillis() - entry.time < cache.cacheTime;
                post(() -> listener.onHitCache(valid, entry.response));
                if (valid && !cache.requestAfterCache) {
                    return;
                }
            }
        }
        send(request, true);
    }

    private void send(final ShawshankRequest request, final boolean mayLogin) {
        ShawshankLoginHandler handler = loginHandler;
        final String session = handler == null ? null : handler.getSession();
        if (request.isNeedLogin() && session == null) {
            askLogin(request, mayLogin, 0, "login required");
            return;
        }
        EXECUTOR.execute(() -> {
            JsonObject reply;
            try {
                reply = call(request, session);
            } catch (IOException | RuntimeException e) {
                ShawshankLog.d(TAG, request.getApiName() + " failed: " + e);
                post(() -> request.getListener().onFail(CODE_NETWORK, 0, "network error"));
                return;
            }
            deliver(request, reply, mayLogin);
        });
    }

    private void deliver(ShawshankRequest request, JsonObject reply, boolean mayLogin) {
        final ShawshankRequestListener listener = request.getListener();
        final int code = intOf(reply, "code", CODE_NETWORK);
        final int bizCode = intOf(reply, "bizCode", 0);
        final String msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : null;
        if (code == CODE_OK) {
            final Object response = GSON.fromJson(reply, request.getResponseClass());
            ShawshankCacheProperty cache = request.getShawshankCacheProperty();
            if (cache != null && cache.writeCache) {
                CACHE.put(cache.cacheKey, new CacheEntry(response));
            }
            post(() -> listener.onSuccess(response));
        } else if (code == CODE_NEED_LOGIN && request.isNeedLogin()) {
            post(() -> askLogin(request, mayLogin, bizCode, msg));
        } else {
            post(() -> listener.onFail(code, bizCode, msg));
        }
    }

    /** A request that needs login: after a login it is sent once more; otherwise it fails with code 3. */
    private void askLogin(final ShawshankRequest request, boolean mayLogin, final int bizCode, final String msg) {
        final ShawshankLoginHandler handler = loginHandler;
        final Runnable fail = () -> post(() -> request.getListener().onFail(CODE_NEED_LOGIN, bizCode, msg));
        if (handler == null || !mayLogin) {
            fail.run();
            return;
        }
        handler.login(() -> {
            if (!cancelled) {
                send(request, false);
            }
        }, fail);
    }

    private static JsonObject call(ShawshankRequest request, String session) throws IOException {
        Mcop gateway = Mcop.getInstance();
        String body = GSON.toJson(request.getParams());
        ShawshankLog.d(TAG, "-> " + body);
        HttpURLConnection connection = (HttpURLConnection) new URL(gateway.getOuterBaseUrl()).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("X-Channel", String.valueOf(gateway.getChannelCode()));
            connection.setRequestProperty("X-App-Version", String.valueOf(gateway.getAppVersion()));
            connection.setRequestProperty("X-App-Key", String.valueOf(gateway.getSecurityAppKey()));
            if (session != null) {
                connection.setRequestProperty("X-Session", session);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            String text = read(in);
            ShawshankLog.d(TAG, "<- " + text);
            JsonElement reply = JsonParser.parseString(text);
            if (!reply.isJsonObject()) {
                throw new IOException("HTTP " + status + ": not a gateway reply");
            }
            return reply.getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = stream.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static int intOf(JsonObject reply, String name, int fallback) {
        JsonElement value = reply.get(name);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    /** Runs on the main thread, unless this channel was cancelled by then. */
    private void post(final Runnable action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled) {
                action.run();
            }
        });
    }

    private static final class CacheEntry {
        final long time = System.currentTimeMillis();
        final Object response;

        CacheEntry(Object response) {
            this.response = response;
        }
    }
}
