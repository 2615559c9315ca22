package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * desc:预制实体卡详情接口
 * <p/>
 * <p/>
 * 预制实体卡自助激活是用户收到一张实体会员卡卡面和卡号，首先登录以后进行添加实体
 * 卡，然后在会员卡页面进行预制实体卡激活操作。
 */
public class MemberCardPreFabricatedDetailMo extends BaseMo implements Serializable {

    /**
     * Y表示已激活，N表示未激活
     */
    public String cardStatus;

    /**
     * 预制实体会员卡绑定的影院id
     */
    public String cardCinemaLinkId;

    /**
     * 实体卡卡号
     */
    public String cardNumber;

    /**
     * 可以加收手续费
     */
    public String chargeFlg;

    /**
     *商品优惠
     */
    public String goodsDiscount;

    /**
     * 折扣描述
     */
    public String description;

    /**
     * 卡等级
     */
    public String gradeType;

    /**
     * 影票折扣(字符串）
     * <p/>
     * 经过折扣后的价格 * 当前优惠 = 影票最终的优惠
     */
    public String optimalDiscount;

    /**
     * 积分抵扣
     */
    public String pointDiscount;

    /**
     * 会员卡等级id
     */
    public String gradeId;

    /**
     * 消费次数
     */
    public Integer consumeTimes;

    /**
     * 会员卡升降级政策类型 1-升级；2-降级；0-无
     */
    public String upgradePolicyCd;

    /**
     * 积分换兑策略ID
     * 1)	积分支付 ——不仅参加促销前剥离，同时参加促销后剥离  (A1)
     * 2)	积分支付 ——仅参加促销前剥离                    (A2)
     * 3)	积分支付 ——仅参加促销后剥离                   (A3)
     * 4)	积分支付 ——所有支付金额均可积分抵扣              (A4)
     */
    public String usePolicyId;

    /**
     * desc:会员卡卡有效期
     */
    public String validDate;

    /**
     * desc:会员卡满减金额
     */
    public String minInAmt;

    /**
     * desc:预制实体卡关联的影院名称
     */
    public String cardCinemaName;

    /**
     * desc:预制卡所属影院logo
     */
    public String cardCinemaLogo;

    /**
     * 影院名字
     */
    public String cinemaName;


    /**
     * desc:预制实体卡费用
     */
    public String cardCost;

    /**
     * 0: 创建, 1: 已激活
     */
    public int status;

    /**
     * 会员费
     */
    public String membershipFee;
}
