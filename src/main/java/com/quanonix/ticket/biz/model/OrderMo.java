/*
 * Serializable, BaseMo-based record of one order. It nests the ticket details as a TicketOrderMo,
 * the item lines as GoodMo entries and the payment as an OrderPayMo, next to pickup codes, phone
 * numbers and amounts kept as strings. Times are primitive longs, and expireIn starts at -1, so an
 * unset expiry differs from a real 0.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

public class OrderMo extends BaseMo implements Serializable {

    public String orderId;

    /**
     * 关联的是cinemaId
     */
    public String cinemaLinkId;

    public String cinemaName;

    public String orderStatus;

    /**
     * Unlike expireIn, createTime has no explicit default, so it reads 0 until it is set.
     */
    public long createTime;

    /**
     * 过期时间(7:退票申请完成  15: 已退票 4: 待支付)
     */
    public long expireIn = -1;

    /**
     * This is a primitive long, so it stays 0 until a refund time is assigned.
     */
    public long refundSuccessTime;

    /**
     * 订单类型
     * “BAD”表示不自动取票，
     * “TICKET”表示该订单是电影票，手机上自己选座，
     * “GOOD”表示该订单是小卖品订单，不需要选座，
     * “PACKAGE”表示该订单是套餐订单，手机上自己选座，
     * “GOOD_TAKEAWAY”表示该订单是小卖品外卖订单
     */
    public String orderType;

    /**
     * 总价
     */
    public String totalAmount;

    /**
     * 电影票总价
     */
    public String ticketPrice;

    /**
     * 小卖品总价
     */
    public String goodsPrice;

    /**
     * 是否退款标识
     */
    public String refundFlag;

    /**
     * 是否过了退款时间
     * NOT_IN_TIME : 筹划退款还未到时间
     * IN_TIME_NOT_REFUND :该订单存在已发货的商品订单,你可以联系电影院申请退款
     * IN_TIME_CAN_REFUND:正常退款
     */
    public String notice;

    /**
     * The item lines reuse GoodMo, the same type that GoodsMo lists, so one item shape serves both
     * goods browsing and orders.
     */
    public List<GoodMo> goodsInfos;

    public TicketOrderMo ticketInfo;

    /**
     * The payment details nest here as an OrderPayMo, whose card discount starts at -1.
     */
    public OrderPayMo payInfo;

    /**
     * 取票码
     */
    public String pickUpCode;

    /**
     * 取票密码
     */
    public String pickUpPass;

    /**
     * 取票号
     */
    public String confirmationId;

    /**
     * 影院电话
     */
    public String cinemaPhoneNumber;

    /**
     * 退票服务电话
     */
    public String servicePhone;

    /**
     * 电影院地址
     */
    public String cinemaAddress;

    public String mobile;

    /**
     * 订单CODE
     */
    public String orderCode;
}
