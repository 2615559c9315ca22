package com.quanonix.ticket.common.shawshank;

import android.app.Application;

import com.alipics.movie.shawshank.Shawshank;
import com.alipics.movie.shawshank.ShawshankLoginHandler;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.listener.LoginListener;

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
     * The login hook: the session is the logged-in account's, and a login opens the login screen
     * through LoginManager. Leaving that screen without logging in ends the request in onFail(3, ...);
     * a refused login keeps the screen open, and the request waits.
     */
    static class LoginHook implements ShawshankLoginHandler {
        @Override
        public String getSession() {
            return LoginManager.getInstance().getSession();
        }

        @Override
        public void login(final Runnable onLoggedIn, final Runnable onCancelled) {
            LoginManager.getInstance().login(true, new LoginListener() {
                @Override
                public void onLoginSuccess() {
                    onLoggedIn.run();
                }

                @Override
                public void onLoginFailed(int code, int bizCode, String msg) {
                }

                @Override
                public void onLoginCancel() {
                    onCancelled.run();
                }
            });
        }
    }
}
