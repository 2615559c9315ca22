package com.quanonix.ticket.app.presenter.goods;

/**
 * 卖品选择的规则接口
 */
public interface GoodsRule {
}
