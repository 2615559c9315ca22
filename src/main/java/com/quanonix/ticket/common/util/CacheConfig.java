package com.quanonix.ticket.common.util;

/**
 * How long cached replies stay valid.
 */
public class CacheConfig {
    /** Five minutes, in milliseconds. */
    public static final long CACHE_TIME = 5 * 60 * 1000L;
}
