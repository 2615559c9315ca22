package com.quanonix.ticket.common.shawshank;

import android.app.Application;

import com.alipics.movie.shawshank.Shawshank;
import com.alipics.movie.shawshank.ShawshankLoginHandler;

/**
 * Sets up the request runtime: the request library sends through the gateway client that
 * TicketBaseApplication set up, and asks this login hook for the session and for logins.
 * Calling init again (another channel) installs the hook again.
 */
public class ShawshankInitializer {
    private static final ShawshankInitializer INSTANCE = new ShawshankInitializer();

    public static ShawshankInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, String channel) {
        Shawshank.setLoginHandler(new LoginHook());
    }

    /**
     * The login hook. No account can log in before the sign-in screens exist: there is no session,
     * and a request that needs one ends as a cancelled login, in onFail(3, ...).
     */
    static class LoginHook implements ShawshankLoginHandler {
        @Override
        public String getSession() {
            return null;
        }

        @Override
        public void login(Runnable onLoggedIn, Runnable onCancelled) {
            onCancelled.run();
        }
    }
}
