/*
 * Stand-in for the outside request library (no registry serves it): how a request's reply is cached.
 */
package com.alipics.movie.shawshank;

public class ShawshankCacheProperty {
    public final String cacheKey;
    public final long cacheTime;
    public final boolean readCache;
    public final boolean writeCache;
    public final boolean requestAfterCache;

    /**
     * @param cacheTime         how long an entry stays valid, in milliseconds
     * @param readCache         a cached reply is handed to onHitCache before the request is sent
     * @param writeCache        a successful reply is stored under cacheKey
     * @param requestAfterCache the request is still sent after a valid cached reply was handed on
     */
    public ShawshankCacheProperty(String cacheKey, long cacheTime, boolean readCache, boolean writeCache,
                                  boolean requestAfterCache) {
        this.cacheKey = cacheKey;
        this.cacheTime = cacheTime;
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.requestAfterCache = requestAfterCache;
    }
}
