package com.quanonix.ticket.common.login;

import android.content.Context;
import android.content.Intent;

import com.alipics.mcopsdk.security.util.SecurityUtils;
import com.alipics.movie.shawshank.Shawshank;
import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.google.gson.Gson;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.login.listener.LoginListener;
import com.quanonix.ticket.common.login.listener.LogoutListener;
import com.quanonix.ticket.common.login.model.AccountMo;
import com.quanonix.ticket.common.login.service.CardLoginRequest;
import com.quanonix.ticket.common.login.service.LoginRequest;
import com.quanonix.ticket.common.login.service.LoginService;
import com.quanonix.ticket.common.login.service.LoginServiceImpl;
import com.quanonix.ticket.common.login.service.LogoutRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in account and its session. The account is stored, so that autoLogin at the next start
 * restores it. All calls come on the main thread, and so do the listeners' calls.
 */
public class LoginManager {
    /** The login type of a phone login; any other type logs in with a member card. */
    public static final String LOGIN_TYPE_MOBILE = "MOBILE";
    /** The app's login screen, started by name: the app's screens live above this package. */
    private static final String LOGIN_SCREEN = "com.quanonix.ticket.app.ui.activity.LoginActivity";
    private static final String KEY_ACCOUNT = "loginAccount";
    private static final Gson GSON = new Gson();
    private static LoginManager instance;

    private volatile AccountMo account;
    /** Who asked for a login through the login screen and waits for its end. */
    private final List<LoginListener> waiting = new ArrayList<>();
    /** Who hears the logout. */
    private final List<LogoutListener> listeners = new ArrayList<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private LoginService service() {
        return (LoginService) ShawshankServiceManager.getSafeShawshankService(LoginService.class.getName(),
                LoginServiceImpl.class.getName());
    }

    private PreferenceStore store() {
        return PreferenceStore.getInstance(TicketBaseApplication.getInstance());
    }

    /**
     * Logs in with what a login screen took. With the type MOBILE, account is the phone number and
     * partnerProperty its country code; with another type, account is a member card's number, password
     * its password and partnerProperty the card's cinema. An account's password goes to the server as
     * its MD5, as registration sent it; a card's password as typed. loginOrder is used by neither.
     */
    public void login(String account, String password, String loginType, String loginOrder, String partnerProperty,
                      LoginListener listener) {
        LoginCallback callback = new LoginCallback(listener);
        if (LOGIN_TYPE_MOBILE.equals(loginType)) {
            service().login(hashCode(), new LoginRequest(account, SecurityUtils.getMd5(password), partnerProperty),
                    callback);
        } else {
            service().cardLogin(hashCode(), new CardLoginRequest(account, password, partnerProperty), callback);
        }
    }

