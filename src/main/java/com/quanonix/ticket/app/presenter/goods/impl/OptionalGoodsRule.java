package com.quanonix.ticket.app.presenter.goods.impl;

import com.quanonix.ticket.app.presenter.goods.GoodsOptionRule;

/**
 * 卖品可选规则的实现
 *
 */
public class OptionalGoodsRule implements GoodsOptionRule {
}
