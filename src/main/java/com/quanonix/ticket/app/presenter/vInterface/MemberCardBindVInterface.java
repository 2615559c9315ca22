/*
 * Contract for binding an existing membership card. The presenter shows or hides the ID card,
 * mobile and member-name fields by flag, and asks for each missing one through its own need
 * method. The card number and password checks have dedicated callbacks, and binding reports
 * progress, success or a failure message. getGoToApplyIntentBase and showApplyLayout link to the
 * application screen.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MemberCardBindVInterface extends MvpView {

    /** 加载影院 **/
    void loadingCinema();

    /** 会员卡号不能为空 **/
    void memberCardNumIsEmpty();

    /** 密码不能为空 **/
    void passIsEmpty();

    /** 密码过于简单 **/
    void passIsSimple();

    /** 显示申请卡布局 **/
    void showApplyLayout(boolean flage);

    /** 展示加载影院失败 **/
    void loadingCinemaFail(String message);

    /** 绑卡中 **/
    void binding();

    /** 绑卡成功 **/
    void bindSuccess();

    /** 绑卡失败 **/
    void bindFail(String message);

    /** 影院数据为空 **/
    void noCinemaData();

    /** 获得数据 **/
    void obtainCinema(Bundle bundle);

    /** 选择影院后更新状态 **/
    void selectCienma(String cinemaName);

    /** 选择城市后更新状态 **/
    void selectLocation(String locationName);

    /** 获得跳转到申请的intent **/
    Intent getGoToApplyIntentBase();

    /** 跳转选择城市界面 **/
    void gotoSelectCity();

    /** 获得当前activity **/
    Activity getActivity();

    /** 是否显示身份证 **/
    void showIdCard(boolean isShow);

    /** 是否显示Mobile **/
    void showMobile(boolean isShow);

    /** 是否显示会员姓名 **/
    void showMemberName(boolean isShow);

    /** 需要输入身份证号 **/
    void needIdCarNum();

    /** 需要输入电话 **/
    void needPhone();

    /** 需要真实姓名 **/
    void needMemberName();
}