    /**
     * A logged-in account is reported at once. Otherwise, with showLoginPage the login screen opens
     * and the listener hears how it ends; without it, only a stored login is tried (autoLogin).
     */
    public void login(boolean showLoginPage, LoginListener listener) {
        if (isLogin()) {
            if (listener != null) {
                listener.onLoginSuccess();
            }
        } else if (!showLoginPage) {
            autoLogin(false, listener);
        } else {
            if (listener != null) {
                waiting.add(listener);
            }
            Context context = TicketBaseApplication.getInstance();
            Intent intent = new Intent().setClassName(context, LOGIN_SCREEN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    /** Opens the login screen; nobody waits for its end. */
    public void login() {
        login(true, null);
    }

    /**
     * Restores the stored login, if there is one, and refreshes the account from the server; a session
     * the server no longer knows ends the login. With nothing stored, showLoginPage opens the login
     * screen; else the listener (which may be null) hears a cancel.
     */
    public void autoLogin(boolean showLoginPage, LoginListener listener) {
        if (account == null) {
            String stored = store().getString(KEY_ACCOUNT);
            if (stored.length() > 0) {
                account = GSON.fromJson(stored, AccountMo.class);
            }
        }
        if (isLogin()) {
            refreshAccount(listener);
        } else if (showLoginPage) {
            login(true, listener);
        } else if (listener != null) {
            listener.onLoginCancel();
        }
    }

    /** Asks the server for the logged-in account again (after it changed, e.g. a phone was bound). */
    public void refreshAccount(LoginListener listener) {
        service().getAccountInfo(hashCode(), new RefreshCallback(getSession(), listener));
    }

    /**
     * The login screen has closed: whoever still waits for it hears the end, a cancel unless the
     * account is logged in by now.
     */
    public void loginScreenClosed() {
        List<LoginListener> ended = new ArrayList<>(waiting);
        waiting.clear();
        for (LoginListener listener : ended) {
            if (isLogin()) {
                listener.onLoginSuccess();
            } else {
                listener.onLoginCancel();
            }
        }
    }

    public boolean isLogin() {
        AccountMo current = account;
        return current != null && current.sessionId != null;
    }

    public AccountMo getLoginUser() {
        return account;
    }

    public AccountMo getAccount() {
        return account;
    }

    /** The session the request library sends, or null when nobody is logged in. */
    public String getSession() {
        AccountMo current = account;
        return current == null ? null : current.sessionId;
    }

    /**
     * Drops the login here and tells the server to end its session; the listener stays registered and
     * hears onLogout when the server has answered.
     */
    public void logout(LogoutListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        String session = getSession();
        setAccount(null);
        service().logout(hashCode(), new LogoutRequest(session), new LogoutCallback());
    }

    public void unregisterListener(LogoutListener listener) {
        listeners.remove(listener);
    }

    private void setAccount(AccountMo account) {
        this.account = account;
        store().putString(KEY_ACCOUNT, account == null ? "" : GSON.toJson(account));
    }

    /** The reply of a phone or card login. */
    private class LoginCallback implements ShawshankCallback2<AccountMo> {
        private final LoginListener listener;

        LoginCallback(LoginListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(AccountMo result) {
            setAccount(result);
            if (listener != null) {
                listener.onLoginSuccess();
            }
            loginScreenClosed();
        }

        @Override
        public void onFail(int code, int bizCode, String msg) {
            if (listener != null) {
                listener.onLoginFailed(code, bizCode, msg);
            }
            for (LoginListener waiter : new ArrayList<>(waiting)) {
                waiter.onLoginFailed(code, bizCode, msg);
            }
        }

        @Override
        public void onHitCache(boolean valid, AccountMo cached) {
        }
    }

    /** The reply of an account query, applied only while the session it was asked with is current. */
    private class RefreshCallback implements ShawshankCallback2<AccountMo> {
        private final String session;
        private final LoginListener listener;

        RefreshCallback(String session, LoginListener listener) {
            this.session = session;
            this.listener = listener;
        }

        private boolean current() {
            return session != null && session.equals(getSession());
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(AccountMo result) {
            if (current()) {
                result.sessionId = session;
                setAccount(result);
            }
            if (listener != null) {
                listener.onLoginSuccess();
            }
        }

        @Override
        public void onFail(int code, int bizCode, String msg) {
            // code 3: the server no longer knows the session; any other failure keeps the login
            if (code == Shawshank.CODE_NEED_LOGIN && current()) {
                setAccount(null);
            }
            if (listener != null) {
                listener.onLoginFailed(code, bizCode, msg);
            }
        }

        @Override
        public void onHitCache(boolean valid, AccountMo cached) {
        }
    }

    /** The reply of a logout, whatever it is, reaches the registered listeners. */
    private class LogoutCallback implements ShawshankCallback2<AccountMo> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(AccountMo result) {
            ended();
        }

        @Override
        public void onFail(int code, int bizCode, String msg) {
            ended();
        }

        @Override
        public void onHitCache(boolean valid, AccountMo cached) {
        }

        private void ended() {
            for (LogoutListener listener : new ArrayList<>(listeners)) {
                listener.onLogout();
            }
        }
    }
}
