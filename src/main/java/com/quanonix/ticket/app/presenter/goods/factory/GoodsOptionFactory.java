/*
 * Builds a GoodsOptionRule by reflection from a fully qualified class name; optionalRuleName
 * supplies the name of OptionalGoodsRule for that argument.
 */
package com.quanonix.ticket.app.presenter.goods.factory;

import com.quanonix.ticket.app.presenter.goods.GoodsOptionRule;
import com.quanonix.ticket.app.presenter.goods.impl.OptionalGoodsRule;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ReflectUtil;

/**
 * <pre>按类名创建卖品可选规则</pre>
 *
 */
public class GoodsOptionFactory {
    public static final String optionalRuleName = OptionalGoodsRule.class.getName();

    /**
     * 创建GoodsOptionRule
     *
     * @param optionClassName 类名
     * @return 对应类的对象
     */
    public static GoodsOptionRule create(String optionClassName) {
        // An empty name throws IllegalArgumentException, whereas GoodsPolicyFactory returns null
        // in that case.
        if (CommonUtils.getInstance().isEmpty(optionClassName)) {
            throw new IllegalArgumentException("逻辑类名不能为空！");
        }
        // A class that is not a GoodsOptionRule makes this cast throw ClassCastException.
        return (GoodsOptionRule) ReflectUtil.getInstance().newInstance(optionClassName);
    }
}
