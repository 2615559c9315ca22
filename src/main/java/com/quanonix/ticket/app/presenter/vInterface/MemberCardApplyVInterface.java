/*
 * Contract for the membership-card application form. Cinemas and card grades each have loading,
 * failure and empty callbacks and arrive in a Bundle. The prefabricated card detail has loading
 * and failure callbacks and arrives as a MemberCardDetailVo. Each required field and each password
 * rule has its own validation callback, and goToApplyConfirm carries the result forward.
 * getActivity and getGoToMemberBindIntent let the presenter reach the host screen and the binding
 * screen, which showBindLayout swaps in.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.MemberCardDetailVo;

public interface MemberCardApplyVInterface extends MvpView {

    /** 加载影院 **/
    void loadingCinema();

    /** 加载会员卡等级数据 **/
    void loadingGrades();

    /** 加载会员卡预制详情 **/
    void loadingCardPreFabricatedDetail();

    /** 会员姓名不能为空 **/
    void memberNameIsNull();

    /** 手机号码不能为空 **/
    void phoneNumIsNull();

    /** 选择城市不能为空 **/
    void selectCityIsNull();

    /** 选择影院不能为空 **/
    void selectCinemaIsNull();

    /** 会员卡等级信息不能为空 **/
    void memberCardGradeInfoIsNull();

    /** 身份证号不能为空 **/
    void idCardIsNull();

    /** 会员卡等级不能为空 **/
    void memberCardGradeIsNull();

    /** 显示与绑定卡屏幕切换 **/
    void showBindLayout(boolean flage);

    /** 跳转申请确认界面 **/
    void goToApplyConfirm(Bundle bundle);

    /** 展示加载影院失败 **/
    void loadingCinemaFail(String message);

    /** 等级数据为空 **/
    void noGradesDate();

    /** 影院数据为空 **/
    void noCinemaData();

    /** 加载等级数据失败 **/
    void loadingGradesFail(String message);

    /** 加载会员卡预制详情失败 **/
    void loadingCardPreFabricatedDetailFail(String message);

    /** 获得会员卡预制详情 **/
    void obtainMemberCardPreFabrivateDetail(MemberCardDetailVo memberCardDetailVo);

    /** 选择影院后更新状态 **/
    void selectCienma(String cinemaName);

    /** 选择城市后更新状态 **/
    void selectLocation(String locationName);

    /** 选择等级后更新状态 **/
    void selectType(String typeName);

    /** 密码不能为空 **/
    void passIsEmpty();

    /** 密码过于简单 **/
    void passIsSimple();

    /** 两次密码不一致 **/
    void passIsNotSame();

    /** 获得影院数据 **/
    void obtainCinema(Bundle bundle);

    /** 获得卡等级数据 **/
    void obtainGrades(Bundle bundle);

    /** 获得当前activity **/
    Activity getActivity();

    /** 跳转选择城市界面 **/
    void gotoSelectCity();

    /** 获得跳转到绑卡的intent **/
    Intent getGoToMemberBindIntent();

}
