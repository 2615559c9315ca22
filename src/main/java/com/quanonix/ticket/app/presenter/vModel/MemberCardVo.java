/*
 * Presents a member card model to the UI. The constructor derives four values once: a lower-cased
 * grade type, a balance description from MemberCardHelper, a discount formatted by
 * NumberFormatter, and a PayToolListVo built from the card's pay tools. Most getters read the
 * model directly. rechargeMoney and password are held only here and change only through their
 * setters. The constants name codes for card grades, rule kinds, recharge flags and card states;
 * PayToolListVo compares RIGHTSCARD with a card model's gradeType as is.
 */
package com.quanonix.ticket.app.presenter.vModel;

import android.app.Activity;

import com.quanonix.ticket.app.presenter.helper.MemberCardHelper;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.biz.model.MemberCardMo;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡信息.
 * 
 * 
 */

public class MemberCardVo implements Serializable {

	/**
	 * 将要充值的金额.
	 */
	private String rechargeMoney = "";
	/**
	 * Card grade codes. getGradeType returns a lower-cased copy of the model's grade, while
	 * PayToolListVo compares RIGHTSCARD with the unconverted model value.
	 */
	public static final String GIFTCARD = "G";
	public static final String RIGHTSCARD = "A";
	public static final String COUNTCARD = "T";
	public static final String STORECARD = "V";
	// 计次
	public static final int COUNT = 401;
	// 积分规则
	public static final int POINT = 402;
	// 储值规则
	public static final int MONEY = 403;
	// 可充值
	public static final String CAN_RECHARGE = "C";
	// 不可充值（已注册）
	public static final String CATNT_RECHARGE = "B";
	// 未开卡
	public static final String NOTACTIVATE = "UA";
	// 开卡失败
	public static final String ACTIVATEFAIL = "AF";
	// 积分卡,计次卡
	public static final String POINTCARD = "pointsconsume";

	private MemberCardMo memberCardMo;
	/**
	 * Built from mo.payTools with the list constructor, so only its third-party tool list is
	 * filled, and getListPayToolVo returns that list.
	 */
	private PayToolListVo payToolListVo;
	/**
	 * 会员卡余额.
	 */
	private String balance;

	/**
	 * Empty string when the model has no grade type; otherwise its lower-cased value, so "V"
	 * becomes "v".
	 */
	private String gradeType = "";

	/**
	 * Holds the text returned by formatRateByTen for mo.optimalDiscount, not the raw model value.
	 */
	private String discount;

	/**
	 * Empty until setPassword is called; it is never read from the model.
	 */
	private String password = "";

	public List<PayToolVo> getListPayToolVo() {
		return payToolListVo.getListPayToolVo();
	}

	/**
	 * mo must be non-null, because its fields are read directly. The activity is used only while
	 * building the balance text and is not kept.
	 */
	public MemberCardVo(MemberCardMo mo, Activity activity) {
		this.memberCardMo = mo;
		// 会员类型处理为小写
		if (mo.gradeType != null) {
			this.gradeType = mo.gradeType.toLowerCase();
		}
		// The balance shown is a description built from the balance, consumeTm, the point discount
		// and the card's pay type, so getBalance does not return mo.balance.
		this.balance = MemberCardHelper.getInstance().getPayDescription(activity, mo.balance, mo.consumeTm, mo.pointDiscount,
				MemberCardHelper.getInstance().getPayTypeForCard(mo));
		this.discount = NumberFormatter.getInstance().formatRateByTen(mo.optimalDiscount);
		this.payToolListVo = new PayToolListVo(mo.payTools);

	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCardCinemaLinkId() {
		return memberCardMo.cinemaLinkId;

	}

	public String getCardCinemaLogo() {
		return memberCardMo.cinemaLogo;
	}

	public String getCardCinemaName() {
		return memberCardMo.cinemaName;
	}

	// 会员卡号.
	public String getCardNumber() {
		return memberCardMo.cardNumber;
	}

	public String getGradeId() {
		return memberCardMo.gradeId;
	}

	// 会员卡描述.
	public String getDecription() {
		return memberCardMo.description;
	}

	// 会员卡优惠消息.
	public String getOptimalDiscountMessage() {
		return memberCardMo.optimalDiscountMessage;
	}

	// 会员卡折扣.
	public String getDiscount() {
		return discount;
	}

	// 会员卡状态.
	public String getStatus() {
		return memberCardMo.cardStatus;
	}

	// 会员卡充值状态.
	public String getChargeFlg() {
		return memberCardMo.chargeFlg;
	}

	// 会员卡会员类型.
	public String getGradeType() {
		return gradeType;
	}

	// 会员卡使用政策.
	public String getUsePolicyId() {
		// Reads the model's upgradePolicyCd.
		return memberCardMo.upgradePolicyCd;
	}

	// 会员卡有效期.
	public String getValidate() {
		return memberCardMo.validDate;
	}

	// 最小充值金额.
	public String getMinInAmt() {
		return memberCardMo.minInAmt;
	}

	// 会员卡相关联的地址.
	public String getAddress() {
		return memberCardMo.address;
	}

	// 会员卡相关联的生日.
	public String getBirthday() {
		return memberCardMo.birthday;
	}

	// 会员卡相关联的邮箱.
	public String getEmail() {
		return memberCardMo.email;
	}

	// 会员卡相关联的手机号.
	public String getMobile() {
		return memberCardMo.cardMobile;
	}

	// 会员卡相关联的证件号.
	public String getIdCard() {
		return memberCardMo.idCard;
	}

	// 会员卡钱其它电影院卡的标识.
	public String getPreFabricatedCinema() {
		return memberCardMo.preFabricatedCinema;
	}

	// 会员卡余额.
	public String getBalance() {
		return balance;
	}

	// 上次消费时间.
	public int getConsumeTm() {
		return memberCardMo.consumeTm;
	}

	// 上次充值时间.
	public String getRechargeTm() {
		return memberCardMo.rechargeTm;
	}

	// 会员卡过期时间描述.
	public String getAvailableTime() {
		return memberCardMo.availableTime;
	}

	// 会员卡累计积分.
	public String getAccumulationIntegral() {
		return memberCardMo.accumulationPoints;
	}

	// 会员卡消费积分(可用积分).
	public String getConsumeIntegral() {
		return memberCardMo.consumePoints;
	}

	// 会员卡积持卡人姓名.
	public String getCardUserName() {
		return memberCardMo.cardUserName;
	}

	/**
	 * Held only in this object; it starts empty and changes only through setRechargeMoney.
	 */
	public String getRechargeMoney() {
		return rechargeMoney;
	}

	public void setRechargeMoney(String rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public int getPointDiscount() {
		return memberCardMo.pointDiscount;
	}

	public String getPassword() {
		return password;
	}

}
