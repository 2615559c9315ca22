/*
 * Gives the screens Picasso through one shared instance, always bound to the application context
 * rather than to a screen; getClient and getRequestManager return the same as getLoader.
 */
package com.quanonix.ticket.common.util;

import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.squareup.picasso.Picasso;

/**
 * The app's one image loader (Picasso), bound to the application.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    private ImageLoader() {}

    public Picasso getLoader() {
        return Picasso.with(TicketBaseApplication.getInstance());
    }

    public Picasso getClient() {
        return getLoader();
    }

    public Picasso getRequestManager() {
        return getLoader();
    }
}
