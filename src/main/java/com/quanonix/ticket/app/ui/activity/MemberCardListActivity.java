/*
 * Lists the user's member cards and leads to the card detail, apply and bind screens through a
 * MemberCardListPresenter, which reports back through the MemberCardListMVPInterface methods.
 * onCreate sets up the header, the item click listener and a footer holding an apply-more button,
 * then attaches the presenter. onResume asks the presenter to load the cards each time the screen
 * comes into view. A load ends in the card list, an empty panel with the apply button, or an error
 * panel with a refresh button. A tapped card goes to the presenter; the password dialog opened by
 * popupInputPassWindow sends its answer back through onPasswordConfirm, and loadMemberCardSuccess
 * starts the detail screen with the intent the presenter builds.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.MemberCardListPresenter;
import com.quanonix.ticket.app.presenter.confirmorder.MemberCardListPresenterImpl;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardListMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.app.ui.adapter.MemberCardListAdapter;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.app.ui.widget.dialog.PasswordCallback;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.List;

public class MemberCardListActivity extends TicketBaseActivity implements MemberCardListMVPInterface,PasswordCallback {

    /**
     * 会员卡列表的Presenter
     */
    MemberCardListPresenter presenter;

    /**
     * 会员卡列表
     */
    @Bind(R.id.amcl_member_card_list)
    ListView amclMemberCardList;

    /**
     * 会员卡列表的适配器
     */
    MemberCardListAdapter adapter;

    //-----------------刷新布局

    /**
     * 刷新布局
     */
    @Bind(R.id.ifr_refresh_layout)
    LinearLayout refreshLayout;

    /**
     * 刷新按钮
     */
    @Bind(R.id.ifr_refresh_bt)
    Button refreshButton;

    /**
     * 错误信息提示
     */
    @Bind(R.id.ifr_error_message)
    TextView errorMessageTv;

    /**
     * 申请会员卡
     */
    @Bind(R.id.amcl_apply_bt)
    Button applyBt;

    /**
     * 头部标题的文字
     */
    @Bind(R.id.ihwrt_tv_name)
    TextView ihwrtTvName;

    /**
     * 头部右侧的绑定按钮
     */
    @Bind(R.id.ihwrt_right_tv)
    TextView ihwrtRightTv;

    /**
     * 输入密码的弹框
     */
    private Dialog inputPasswordDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_list);
        // Binding first gives the init methods their views. The footer is then added in
        // initFooterView before any adapter is set, which older ListView versions require; the
        // adapter is only set once cards arrive.
        ButterKnife.bind(this);
        initTitle();
        // 设置监听器
        initListeners();
        // 设置footer
        initFooterView();
        // 初始化presenter
        initPresenter(savedInstanceState, getIntent());

    }

    /**
     * 设置标题
     */
    private void initTitle() {

        ihwrtTvName.setText(getText(R.string.my_member_card));
        ihwrtRightTv.setText(getText(R.string.bind_card));
    }


    /**
     * 初始化监听器
     */
    private void initListeners(){

        amclMemberCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The footer row has no card behind it, so its item is not a MemberCardVo and the
                // tap is ignored. With no header views, the position passed on is also the card's
                // index, so the first card is position 0.
                Object item = parent.getItemAtPosition(position);
                // 底部布局没有对应的会员卡
                if (item instanceof MemberCardVo) {
                    presenter.onCardSelected(position);
                }
            }
        });

        // ListView滑动监听器
        amclMemberCardList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Both scroll callbacks are empty, so this listener has no effect.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * 初始化最底端的View
     */
    private void initFooterView(){

        // 申请的按钮
        Button applyMoreButton = new Button(this);

        // 按钮的父布局
        LinearLayout footerLayout = new LinearLayout(this);

        applyMoreButton.setBackgroundResource(R.drawable.bt_next_selector);

        applyMoreButton.setText(getString(R.string.apply_more_member_card));

        applyMoreButton.setTextSize(20F);

        applyMoreButton.setTextColor(this.getResources().getColor(R.color.white));

        // The button fills the width and is 45dp high, converted to pixels by dip2px for this
        // device.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getInstance().dip2px(45, this));

        applyMoreButton.setLayoutParams(lp);

        // Equal 4dp margins go left and right, with 5dp above and 16dp below. The footer itself
        // gets AbsListView.LayoutParams because ListView rows need that type, while the button
        // inside uses LinearLayout's.
        int margin = CommonUtils.getInstance().dip2px(4, this);

        // 设置它的父布局
        footerLayout.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        // 设置父布局的边距
        footerLayout.setPadding(margin, CommonUtils.getInstance().dip2px(5, this), margin, CommonUtils.getInstance().dip2px(16, this));
        // 添加按钮
        footerLayout.addView(applyMoreButton);

        // 设置点击事件
        applyMoreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same action as the apply button on the empty panel: the presenter supplies the
                // intent to start.
                startActivity(presenter.onApplyMoreMemberCardClick());
            }
        });

        // 将尾部添加到listview中
        amclMemberCardList.addFooterView(footerLayout);
    }


    /**
     * 申请会员卡
     */
    @OnClick(R.id.amcl_apply_bt)
    public void onClickApplyMemberCard(){

        startActivity(presenter.onApplyMoreMemberCardClick());
    }

    /**
     * 绑定会员卡
     */
    @OnClick(R.id.ihwrt_right_tv)
    public void onClickBindMemberCard(){

        startActivity(presenter.onBindMemberCardClick());
    }


    /**
     * 返回
     */
    @OnClick(R.id.ihwrt_bt_back)
    public void onClickBack(){

        finish();
    }

    /**
     * 重新加载数据
     */
    @OnClick(R.id.ifr_refresh_bt)
    public void onClickRefreshData(){

        // Retries the load after a failure; the result arrives through the same callbacks as the
        // load in onResume.
        presenter.loadCards();
    }


    /**
     * 初始化会员卡列表的presentr的管理类
     * @param savedInstanceState
     * @param intent
     */
    private void initPresenter(Bundle savedInstanceState, Intent intent){
        if (presenter == null) {
            presenter = new MemberCardListPresenterImpl();
        }
        presenter.attachListView(this, savedInstanceState, intent);
    }

    /**
     * Resume 回来之后，刷新列表
     */
    @Override
    public void onResume() {

        // Runs on every return to the screen, including right after onCreate, so the list is
        // fetched again after coming back from the detail, apply or bind screens.
        presenter.loadCards();

        super.onResume();
    }


    @Override
    protected void onDestroy() {

        // The presenter is detached before the dialogs are dismissed and the views go away.
        presenter.detachListView(false);

        DialogHelper.getInstance().dismissLoading();


        // A password dialog exists only after popupInputPassWindow; the last one opened is
        // dismissed so it does not outlive the window.
        if (inputPasswordDialog != null) {
            inputPasswordDialog.dismiss();
        }

        super.onDestroy();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // The bundle the presenter builds from outState is the one handed to super to receive the
        // view state.
        Bundle bundle = presenter.buildListBundle(outState);

        super.onSaveInstanceState(bundle);
    }


    //------------------MemberCardListMVPInterface--------------------------

    @Override
    public void loadingMemberCardList() {

        DialogHelper.getInstance().showLoading(this, getText(R.string.loading_member_card_list).toString(), false);
    }

    @Override
    public void loadMemberCardListSuccess(List<MemberCardVo> memberCardHomeVoList) {

        DialogHelper.getInstance().dismissLoading();

        // A successful load replaces any empty or error panel left from an earlier attempt with
        // the list.
        refreshLayout.setVisibility(View.GONE);

        amclMemberCardList.setVisibility(View.VISIBLE);

        showMemberCards(memberCardHomeVoList);
    }


    /**
     * 显示会员卡列表
     * @param memberCardHomeVoArrayList
     */
    private void showMemberCards(List<MemberCardVo> memberCardHomeVoArrayList){

        // 隐藏申请按钮
        applyBt.setVisibility(View.GONE);

        // 如果没有需要创建适配器
        if (adapter == null) {

            // 构造器适配器
            adapter = new MemberCardListAdapter(this, memberCardHomeVoArrayList);
            // The adapter is created and attached on the first successful load only. Later loads
            // put the new cards into the same adapter and notify it, and the apply button is
            // hidden in both cases.
            amclMemberCardList.setAdapter(adapter);
        }else {

            // 设置列表数据
            adapter.setCards(memberCardHomeVoArrayList);
            // 更新adapter
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadMemberCardListNodata() {

        DialogHelper.getInstance().dismissLoading();
        // 列表
        applyBt.setVisibility(View.VISIBLE);
        // The empty case shows the apply button and the no-card message. The refresh button is
        // made INVISIBLE rather than GONE, so it keeps its place in the panel.
        refreshLayout.setVisibility(View.VISIBLE);
        amclMemberCardList.setVisibility(View.GONE);
        // 刷新按钮
        refreshButton.setVisibility(View.INVISIBLE);
        // 列表的文案
        errorMessageTv.setText(getText(R.string.no_member_card));
    }

    /**
     * 显示加载会员卡列表失败
     * @param errorMessage
     */
    @Override
    public void loadMemberCardListFail(String errorMessage) {

        DialogHelper.getInstance().dismissLoading();
        // 列表
        applyBt.setVisibility(View.VISIBLE);
        // Same panel as the empty case, but the refresh button is visible so onClickRefreshData
        // can retry. A message that CommonUtils reports as empty falls back to the default failure
        // text.
        refreshLayout.setVisibility(View.VISIBLE);
        amclMemberCardList.setVisibility(View.GONE);
        // 刷新按钮
        refreshButton.setVisibility(View.VISIBLE);


        // 列表的文案
        if (!CommonUtils.getInstance().isEmpty(errorMessage)) {
            // 不为空则显示
            errorMessageTv.setText(errorMessage);
        }else {

            // 为空则显示默认
            errorMessageTv.setText(getText(R.string.load_member_card_list_fail));
        }

    }

    @Override
    public void loadingMemberCard() {


        // Shown while a single card loads after a tap; loadMemberCardSuccess or loadMemberCardFail
        // dismisses it.
        DialogHelper.getInstance().showLoading(this,getText(R.string.loading_member_card).toString(),false);

    }

    @Override
    public void loadMemberCardSuccess(MemberCardVo memberCardHomeVo) {

        DialogHelper.getInstance().dismissLoading();

        // The detail screen is started with the intent the presenter builds once the card has
        // loaded.
        startActivity(presenter.createCardDetailIntent());
    }

    @Override
    public void loadMemberCardFail(String message) {

        DialogHelper.getInstance().dismissLoading();

        // A non-empty message is toasted as given; otherwise the default load failure text is
        // used, and the user stays on the list.
        if (!CommonUtils.getInstance().isEmpty(message)) {
            CommonUtils.getInstance().showToast(this, message);
        } else {

            CommonUtils.getInstance().showToast(this, getText(R.string.load_member_card_fail).toString());
        }
    }

    


    @Override
    public void popupInputPassWindow(String monenyText) {

        // A new dialog is built on each call, with this activity as its callback, so confirm lands
        // in onPasswordConfirm. The money text is passed as given.
        inputPasswordDialog = DialogHelper.getInstance().showPasswordDialog(this, monenyText, this);
        inputPasswordDialog.show();
    }

    //-------------------被回调的activity的接口-----

    @Override
    public Intent getGotoMemberCardDetailIntent() {

        // These three intents only name the target screen; any extras are left to the caller.
        Intent intent = new Intent();
        intent.setClass(this, MemberCardDetailActivity.class);
        return intent;
    }

    @Override
    public Intent getGoToMemberCardApplyIntent() {

        Intent intent = new Intent();
        intent.setClass(this, MemberCardApplyActivity.class);
        return intent;
    }

    @Override
    public Intent getGoToMemberCardBindIntent() {

        Intent intent = new Intent();
        intent.setClass(this, MemberCardBindActivity.class);
        return intent;
    }

    @Override
    public void loginCancel() {

        // Leaves through the back handling of the base class.
        super.onBackPressed();
    }

    
    @Override
    public Activity getContext() {

        return this;
    }

    /**
     * 输入密码确定的回调方法
     * @param password 密码
     */
    @Override
    public void onPasswordConfirm(String password) {

        // The entered password goes straight to the presenter to load the card with it.
        presenter.loadCardWithPassword(password);
    }

    @Override
    public void onPasswordCancel() {
        // 什么也不用做

    }
}
