/*
 * Shows one member card's details and hands the card actions to a MemberCardDetailPresenter, which
 * answers through the MemberCardDetailMVPInterface methods below. onCreate binds the views, hides
 * the change-password header button, builds the two dialog callbacks and attaches the presenter
 * with the saved state and the launching intent. The screen is then filled through
 * receiveBaseMemberCardInfo, or loadMemberCardFail reports a failure. Navigation requests come
 * back as goto calls carrying a Bundle, and results from the recharge and password screens become
 * a reload or a fresh attach in onActivityResult. The loading dialog lives in the shared
 * DialogHelper, so the callbacks that end a load or an unbind dismiss it.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.MemberCardDetailPresenter;
import com.quanonix.ticket.app.presenter.confirmorder.MemberCardDetailPresenterImpl;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardDetailMVPInterface;
import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

public class MemberCardDetailActivity extends TicketBaseActivity implements MemberCardDetailMVPInterface {

    /**
     * 会员详情的mvp命接口
     */
    MemberCardDetailPresenter presenter;

    //------------头部布局---------

    /**
     * 品牌名与会员卡号
     */
    @Bind(R.id.ihwrt_tv_name)
    TextView ihwrtTvName;

    /**
     * 头部右侧按钮
     */
    @Bind(R.id.ihwrt_right_tv)
    TextView ihwrtRightTv;

    //--------基本信息布局-----------

    /**
     * 用户姓名
     */
    @Bind(R.id.amcd_member_card_user_name_tv)
    TextView amcdMemberCardUserNameTv;

    /**
     * 手机号码
     */
    @Bind(R.id.amcd_phone_tv)
    TextView amcdPhoneTv;

    /**
     * 生日
     */
    @Bind(R.id.amcd_birthday_tv)
    TextView amcdBirthdayTv;

    /**
     * 身份证号
     */
    @Bind(R.id.amcd_id_card_tv)
    TextView amcdIdCardTv;

    /**
     * 会员卡类型
     */
    @Bind(R.id.amcd_member_card_type_tv)
    TextView amcdMemberCardTypeTv;

    /**
     * 会员状态
     */
    @Bind(R.id.amcd_member_card_status_tv)
    TextView amcdMemberCardStatusTv;

    /**
     * 会员描述
     */
    @Bind(R.id.amcd_member_card_description_tv)
    TextView amcdMemberCardDescription;

    /**
     * 有效期描述
     */
    @Bind(R.id.amcd_validate_tv)
    TextView amcdValidateTv;

    //---------资产信息布局

    /**
     * 消费卡余额文字
     */
    @Bind(R.id.acmd_balance_lab)
    TextView acmdBalanceLab;

    /**
     * 消费卡余额
     */
    @Bind(R.id.acmd_balance_tv)
    TextView acmdBalanceTv;

    /**
     * 消费积分
     */
    @Bind(R.id.acmd_point)
    TextView acmdPoint;

    //--------页面布局-------

    /**
     * 充值按钮
     */
    @Bind(R.id.amcd_recharge_bt)
    Button rechargeBt;


    /**
     * Confirm starts the unbind through the presenter; cancel leaves the card as it is.
     */
    private ConfirmCallback unbindListener;

    /**
     * 解绑弹出框
     */
    private Dialog unbindDialog;

    /**
     * Retry asks the presenter to reload the card; cancel finishes the activity, because the
     * screen has nothing to show without a card.
     */
    private ConfirmCallback loadFailListener;
    /**
     * 加载失败时候的弹出框
     */
    private Dialog loadFailDialog;

    /**
     * Cached in onCreate for the getIdentifier lookups in receiveBaseMemberCardInfo, which find
     * string resources by name in this app's package.
     */
    private String packageName;

    /**
     * A RESULT_OK from the recharge screen under this code makes the presenter reload the card, so
     * the new balance shows.
     */
    private int rechargeRequestCode = 200;

    /** A changed password comes back in onActivityResult under this value, with the card. */
    private int passwordRequestCode = 201;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_detail);
        // Has to follow setContentView, because the views are looked up in the content just set.
        // It also has to precede hideRightTv, which uses a bound field.
        ButterKnife.bind(this);
        packageName = getPackageName();
        // 先隐藏右上角的按钮
        hideRightTv();
        // 初始化监听器对象
        initListeners();
        // 初始化presenter的管理类
        initPresenter(savedInstanceState,getIntent());
    }

    /**
     * 隐藏头部修改密码按按钮
     */
    private void hideRightTv() {
        // The text is set while the button is still hidden, so it is ready once
        // receiveBaseMemberCardInfo makes the button visible.
        ihwrtRightTv.setText(getText(R.string.change_password));
        ihwrtRightTv.setVisibility(View.GONE);
    }

    /**
     * 初始化监听器
     */
    private void initListeners(){

        // 解绑弹出框的确认与取消的监听器
        unbindListener = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.unBindMemberCard();
            }

            @Override
            public void onCancel() {

            }
        };
         // 加载会员卡详情失败时候弹出框的确认与取消的监听器
        loadFailListener = new ConfirmCallback() {


            @Override
            public void onConfirm() {
                presenter.reloadCard();
            }

            @Override
            public void onCancel() {
                finish();
            }
        };
    }


    /**
     * 初始化会员卡详情presentr的管理类
     * @param savedInstanceState
     * @param intent
     */
    private void initPresenter(Bundle savedInstanceState, Intent intent){
        // The existing presenter is kept: onActivityResult calls this again after a password
        // change and re-attaches the same instance with the returned intent.
        if (presenter == null) {
            presenter = new MemberCardDetailPresenterImpl();
        }
        // Passes both the saved state and the intent; which of them supplies the card is left to
        // the presenter.
        presenter.attachDetailView(this, savedInstanceState, intent);
    }

    //--------------------------头部布局事件------------

    /**
     * 返回
     */
    @OnClick(R.id.ihwrt_bt_back)
    public void onClickBack(){

        finish();
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.ihwrt_right_tv)
    public void onClickChangePassWord(){

        presenter.gotoChangePassword();
    }

    //----------------------------基本信息布局------------------

    /**
     * 充值消费记录
     */
    @OnClick(R.id.acmd_recharge_consume_record_layout)
    public void onClickRechageRecord(){

        presenter.gotoRecord();
    }


    /**
     * 解绑
     */
    @OnClick(R.id.acmd_unbind_layout)
    public void onClickUnBind(){

        // The unbind dialog is built on the first tap and reused on later taps with the same
        // unbindListener.
        if (unbindDialog==null) {

            unbindDialog = DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.ensure_unbind), getString(R.string.ensure), getString(R.string.cancel), unbindListener);
        }
        unbindDialog.show();
    }

    //---------------------------**********---------


    /**
     * 充值
     */
    @OnClick(R.id.amcd_recharge_bt)
    public void onClickRecharge(){

        presenter.gotoRecharge();
    }



    //--------------------MemberCardDetailMVPInterface----------------------------

    @Override
    public void receiveBaseMemberCardInfo(String memberCardNo, String brandName, String memberCardName, String mobile, String birthdayText, String certNo, String vipCardTypeCode,
                                          String memberCardStatusCode, String memberCardStateDescription, String validDateString, String balance, String point, int category) {
        // a reload (after a recharge) showed the loading dialog: it goes once the card is shown
        DialogHelper.getInstance().dismissLoading();

        // The title joins brand and card number with a dash; for example, brand "Gold" and number
        // "1001" give "Gold-1001".
        ihwrtTvName.setText(brandName+"-"+memberCardNo);
        // The password change is offered once the card is shown.
        ihwrtRightTv.setVisibility(View.VISIBLE);

        amcdMemberCardUserNameTv.setText(memberCardName);

        amcdPhoneTv.setText(mobile);

        amcdBirthdayTv.setText(birthdayText);

        amcdIdCardTv.setText(certNo);

        amcdMemberCardDescription.setText(memberCardStateDescription);

        // 会员卡类型
        int reID = getResources().getIdentifier("tv_card_type_" + vipCardTypeCode.toString(), "string", packageName);
        // getIdentifier returns 0 when no string is named after the code; for example, code "2"
        // looks for tv_card_type_2. When it returns 0, the type view keeps whatever text it
        // already had.
        if (reID != 0) {
            amcdMemberCardTypeTv.setText(getString(reID));
        }

        // 会员卡状态
        int statusId = getResources().getIdentifier("card_status_" + memberCardStatusCode, "string", packageName);
        // The status is looked up the same way under card_status_ plus the code. An unmatched code
        // shows the generic unknown text instead of leaving the view unchanged.
        if (statusId != 0) {

            amcdMemberCardStatusTv.setText(statusId);
        }else {
            amcdMemberCardStatusTv.setText(getString(R.string.unknow));
        }

        // The balance label is picked by the numeric category, so category 1 looks up the string
        // named card_type_1.
        int cardCategotyId = getResources().getIdentifier("card_type_"+String.valueOf(category),"string",packageName);

        acmdBalanceLab.setText(cardCategotyId);

        amcdValidateTv.setText(validDateString);

        acmdBalanceTv.setText(balance);

        acmdPoint.setText(point);

    }



    /**
     * Started for a result under passwordRequestCode, so onActivityResult can re-attach the
     * presenter with what the password screen sends back.
     */
    @Override
    public void gotoChangeMemberCardPassword(Bundle bundle) {

        // 跳转到密码管理页面
        Intent intent = new Intent();
        intent.setClass(this, MemberCardPasswordActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, passwordRequestCode);

    }

    @Override
    public void gotoMemberCardRecharge(Bundle bundle) {

        // 跳转到充值的页面，等待充值结果
        Intent intent = new Intent();
        intent.setClass(this,MemberCardRecharegeActivity.class);

        intent.putExtras(bundle);

        // Started for a result so that a successful recharge can refresh the balance shown here.
        startActivityForResult(intent,rechargeRequestCode);
    }

    @Override
    public void gotoMemberCardRecord(Bundle bundle) {

        // 跳转到充值消费记录
        Intent intent = new Intent();
        intent.setClass(this,MemberCardRecordActivity.class);

        intent.putExtras(bundle);

        // A plain startActivity: nothing from the record screen comes back to this one.
        startActivity(intent);
    }


    @Override
    public void unBinding() {

        // Shows the shared loading dialog while unbinding; unBindSuccess and unBindFail both
        // dismiss it.
        DialogHelper.getInstance().showLoading(this,getString(R.string.unbinding),false,false);
    }

    @Override
    public void unBindSuccess() {

        DialogHelper.getInstance().dismissLoading();

        CommonUtils.getInstance().showToast(this,getText(R.string.un_bind_success).toString());

        // Finishing closes the detail of a card that is no longer bound.
        finish();
    }

    @Override
    public void unBindFail(String ErrorMessage) {

        // On failure the activity stays open, so the user can try again from the unbind row.
        DialogHelper.getInstance().dismissLoading();

        CommonUtils.getInstance().showToast(this,getText(R.string.un_bind_fail).toString());
    }


    @Override
    public void showCantRecharge() {

        // Disabled and relabelled. No code in this class enables it again, so the recharge handler
        // can no longer fire from this button.
        rechargeBt.setEnabled(false);
        rechargeBt.setText(getString(R.string.can_not_recharge));
    }

    @Override
    public void loadMemberCardFail(String message) {

        DialogHelper.getInstance().dismissLoading();

        // A null message falls back to the default load failure text; any other message, even an
        // empty one, is shown as it is. Each failure builds a new dialog, and loadFailDialog keeps
        // only the latest one.
        if (message == null) {
            loadFailDialog = DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.load_member_card_list_fail), getString(R.string.retry), getString(R.string.cancel), loadFailListener);
        } else {

            loadFailDialog = DialogHelper.getInstance().showSwitchDialog(this, message, getString(R.string.retry), getString(R.string.cancel), loadFailListener);
        }
        loadFailDialog.show();
    }

    @Override
    public void loadingMemberCard() {

        DialogHelper.getInstance().showLoading(this, getText(R.string.loading_member_card).toString(), false);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // The bundle the presenter builds from outState is the one handed to super to receive the
        // view state.
        Bundle bundle = presenter.buildDetailBundle(outState);

        super.onSaveInstanceState(bundle);

    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are acted on; for any other result, super.onActivityResult is not
        // called either.
        if (resultCode == Activity.RESULT_OK) {
            //充值成功
            if (requestCode == rechargeRequestCode) {

                // A successful recharge reloads the card, so the balance and points shown are
                // current.
                presenter.reloadCard();
            } else if (requestCode == passwordRequestCode) {
                // the card with its new password
                initPresenter(null, data);
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {

        // The shared loading dialog and both of this screen's own dialogs are dismissed so none
        // outlives the window. Either own dialog may still be null if it was never shown.
        DialogHelper.getInstance().dismissLoading();

        if (unbindDialog!=null) {
            unbindDialog.dismiss();
        }

        if (loadFailDialog!=null) {
            loadFailDialog.dismiss();
        }

        super.onDestroy();
    }
}
