/*
 * Stand-in for the outside request library (no registry serves it): the app's login hook, which the
 * library asks for the session of the logged-in account and, for a request that needs login, for a login.
 */
package com.alipics.movie.shawshank;

public interface ShawshankLoginHandler {
    /** The session of the logged-in account, or null when nobody is logged in. */
    String getSession();

    /** Asks for a login; exactly one of the two is run later, on the main thread. */
    void login(Runnable onLoggedIn, Runnable onCancelled);
}
