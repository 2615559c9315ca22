/*
 * Wraps a pay tool model for the pay screen and, for member cards, also carries the card model and
 * its balance description. PayToolListVo builds each card entry by creating a PayToolMo with
 * platform type CARD and then calling setMemberCardMo. Third-party tools use only the constructor,
 * so their card model and balance stay null. The string constants name platform type codes; CARD
 * is the one PayToolListVo assigns.
 */
package com.quanonix.ticket.app.presenter.vModel;

import android.app.Activity;

import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.biz.model.PayToolMo;

import java.io.Serializable;

/**
 * 支付工具.
 * 
 */
public class PayToolVo implements Serializable {
	public static final String COUPON_VOUCHER="COUPON_VOUCHER";
	public static final String CARD = "CARD";
	public static final String ALIPAY = "ALIPAY";
	public static final String WEIXIN = "WEIXIN";
	public static final String XFB = "XFB";
    public static final String ACTIVITYALLCARD="ACTIVITYALLCARD";
    	
    /**
     * 所有其他付费方式类型.即非卡,非优惠券的支付工具类型
     */
    public static final String ALLOTHER="ALLOTHER";

	// 支付工具.
	private PayToolMo payToolMo;

	private MemberCardMo memberCardMo;

	/**
	 * Set only through setTotal; nothing in this class derives it.
	 */
	private String total;

	/**
	 * Public, and written by setMemberCardMo with display text from MemberCardHelper rather than a
	 * number.
	 */
	public String balance;

	public PayToolVo(PayToolMo payToolMo) {
		this.payToolMo = payToolMo;
	}

	// 支付工具名称.
	public String getPayToolName() {
		return payToolMo.payToolName;
	}

	// 支付工具id.
	public String getPayToolId() {
		return payToolMo.payToolId;
	}

	// 支付工具类型.
	public String getPayToolPlatformType() {
		return payToolMo.payToolPlatformType;
	}

	public MemberCardMo getMemberCardMo() {
		return memberCardMo;
	}

	/**
	 * memberCardMo must be non-null. Besides storing it, this writes the card description into the
	 * wrapped PayToolMo's payToolName, which every holder of that PayToolMo will see.
	 */
	public void setMemberCardMo(Activity activity, MemberCardMo memberCardMo) {
		this.memberCardMo = memberCardMo;
		this.balance = MemberCardHelper.getInstance().getPayDescription(activity, memberCardMo.balance, memberCardMo.consumeTm, memberCardMo.pointDiscount,
				MemberCardHelper.getInstance().getPayTypeForCard(memberCardMo));
		// 卡名
		this.payToolMo.payToolName = memberCardMo.description;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
