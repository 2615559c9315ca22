/*
 * Builds a GoodsRule by reflection from a class name; ruleClassName holds the name of
 * DefaultGoodsRule.
 */
package com.quanonix.ticket.app.presenter.goods.factory;

import com.quanonix.ticket.app.presenter.goods.GoodsRule;
import com.quanonix.ticket.app.presenter.goods.impl.DefaultGoodsRule;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ReflectUtil;

/**
 * <pre>按类名创建卖品选择规则</pre>
 *
 */
public class GoodsRuleFactory {
    public static final String ruleClassName = DefaultGoodsRule.class.getName();
    /**
     * 创建GoodsRule
     *
     * @param ruleClassName 类名
     * @return 对应类的对象
     */
    public static GoodsRule create(String ruleClassName) {
        // An empty name throws IllegalArgumentException rather than returning null.
        if (CommonUtils.getInstance().isEmpty(ruleClassName)) {
            throw new IllegalArgumentException("逻辑类名不能为空！");
        }
        // The cast throws ClassCastException when the class is not a GoodsRule.
        return (GoodsRule) ReflectUtil.getInstance().newInstance(ruleClassName);
    }
}
