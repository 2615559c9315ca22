/*
 * Contract for the page after a recharge: a status query in progress, a failure with a refund
 * flag, or the updated MemberCardVo.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;

public interface MemberCardRechargeSucessMVPInterface extends MvpView {

    void qryRecharging();

    void qryRechargeFail(String msg, boolean isRefund);

    /** 获得参数 **/
    void receiveRechargeSuccessMessage(MemberCardVo cardVo);

    /** 获得对应的Activity **/
    Activity getContext();

}
