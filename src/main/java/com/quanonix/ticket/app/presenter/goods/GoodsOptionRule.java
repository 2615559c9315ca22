package com.quanonix.ticket.app.presenter.goods;

/**
 * 卖品选择的可选规则接口
 */
public interface GoodsOptionRule {
}
