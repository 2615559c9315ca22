/*
 * Acts as the view of MemberCardBindPresenter. Clicks go to the presenter, and the presenter
 * answers through the callbacks below: validation toasts, field visibility, loading dialogs, and
 * the picker launches. City and cinema picks come back through onActivityResult under the two
 * request codes and are handed to the presenter. Each loading dialog that is shown is dismissed by
 * the callback that ends that step. A successful bind sets RESULT_OK and closes the screen.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.SelectItemPresenter;
import com.quanonix.ticket.app.presenter.confirmorder.MemberCardBindPresenter;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardBindVInterface;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Binds a card the account holds: the city (SelectCityActivity), the cinema (SelectItemActivity), the
 * card's number and password, and the holder's name, ID number and mobile where the cinema asks for
 * them. A cinema may be handed in under IntentKeys.selectCinema. Returns RESULT_OK once bound.
 */
public class MemberCardBindActivity extends TicketBaseActivity implements MemberCardBindVInterface,
        View.OnClickListener {
    /**
     * Distinct request codes, so onActivityResult can tell the city picker's result from the
     * cinema picker's.
     */
    private static final int SELECT_CITY = 101;
    private static final int SELECT_CINEMA = 102;

    private MemberCardBindPresenter presenter;
    private TextView cityText;
    private TextView cinemaText;
    private EditText cardNumberEdit;
    private EditText passwordEdit;
    private EditText nameEdit;
    private EditText idCardEdit;
    private EditText mobileEdit;
    private View applyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_bind);
        ((TextView) findViewById(R.id.ihb_tv_name)).setText(R.string.bind_card);
        cityText = (TextView) findViewById(R.id.amcb_city_tv);
        cinemaText = (TextView) findViewById(R.id.amcb_cinema_tv);
        cardNumberEdit = (EditText) findViewById(R.id.amcb_card_number);
        passwordEdit = (EditText) findViewById(R.id.amcb_password);
        nameEdit = (EditText) findViewById(R.id.amcb_name);
        idCardEdit = (EditText) findViewById(R.id.amcb_id_card);
        mobileEdit = (EditText) findViewById(R.id.amcb_mobile);
        applyLayout = findViewById(R.id.amcb_apply_layout);
        // Every listed view shares one handler; the back button has no branch of its own and ends
        // in the final else.
        for (int id : new int[]{R.id.ihb_bt_back, R.id.amcb_city_layout, R.id.amcb_cinema_layout, R.id.amcb_bind_bt,
                R.id.amcb_apply_bt}) {
            findViewById(id).setOnClickListener(this);
        }
        presenter = new MemberCardBindPresenter();
        // Attached after every view is found and wired, so any callback the presenter makes works
        // on bound views.
        presenter.attachBindView(this, savedInstanceState, getIntent());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.amcb_city_layout) {
            presenter.gotoSelectCity();
        } else if (id == R.id.amcb_cinema_layout) {
            presenter.loadCinemas();
        } else if (id == R.id.amcb_bind_bt) {
            // All five fields go in trimmed, hidden ones too; the presenter judges them and
            // answers with callbacks such as memberCardNumIsEmpty or needPhone.
            presenter.bindCard(cardNumberEdit.getText().toString().trim(), passwordEdit.getText().toString().trim(),
                    nameEdit.getText().toString().trim(), idCardEdit.getText().toString().trim(),
                    mobileEdit.getText().toString().trim());
        } else if (id == R.id.amcb_apply_bt) {
            // Started without a result, so nothing comes back from the apply screen.
            startActivity(presenter.createApplyIntent());
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored and leave the current city and cinema as they were.
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY) {
            presenter.readSelectedCity();
        } else if (resultCode == RESULT_OK && requestCode == SELECT_CINEMA) {
            // The chosen row's index; -1 if the extra is missing.
            presenter.onCinemaSelected(data.getIntExtra("selectItem", -1));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // What super saves is the bundle the presenter returns after adding its own state.
        super.onSaveInstanceState(presenter.buildBindBundle(outState));
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and any loading dialog closed before teardown, so the
        // dialog does not outlive the screen.
        presenter.cancelRequests(false);
        DialogHelper.getInstance().dismissLoading();
        super.onDestroy();
    }

    private void toast(int message) {
        CommonUtils.getInstance().showToast(this, getString(message));
    }

    /** The server's message, or the default one. */
    private void fail(String message, int defaultMessage) {
        // Each failure ends a loading step. For example, bindFail(null) closes the dialog and
        // shows the default card_bind_fail text.
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showToast(this, message != null ? message : getString(defaultMessage));
    }

    @Override
    public void loadingCinema() {
        // Closed by obtainCinema, loadingCinemaFail or noCinemaData.
        DialogHelper.getInstance().showLoading(this, getString(R.string.loading_cinema), false);
    }

    @Override
    public void memberCardNumIsEmpty() {
        toast(R.string.card_number_is_empty);
    }

    @Override
    public void passIsEmpty() {
        toast(R.string.pass_is_empty);
    }

    @Override
    public void passIsSimple() {
        toast(R.string.pass_is_simple);
    }

    @Override
    public void showApplyLayout(boolean show) {
        applyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadingCinemaFail(String message) {
        fail(message, R.string.get_location_fail);
    }

    @Override
    public void binding() {
        // Closed by bindSuccess or bindFail.
        DialogHelper.getInstance().showLoading(this, getString(R.string.card_binding), false);
    }

    @Override
    public void bindSuccess() {
        DialogHelper.getInstance().dismissLoading();
        toast(R.string.card_bind_success);
        // The caller gets RESULT_OK only on this path; back or other closes give the default
        // result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void bindFail(String message) {
        fail(message, R.string.card_bind_fail);
    }

    @Override
    public void noCinemaData() {
        // Always uses the default text, since there is no server message.
        fail(null, R.string.no_cinema_data);
    }

    @Override
    public void obtainCinema(Bundle bundle) {
        DialogHelper.getInstance().dismissLoading();
        Intent intent = new Intent(this, SelectItemActivity.class);
        intent.putExtras(bundle);
        // The flag tells SelectItemActivity to list cinemas from the presenter's bundle; its pick
        // comes back under SELECT_CINEMA.
        intent.putExtra("flag", SelectItemPresenter.cinemaFlag);
        startActivityForResult(intent, SELECT_CINEMA);
    }

    @Override
    public void selectCienma(String cinemaName) {
        cinemaText.setText(cinemaName);
    }

    @Override
    public void selectLocation(String locationName) {
        cityText.setText(locationName);
    }

    @Override
    public Intent getGoToApplyIntentBase() {
        return new Intent(this, MemberCardApplyActivity.class);
    }

    @Override
    public void gotoSelectCity() {
        startActivityForResult(new Intent(this, SelectCityActivity.class), SELECT_CITY);
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach this screen as an Activity.
        return this;
    }

    @Override
    public void showIdCard(boolean isShow) {
        // GONE also removes the field from the layout, not just from sight.
        idCardEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMobile(boolean isShow) {
        mobileEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMemberName(boolean isShow) {
        nameEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void needIdCarNum() {
        toast(R.string.id_card_is_null);
    }

    @Override
    public void needPhone() {
        toast(R.string.phone_num_is_null);
    }

    @Override
    public void needMemberName() {
        toast(R.string.member_card_name_is_null);
    }
}
