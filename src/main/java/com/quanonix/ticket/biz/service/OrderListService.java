package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.model.OrderListMo;
import com.quanonix.ticket.biz.model.OrderMo;
import com.quanonix.ticket.biz.requestMo.CancelOrderRequestMo;
import com.quanonix.ticket.biz.requestMo.ModifyPasswordRequestMo;
import com.quanonix.ticket.biz.requestMo.RefundOrderRequestBuilder;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * The account's orders: the unpaid and the paid list, one order's detail, its refund and its cancel.
 * changePassword sends the account's password change.
 */
public abstract class OrderListService extends ShawshankService {


    //提交退款订单
    public abstract void refundOrder(int shawshankId, RefundOrderRequestBuilder refundOrderRequestBuilder, ShawshankCallback2<BaseMo> presenter);

    //提交取消订单
    public abstract void cancelOrder(int shawshankId, CancelOrderRequestMo cancelRequest, ShawshankCallback2<BaseMo> presenter);

    //个人信息密码修改
    public abstract void changePassword(int shawshankId, ModifyPasswordRequestMo changeRequest, ShawshankCallback2<BaseMo> presenter);

    //查询订单列表
    public abstract void getUnpaidOrderList(int shawshankId, ShawshankCallback2<OrderListMo> presenter);

    //查询单个订单
    public abstract void getOrder(int shawshankId, String orderId, String orderType, ShawshankCallback2<OrderMo> presenter);

    //查询过滤后的订单列表
    public abstract void getPaidOrderList(int shawshankId, boolean isCache, ShawshankCallback2<OrderListMo> presenter);


}
