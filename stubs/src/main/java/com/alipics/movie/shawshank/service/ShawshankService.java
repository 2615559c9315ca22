/*
 * Stand-in for the outside request library (no registry serves it): the base of every service. Each
 * caller id has its own request channel; cancel(id) stops delivery to everything sent under that id.
 */
package com.alipics.movie.shawshank.service;

import com.alipics.movie.shawshank.Shawshank;

import java.util.HashMap;
import java.util.Map;

public abstract class ShawshankService {
    private final Map<Integer, Shawshank> channels = new HashMap<>();

    /** The channel of this id, made when there is none; requests in flight under it go on. */
    protected synchronized Shawshank prepareShawshank(int id) {
        Shawshank shawshank = channels.get(id);
        if (shawshank == null) {
            shawshank = new Shawshank();
            channels.put(id, shawshank);
        }
        return shawshank;
    }

    public synchronized void cancel(int id) {
        Shawshank shawshank = channels.remove(id);
        if (shawshank != null) {
            shawshank.cancel();
        }
    }
}
