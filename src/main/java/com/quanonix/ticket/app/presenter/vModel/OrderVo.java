package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.GoodMo;
import com.quanonix.ticket.biz.model.OrderMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单. payInfo is null when the order has none.
 */
public class OrderVo extends BaseVo<OrderMo> implements Serializable {
    public OrderPayVo payInfo;

    public OrderVo(OrderMo mo) {
        super(mo);
        if (mo.payInfo != null) {
            payInfo = new OrderPayVo(mo.payInfo);
        }
    }

    public String getOrderId() {
        return mo.orderId;
    }

    public String getOrderType() {
        return mo.orderType;
    }

    public String getCinemaLinkId() {
        return mo.cinemaLinkId;
    }

    public String getCodes() {
        return mo.pickUpCode;
    }

    public String getCodesPassword() {
        return mo.pickUpPass;
    }

    public String getCinemaPhone() {
        return mo.cinemaPhoneNumber;
    }

    /**
     * The goods of the order, null ones skipped; never null.
     */
    public List<GoodVo> getGoodsList() {
        List<GoodVo> goods = new ArrayList<>();
        if (!CommonUtils.getInstance().isEmpty(mo.goodsInfos)) {
            for (GoodMo goodMo : mo.goodsInfos) {
                if (!CommonUtils.getInstance().isEmpty(goodMo)) {
                    goods.add(new GoodVo(goodMo));
                }
            }
        }
        return goods;
    }
}
