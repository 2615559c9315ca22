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
        showSelectedCinema();
    }

    /** Detaches the view; the subclass cancels its requests. */
    public void cancelRequests(boolean retainInstance) {
        detachView(retainInstance);
    }

    /** Detaches the view and cancels the requests. */
    public void detachApplyView(boolean retainInstance) {
        cancelRequests(retainInstance);
    }

    /** A city was chosen: it is read again. */
    public void onCitySelected() {
        readSelectedCity();
    }

    protected abstract void readIntent(Bundle savedInstanceState, Intent intent);

    protected abstract void showSelectedCinema();

    /** The bind intent. */
    public abstract Intent createBindIntent();

    /** Loads the cinemas of the city. */
    public abstract void loadCinemas();

    /** Loads the grades of the cinema. */
    public abstract void loadGrades();

    /** Reads the chosen city again. */
    public abstract void readSelectedCity();

    public abstract void onApplySuccess();

    /** Opens the city choice. */
    public abstract void gotoSelectCity();

    /** The cinema of that row was chosen. */
    public abstract void onCinemaSelected(int index);

    /** The grade of that row was chosen. */
    public abstract void onCardTypeSelected(int index);

    public abstract void submitApply(String password, String passwordAgain, String phone, String idCardNo,
                                     String memberName);

    public abstract Bundle buildApplyBundle(Bundle outState);
}
