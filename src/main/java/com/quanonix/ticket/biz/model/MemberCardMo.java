package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Most string fields start as "" rather than null, so a partly filled card reads without null
 * checks. upgradePolicyCd, optimalDiscountMessage and payTools have no default and stay null until
 * set. consumeTm starts at 0. pointDiscount starts at -1, which marks an unset value apart from a
 * real zero discount. All amounts, counts and dates other than these two ints are kept as strings.
 */
public class MemberCardMo extends BaseMo implements Serializable {

    /**
     * 会员卡绑定的影院id
     */
    public String cinemaLinkId = "";

    /**
     * 会员卡绑定的影院名称
     */
    public String cinemaName = "";

    /**
     * 会员卡绑定影院图片
     */
    public String cinemaLogo = "";

    /**
     * 会员卡折扣
     */
    public String cardDiscount = "";

    /**
     * 会员卡用户名
     */
    public String cardUserName = "";

    /**
     * 帐号登录卡号
     */
    public String cardNumber = "";

    /**
     * 会员卡等级
     */
    public String gradeId = "";

    /**
     * 会员卡说明
     */
    public String description = "";

    /**
     * 会员卡状态
     */
    public String cardStatus = "";

    /**
     * 手续费收取标志
     */
    public String chargeFlg = "";

    /**
     * 影票折扣(字符串）
     * <p>
     * 经过折扣后的价格 * 当前优惠 = 影票最终的优惠
     */
    public String optimalDiscount = "";

    /**
     * 会员卡开卡类型
     */
    public String gradeType = "";

    /**
     * 用户在该影院下消费的订单次数
     */
    public int consumeTm = 0;

    /**
     * 满减金额
     */
    public String minInAmt = "";

    /**
     * 账户余额
     */
    public String balance = "";

    /**
     * 充值次数
     */
    public String rechargeTm = "";

    /**
     * 可用时间
     */
    public String availableTime = "";

    /**
     * 累积积分
     */
    public String accumulationPoints = "";

    /**
     * 消费积分
     */
    public String consumePoints = "";

    /**
     * 会员卡升降级政策类型 1-升级；2-降级；0-无
     */
    public String upgradePolicyCd;

    /**
     * 卡升降级优惠信息
     */
    public String optimalDiscountMessage;

    /**
     * 支付手段
     */
    public List<PayToolMo> payTools;

    /**
     * 积分换兑策略ID
     * 1)	积分支付 ——不仅参加促销前剥离，同时参加促销后剥离  (A1)
     * 2)	积分支付 ——仅参加促销前剥离                    (A2)
     * 3)	积分支付 ——仅参加促销后剥离                   (A3)
     * 4)	积分支付 ——所有支付金额均可积分抵扣              (A4)
     */
    public String usePolicyId = "";

    /**
     * 卡有效期
     */
    public String validDate = "";

    /**
     * 会员卡联系地址
     */
    public String address = "";

    /**
     * 会员卡 出生日期
     */
    public String birthday = "";

    /**
     * 会员卡绑定邮箱
     */
    public String email = "";

    /**
     * 绑定卡手机号
     */
    public String cardMobile = "";

    /**
     * 绑定卡 卡id
     */
    public String idCard = "";

    /**
     * 预制实体卡所关联的影院cinemaLinkId
     */
    public String preFabricatedCinema = "";

    /**
     * 不加商品会员卡优惠
     */
    public int pointDiscount = -1;

    /**
     * 此会员卡的id
     */
    public String cardUserId = "";
}
