package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.MemberCardApplyVInterface;

/**
 * Base for the card application presenter: attaching the view reads the cinema from the intent and
 * shows it.
 */
public abstract class BaseMemberCardApplyPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MemberCardApplyVInterface> {

    public void attachApplyView(MemberCardApplyVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
        loadCardTypes();
    }

    /** Detaches the view; the subclass cancels its requests. */
    public void cancelRequests(boolean retainInstance) {
        detachView(retainInstance);
    }

    /** The screen is gone when active is false. */
    public void setActive(boolean active) {
        cancelRequests(active);
    }

    /** A city was chosen: it is read again. */
    public void onCitySelected() {
        showError();
    }

    protected abstract void readIntent(Bundle savedInstanceState, Intent intent);

    protected abstract void loadCardTypes();

    /** The bind intent. */
    public abstract Intent createNextIntent();

    /** Loads the cinemas of the city. */
    public abstract void showLoading();

    /** Loads the grades of the cinema. */
    public abstract void hideLoading();

    /** Reads the chosen city again. */
    public abstract void showError();

    public abstract void onApplySuccess();

    /** Opens the city choice. */
    public abstract void onApplyFailure();

    /** The cinema of that row was chosen. */
    public abstract void onTypeChanged(int index);

    /** The grade of that row was chosen. */
    public abstract void onCardTypeSelected(int index);

    public abstract void submitApply(String password, String passwordAgain, String phone, String idCardNo,
                                     String memberName);

    public abstract Bundle buildApplyBundle(Bundle outState);
}
