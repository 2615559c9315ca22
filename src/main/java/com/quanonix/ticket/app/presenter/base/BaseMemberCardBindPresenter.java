package com.quanonix.ticket.app.presenter.base;

import android.content.Intent;
import android.os.Bundle;

import com.quanonix.ticket.app.presenter.vInterface.MemberCardBindVInterface;

/**
 * Base for the card binding presenter: attaching the view reads the cinema from the intent.
 */
public abstract class BaseMemberCardBindPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<MemberCardBindVInterface> {

    public void attachBindView(MemberCardBindVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        readIntent(savedInstanceState, intent);
    }

    /** Detaches the view; the subclass cancels its requests. */
    public void cancelRequests(boolean retainInstance) {
        detachView(retainInstance);
    }

    protected abstract void readIntent(Bundle savedInstanceState, Intent intent);

    /** Opens the city choice. */
    public abstract void gotoSelectCity();

    /** Loads the cinemas of the city. */
    public abstract void loadCinemas();

    /** Reads the chosen city again. */
    public abstract void readSelectedCity();

    /** The cinema of that row was chosen. */
    public abstract void onCinemaSelected(int index);

    public abstract void onBindSuccess();

    public abstract void bindCard(String cardNumber, String password, String memberName, String idCardNo,
                                  String mobile);

    /** The apply intent. */
    public abstract Intent createApplyIntent();

    public abstract Bundle buildBindBundle(Bundle outState);
}
