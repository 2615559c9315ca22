package com.quanonix.ticket.common.login.listener;

/**
 * Hears the end of the login: a listener handed to LoginManager.logout stays registered until
 * unregisterListener.
 */
public interface LogoutListener {
    /** The session was dropped on this device (the server was told, if it could be reached). */
    void onLogout();
}
