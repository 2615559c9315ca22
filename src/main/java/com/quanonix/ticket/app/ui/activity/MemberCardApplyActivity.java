/*
 * Screen for applying for a member card: it binds its views with ButterKnife, forwards each click
 * to a MemberCardApplyPresenter, and implements the view interface the presenter calls back to
 * show loading dialogs, messages, chosen values and card details. City, cinema and card-grade
 * choices go through startActivityForResult, and their results come back to the presenter in
 * onActivityResult. On submit, the five text inputs go to the presenter, which either calls back
 * an error method or calls goToApplyConfirm. An OK result from the confirm-order screen closes
 * this one. Presenter state is written in onSaveInstanceState and given back to the presenter
 * through attachApplyView on recreation.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.MemberCardApplyPresenter;
import com.quanonix.ticket.app.presenter.base.SelectItemPresenter;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardApplyVInterface;
import com.quanonix.ticket.app.presenter.vModel.MemberCardDetailVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

public class MemberCardApplyActivity extends TicketBaseActivity implements MemberCardApplyVInterface{

    /**
     * 请求码
     */
    private static final int REQUEST_CODE_CONFIRM_ORDER = 100;
    /**
     * 请求码
     */
    private static final int REQUEST_CODE_SELECT_CITY = 101;
    /**
     *请求码
     */
    private static final int REQUEST_CODE_SELECT_CINEMA = 102;
    /**
     * 请求码
     */
    private static final int REQUEST_CODE_SELECT_GRADE = 103;

    /**
     * Header title; its text is set in initViews.
     */
    @Bind(R.id.ihb_tv_name)
    TextView ihbTvName;

    /**
     * 位置选择Text
     */
    @Bind(R.id.mca_location_tv)
    TextView mcaLocationTv;

    /**
     * 位置选择表项
     */
    @Bind(R.id.mca_location_layout)
    RelativeLayout mcaLocationLayout;

    /**
     * 影院选择Text
     */
    @Bind(R.id.mca_cinema_tv)
    TextView mcaCinemaTv;

    /**
     * 影院选择Item
     */
    @Bind(R.id.mca_cinema_layout)
    RelativeLayout mcaCinemaLayout;

    /**
     * 卡类型选择Text
     */
    @Bind(R.id.mca_type_tv)
    TextView mcaTypeTv;

    /**
     * 卡类型选择Item
     */
    @Bind(R.id.mca_type_layout)
    RelativeLayout mcaTypeLayout;

    /**
     * The four fields from here down to mcaCardMinInAmt are filled only by
     * obtainMemberCardPreFabrivateDetail and are cleared when it gets null.
     */
    @Bind(R.id.mca_card_transact_amt_money_tv)
    TextView mcaCardTransactAmtMoneyTv;
    @Bind(R.id.mca_card_transact_tee)
    TextView mcaCardTransactTee;
    @Bind(R.id.mca_card_effective_months)
    TextView mcaCardEffectiveMonths;
    @Bind(R.id.mca_card_minIn_amt)
    TextView mcaCardMinInAmt;
    /**
     * Read as a string in onClickApply; passIsEmpty and passIsSimple move focus back here.
     */
    @Bind(R.id.mca_pass_etv)
    EditText mcaPassEtv;
    /**
     * Confirmation input; passIsNotSame moves focus here rather than to the first password field.
     */
    @Bind(R.id.mca_ensure_pass_etv)
    EditText mcaEnsurePassEtv;
    /**
     * Name, id and phone inputs are read on submit; memberNameIsNull, idCardIsNull and
     * phoneNumIsNull each focus their own field.
     */
    @Bind(R.id.mca_name)
    EditText mcaName;
    @Bind(R.id.mca_id)
    EditText mcaId;
    @Bind(R.id.mca_phone)
    EditText mcaPhone;
    @Bind(R.id.iaobl_card_tip_tv)
    TextView iaoblCardTipTv;
    /**
     * Clicking this calls onClickBind, which starts the intent built by
     * presenter.createBindIntent.
     */
    @Bind(R.id.iaobl_card_bt)
    TextView iaoblCardBt;
    /**
     * Hidden in initViews and then shown or hidden only through showBindLayout.
     */
    @Bind(R.id.mca_bind_layout)
    ViewGroup canBindLayout;

    /**
     * MemberCardApply 业务逻辑控制器
     */
    private MemberCardApplyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because bind looks views up in the
        // content view and fails on a missing id.
        setContentView(R.layout.activity_member_card_apply);
        ButterKnife.bind(this);

        // Views are bound and initialised before the presenter is attached, so any callback the
        // presenter makes during attach finds its fields already set.
        initViews();
        initPresenter(savedInstanceState, getIntent());
    }

    @Override
    protected void onDestroy() {
        // The view is detached from the presenter before super.onDestroy runs.
        presenter.detachApplyView(false);
        super.onDestroy();
    }

    /**
     * 初始化UI
     */
    private void initViews(){
        ihbTvName.setText(getText(R.string.apply_title_name));
        iaoblCardTipTv.setText(getText(R.string.can_bind));
        iaoblCardBt.setText(getText(R.string.bind_now));
        canBindLayout.setVisibility(View.GONE);
    }


    @OnClick(R.id.ihb_bt_back)
    public void onClickBack(){
        // Both exits, this header button and the system back key, call onApplySuccess before
        // leaving, so the presenter is notified the same way either way.
        presenter.onApplySuccess();
        finish();
    }

    @Override
    public void onBackPressed() {
        presenter.onApplySuccess();
        super.onBackPressed();
    }

    /**
     * 跳转至城市选择页面
     */
    @OnClick(R.id.mca_location_layout)
    public void onClickMBCLocationLayout(){
        // The presenter decides whether to navigate; when it does, it calls back gotoSelectCity
        // below.
        presenter.gotoSelectCity();
    }

    /**
     * 跳转至影院选择页面
     */
    @OnClick(R.id.mca_cinema_layout)
    public void onClickMBCCinemaLayout(){
        presenter.loadCinemas();
    }

    /**
     * 选择会员卡类型
     */
    @OnClick(R.id.mca_type_layout)
    public void onClickMBCTypeLayout(){
        presenter.loadGrades();
    }

    /**
     * 进入绑定界面
     */
    @OnClick(R.id.iaobl_card_bt)
    public void onClickBind(){
        // The presenter supplies the intent; this class's getGoToMemberBindIntent builds one that
        // targets MemberCardBindActivity.
        startActivity(presenter.createBindIntent());
    }

    /**
     * 点击申请按钮
     */
    @OnClick(R.id.mca_ensure)
    public void onClickApply(){
        // Arguments go in the order password, confirmation, phone, id, name; this order differs
        // from the order of the fields and must match submitApply's parameters.
        presenter.submitApply(mcaPassEtv.getText().toString(),mcaEnsurePassEtv.getText().toString(),mcaPhone.getText().toString(),
                mcaId.getText().toString(),mcaName.getText().toString());
    }

    /**
     * 创建并初始化业务逻辑控制器
     */
    private void initPresenter(Bundle savedInstanceState, Intent intent){
        // The presenter is created only when none exists, but attachApplyView runs every time with
        // the saved state and the launching intent.
        if(presenter == null){
            presenter = new MemberCardApplyPresenter();
        }
        presenter.attachApplyView(this, savedInstanceState, intent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Intent getGoToMemberBindIntent() {
        Intent bindIntent = new Intent();
        // The intent is only built and returned here; the caller decides when to start it.
        bindIntent.setClass(this,MemberCardBindActivity.class);
        return bindIntent;
    }

    /**
     * 跳转至城市选择页
     */
    @Override
    public void gotoSelectCity() {
        Intent intent = new Intent();
        intent.setClass(this, SelectCityActivity.class);
        // Request code 101; a RESULT_OK reply calls presenter.onCitySelected with no arguments, so
        // the city is read from the presenter's own state rather than from the returned intent.
        startActivityForResult(intent, REQUEST_CODE_SELECT_CITY);
    }

    /**
     * 获取卡的充值信息
     */
    @Override
    public void loadingCardPreFabricatedDetail() {
        // This dialog is dismissed by obtainMemberCardPreFabrivateDetail or by
        // loadingCardPreFabricatedDetailFail.
        DialogHelper.getInstance().showLoading(this, getString(R.string.loading_card_prefabricated_detail), false);
    }

    /**
     * 获取卡的充值信息失败
     * @param errorMsg
     */
    @Override
    public void loadingCardPreFabricatedDetailFail(String errorMsg) {
        DialogHelper.getInstance().dismissLoading();
        // A non-empty message from the presenter is shown as it is; a null or empty one falls back
        // to the generic resource text.
        if (!CommonUtils.getInstance().isEmpty(errorMsg)) {
            CommonUtils.getInstance().showMessage(this, errorMsg);
        }else {
            CommonUtils.getInstance().showMessage(this, this.getString(R.string.loading_card_prefabricated_detail_fail));
        }
    }

    /**
     * 获取卡列表
     */
    @Override
    public void loadingGrades() {
        String loadingGrade = this.getString(R.string.loading_card_grades);
        // This dialog is dismissed by obtainGrades, noGradesDate or loadingGradesFail.
        DialogHelper.getInstance().showLoading(this, loadingGrade,false);
    }

    /**
     * 获取卡列表失败
     * @param errorMsg
     */
    @Override
    public void loadingGradesFail(String errorMsg) {
        DialogHelper.getInstance().dismissLoading();
        if (!CommonUtils.getInstance().isEmpty(errorMsg)) {
            CommonUtils.getInstance().showMessage(this, errorMsg);
        }else {
            CommonUtils.getInstance().showMessage(this, getText(R.string.loading_card_grades_fail).toString());
        }
    }

    /**
     * 获取影院成功
     * @param bundle
     */
    @Override
    public void obtainCinema(Bundle bundle) {
        DialogHelper.getInstance().dismissLoading();
        // The loading dialog is dismissed before the selection screen opens; its result returns
        // with request code 102.
        startSelectItem(bundle, SelectItemPresenter.cinemaFlag, REQUEST_CODE_SELECT_CINEMA);
    }

    /**
     * 获取卡列表成功
     * @param bundle
     */
    @Override
    public void obtainGrades(Bundle bundle) {
        DialogHelper.getInstance().dismissLoading();
        // Same sequence as obtainCinema, but with the grade flag and request code 103.
        startSelectItem(bundle, SelectItemPresenter.gradeTypeFlag, REQUEST_CODE_SELECT_GRADE);
    }

    /**
     * 跳转至选择页面
     * @param bundle
     * @param itemResult
     * @param requestCode
     */
    private void startSelectItem(Bundle bundle, String itemResult, int requestCode){
        Intent intent = new Intent();
        // The flag is written into the presenter's bundle object itself, so the caller's bundle is
        // changed; putExtras then copies all of it into the intent.
        bundle.putString("flag", itemResult);
        intent.putExtras(bundle);
        intent.setClass(this, SelectItemActivity.class);
        startActivityForResult(intent,requestCode);
    }

    /**
     * 数据为空
     */
    @Override
    public void noGradesDate() {
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showMessage(this, getText(R.string.no_grades_data).toString());
    }

    /**
     * 获取影院列表
     */
    @Override
    public void loadingCinema() {
        // This dialog is dismissed by obtainCinema, noCinemaData or loadingCinemaFail.
        DialogHelper.getInstance().showLoading(this, getText(R.string.loading_cinema).toString(), false);
    }

    /**
     * 影院为空
     */
    @Override
    public void noCinemaData() {
        DialogHelper.getInstance().dismissLoading();
        CommonUtils.getInstance().showMessage(this, getText(R.string.no_cinema_data).toString());
    }

    /**
     * 获取影院列表失败
     */
    @Override
    public void loadingCinemaFail(String errorMsg) {
        DialogHelper.getInstance().dismissLoading();
        // The same fallback rule as the other failure callbacks: an empty message is replaced by a
        // resource string.
        if (!CommonUtils.getInstance().isEmpty(errorMsg)) {
            CommonUtils.getInstance().showMessage(this, errorMsg);
        }else {
            CommonUtils.getInstance().showMessage(this, getText(R.string.get_location_fail).toString());
        }
    }

    /**
     * 会员卡没有类型
     */
    @Override
    public void memberCardGradeIsNull() {
        // These validation messages neither dismiss a loading dialog nor move focus, unlike the
        // input-field errors below.
        CommonUtils.getInstance().showMessage(this, getText(R.string.member_card_grade_is_null).toString());
    }

    /**
     * 影院为空
     */
    @Override
    public void selectCinemaIsNull() {
        CommonUtils.getInstance().showMessage(this, getString(R.string.cinema_is_null));
    }

    /**
     * 城市为空
     */
    @Override
    public void selectCityIsNull() {
        CommonUtils.getInstance().showMessage(this, getString(R.string.city_is_null));
    }

    /**
     * 进入确认订单界面
     */
    @Override
    public void goToApplyConfirm(Bundle bundle) {
        Intent orderIntent = new Intent();
        orderIntent.putExtras(bundle);
        orderIntent.setClass(this, MemberCardConfirmOrderActivity.class);
        // Request code 100; when the confirm-order screen returns RESULT_OK, onActivityResult
        // finishes this activity.
        startActivityForResult(orderIntent,REQUEST_CODE_CONFIRM_ORDER);
    }

    /**
     * 请选择会员卡类型
     */
    @Override
    public void memberCardGradeInfoIsNull() {
        CommonUtils.getInstance().showMessage(this, getString(R.string.member_card_grade_info_is_null));
    }

    /**
     * 证件号不能为空
     */
    @Override
    public void idCardIsNull() {
        CommonUtils.getInstance().showMessage(this, getString(R.string.id_card_is_null));
        // Focus moves to the id field so the user can correct it straight away.
        mcaId.requestFocus();
    }

    /**
     * 显示绑定卡片提示框
     */
    @Override
    public void showBindLayout(boolean flag) {
        // true shows the bind prompt and false hides it; GONE also frees the space it takes in the
        // layout.
        if (flag) {
            canBindLayout.setVisibility(View.VISIBLE);
        }
        else {
            canBindLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 密码为空
     */
    @Override
    public void passIsEmpty() {
        CommonUtils.getInstance().showMessage(this, getText(R.string.pass_is_empty).toString());
        mcaPassEtv.requestFocus();
    }

    /**
     * 密码过于简单
     */
    @Override
    public void passIsSimple() {
        CommonUtils.getInstance().showMessage(this, getText(R.string.pass_is_simple).toString());
        mcaPassEtv.requestFocus();
    }

    /**
     * 两次输入密码不同
     */
    @Override
    public void passIsNotSame() {
        CommonUtils.getInstance().showMessage(this, getText(R.string.pass_is_not_same).toString());
        mcaEnsurePassEtv.requestFocus();
    }

    /**
     * 手机号为空
     */
    @Override
    public void phoneNumIsNull() {
        CommonUtils.getInstance().showMessage(this, getText(R.string.phone_num_is_null).toString());
        mcaPhone.requestFocus();
    }

    /**
     * 会员名为空
     */
    @Override
    public void memberNameIsNull() {
        CommonUtils.getInstance().showMessage(this, getText(R.string.member_card_name_is_null).toString());
        mcaName.requestFocus();
    }

    /**
     * 设置城市
     */
    @Override
    public void selectLocation(String city) {
        // The city, cinema and type setters only change the displayed text; the selections
        // themselves are kept by the presenter.
        mcaLocationTv.setText(city);
    }

    /**
     * 设置影院
     * @param cienma
     */
    @Override
    public void selectCienma(String cienma) {
        mcaCinemaTv.setText(cienma);
    }

    /**
     * 设置卡类型
     * @param type
     */
    @Override
    public void selectType(String type) {
        mcaTypeTv.setText(type);
    }

    /**
     * 获取活动实例
     */
    @Override
    public Activity getActivity() {
        // Returns this so the presenter can use the activity as a Context and a launcher.
        return this;
    }

    /**
     * 获取会员卡预制信息
     * @param prefabricatedDetailVo
     */
    @Override
    public void obtainMemberCardPreFabrivateDetail(MemberCardDetailVo prefabricatedDetailVo) {
        // The loading dialog is dismissed first, whether or not details arrived.
        DialogHelper.getInstance().dismissLoading();
        if (prefabricatedDetailVo!= null) {
            // Each amount goes through NumberFormatter.formatFenString and gets a ￥ prefix.
            mcaCardTransactAmtMoneyTv.setText("￥" + NumberFormatter.getInstance().formatFenString(prefabricatedDetailVo.getTransactAmount()));
            mcaCardTransactTee.setText("￥" + NumberFormatter.getInstance().formatFenString(prefabricatedDetailVo.getTransactFee()));
            // An empty effective-months value clears the field, so an earlier card type's value
            // is not left on screen.
            if (!CommonUtils.getInstance().isEmpty(prefabricatedDetailVo.getEffectiveMonths())) {
                mcaCardEffectiveMonths.setText(prefabricatedDetailVo.getEffectiveMonths());
            } else {
                mcaCardEffectiveMonths.setText("");
            }
            mcaCardMinInAmt.setText("￥" + NumberFormatter.getInstance().formatFenString(prefabricatedDetailVo.getMinInAmount()));
        }else {
            // A null detail object clears all four detail fields.
            mcaCardTransactAmtMoneyTv.setText("");
            mcaCardTransactTee.setText("");
            mcaCardEffectiveMonths.setText("");
            mcaCardMinInAmt.setText("");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter adds its state to outState before super saves the view hierarchy; onCreate
        // passes the same bundle back through attachApplyView.
        super.onSaveInstanceState(presenter.buildApplyBundle(outState));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result code skips the whole block, including the
        // super call.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CONFIRM_ORDER) {
                // A confirmed order closes the form, so pressing back does not return to it.
                finish();
            } else if (requestCode == REQUEST_CODE_SELECT_CITY) {
                presenter.onCitySelected();
            } else if (requestCode == REQUEST_CODE_SELECT_CINEMA) {
                // The chosen row's index is read from the selectItem extra; when the extra is
                // missing, the presenter receives -1.
                presenter.onCinemaSelected(data.getIntExtra("selectItem", -1));
            } else if (requestCode == REQUEST_CODE_SELECT_GRADE) {
                // Same as the cinema case, but the index is for the card-grade list.
                presenter.onCardTypeSelected(data.getIntExtra("selectItem", -1));
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
