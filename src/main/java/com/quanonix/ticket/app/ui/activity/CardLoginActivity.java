/*
 * Runs a member-card login in three steps: pick a city, pick a cinema in that city, then enter the
 * card's number and password. The two pickers return through onActivityResult, which sets the
 * citySelected and cinemaSelected flags. Those flags gate the next step, so the cinema picker
 * opens only after a city is chosen and login only after a cinema is chosen. The login call and
 * its failure path (handleResult) come from LoginBaseActivity.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Member-card login: the city (CardLoginSelectCityActivity), then the cinema (LoginCinemaChooseActivity,
 * which stores its link id), then the card's number and password.
 */
public class CardLoginActivity extends LoginBaseActivity implements View.OnClickListener {
    /** The login type of a member-card login. */
    static final String LOGIN_TYPE_CARD = "CARD";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.layout_select_city)
    View layoutSelectCity;
    @Bind(R.id.tv_city_name)
    TextView tvCityName;
    @Bind(R.id.layout_select_cinema)
    View layoutSelectCinema;
    @Bind(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @Bind(R.id.edit_card_number)
    EditText editCardNumber;
    @Bind(R.id.edit_card_password)
    EditText editCardPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;

    /**
     * Set only by a successful city result. While false, the cinema row shows a toast instead of
     * opening the picker.
     */
    private boolean citySelected = false;
    /**
     * Set by a cinema result and cleared again whenever a new city is chosen, so a cinema from the
     * previous city can never be submitted.
     */
    private boolean cinemaSelected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_login;
    }

    @Override
    protected void initViews() {
        // The inherited loginType is set before anything else, so the base knows the kind of login
        // before login is ever called.
        loginType = LOGIN_TYPE_CARD;
        initToolbar(toolbar);
        initListeners();
    }

    @Override
    protected void initListeners() {
        layoutSelectCity.setOnClickListener(this);
        layoutSelectCinema.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_select_city:
                // Both pickers are started for a result, and their request codes are what
                // onActivityResult tells apart.
                startActivityForResult(new Intent(this, CardLoginSelectCityActivity.class), REQUEST_CODE_SELECT_CITY);
                break;
            case R.id.layout_select_cinema:
                if (citySelected) {
                    startActivityForResult(new Intent(this, LoginCinemaChooseActivity.class), REQUEST_CODE_SELECT_CINEMA);
                } else {
                    CommonUtils.getInstance().showToast(this, getString(R.string.card_login_city_first));
                }
                break;
            case R.id.btn_login:
                onLoginClick();
                break;
        }
    }

    private void onLoginClick() {
        String cardNumber = editCardNumber.getText().toString().trim();
        String password = editCardPassword.getText().toString().trim();
        // The number and password are trimmed first, so input made only of spaces counts as empty.
        // A missing cinema, number or password each gives the same toast.
        if (!cinemaSelected || CommonUtils.getInstance().isEmpty(cardNumber)
                || CommonUtils.getInstance().isEmpty(password)) {
            CommonUtils.getInstance().showToast(this, getString(R.string.card_login_not_null));
            return;
        }
        // Neither of the two middle arguments is used for a card login. The cinema is passed as
        // the link id that the cinema picker stored under "cinemaLinkId", not taken from the
        // result intent.
        login(cardNumber, password, null, null, PreferenceStore.getInstance(this).getString("cinemaLinkId"));
    }

    @Override
    protected void handleResult(int code, int bizCode, String msg) {
        // Shows the server's message, or the generic login-failure text when that message is null
        // or empty.
        CommonUtils.getInstance().showToast(this, CommonUtils.getInstance().isEmpty(msg) ? getString(R.string.login_fail) : msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one with no data changes nothing, so earlier choices stay in
        // place.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_CITY) {
            // another city: its cinemas are to be chosen again
            citySelected = true;
            cinemaSelected = false;
            tvCityName.setText(data.getStringExtra(CardLoginSelectCityActivity.RESULT_CITY));
            // Clearing the shown name together with cinemaSelected keeps the screen in step with
            // the flag.
            tvCinemaName.setText("");
        } else if (requestCode == REQUEST_CODE_SELECT_CINEMA) {
            cinemaSelected = true;
            // The cinema picker returns its display name under the "ChooseCinema" extra.
            tvCinemaName.setText(data.getStringExtra("ChooseCinema"));
        }
    }
}
