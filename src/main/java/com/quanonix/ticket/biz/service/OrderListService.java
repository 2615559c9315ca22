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
 * Go by the request type, not the method name. performOrderUpdate sends a
 * RefundOrderRequestBuilder, performOrderAction a CancelOrderRequestMo, and performOrderChange a
 * ModifyPasswordRequestMo.
 */
public abstract class OrderListService extends ShawshankService {


    //提交退款订单
    public abstract void performOrderUpdate(int shawshankId, RefundOrderRequestBuilder refundOrderRequestBuilder, ShawshankCallback2<BaseMo> presenter);

    //提交取消订单
    public abstract void performOrderAction(int shawshankId, CancelOrderRequestMo cancelRequest, ShawshankCallback2<BaseMo> presenter);

    //查询订单结果
    public abstract void performOrderChange(int shawshankId, ModifyPasswordRequestMo changeRequest, ShawshankCallback2<BaseMo> presenter);

    //查询订单列表
    public abstract void getOrderList(int shawshankId, ShawshankCallback2<OrderListMo> presenter);

    //查询单个订单
    public abstract void getOrder(int shawshankId, String cinemaLinkId, String orderId, ShawshankCallback2<OrderMo> presenter);

    //查询过滤后的订单列表
    public abstract void getFilteredOrderList(int shawshankId, boolean isFiltered, ShawshankCallback2<OrderListMo> presenter);


}
