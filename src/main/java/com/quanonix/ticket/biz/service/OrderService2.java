/*
 * Declares the order calls that OrderServiceImpl2 implements: ticket and goods order creation with
 * an Activity and payTitle, payment info, coupon pulling and release(). Every call takes a
 * shawshankId and hands its result to a ShawshankCallback2 presenter instead of returning it.
 */
package com.quanonix.ticket.biz.service;

import android.app.Activity;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.CouponMo;
import com.quanonix.ticket.biz.model.OrderResultMo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.biz.requestMo.GetCouponRequestMo;
import com.quanonix.ticket.biz.requestMo.GetPayInfoRequestMo;
import com.quanonix.ticket.biz.requestMo.GoodsOrderRequestBuilder;
import com.quanonix.ticket.biz.requestMo.TicketOrderRequestBuilder;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public abstract class OrderService2 extends ShawshankService {


    /**
     * 下订单,选票接口
     */
    public abstract void createTicketOrder(int shawshankId, Activity ctx, TicketOrderRequestBuilder ticketOrderBuilder, String payTitle, ShawshankCallback2<OrderResultMo> presenter);

    /**
     * 下订单,订商品接口
     */
    public abstract void createGoodsOrder(int shawshankId, Activity ctx, GoodsOrderRequestBuilder goodsOrderBuilder, final String payTitle, ShawshankCallback2<OrderResultMo> presenter);

    /**
     * 下单接口
     */
    public abstract void getPayInfo(int shawshankId, GetPayInfoRequestMo orderRequest, ShawshankCallback2<PayInfoMo> presenter);

    //主动拉取红包
    public abstract void getCoupon(int shawshankId, GetCouponRequestMo couponRequest, ShawshankCallback2<CouponMo> presenter);


    /**
     * Abstract here, so each subclass decides what release does, and OrderServiceImpl2 forwards it
     * to ActivityResultCallback.release().
     */
    public abstract void release();
}
