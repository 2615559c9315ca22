package com.quanonix.ticket.app.presenter.goods.impl;

import com.quanonix.ticket.app.presenter.goods.GoodsRule;

/**
 * 卖品选择规则的默认实现
 *
 */
public class DefaultGoodsRule implements GoodsRule {

}
