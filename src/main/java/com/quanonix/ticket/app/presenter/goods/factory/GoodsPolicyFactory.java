/*
 * Builds a GoodsPolicy by reflection from a class name; the two constants hold the names of the
 * two shown policies.
 */
package com.quanonix.ticket.app.presenter.goods.factory;

import com.quanonix.ticket.app.presenter.goods.GoodsPolicy;
import com.quanonix.ticket.app.presenter.goods.impl.ConfirmGoodsPolicy;
import com.quanonix.ticket.app.presenter.goods.impl.NoGoodsNeededPolicy;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ReflectUtil;

/**
 * <pre>按类名创建卖品选择策略</pre>
 *
 */
public class GoodsPolicyFactory {

    public static final String noGoodsPolicyName = NoGoodsNeededPolicy.class.getName();

    public static final String goodsPolicyName = ConfirmGoodsPolicy.class.getName();

    /**
     * 创建GoodsPolicy
     *
     * @param policyClassName 类名
     * @return 对应类的对象，类名为空时返回null
     */
    public GoodsPolicy create(String policyClassName) {
        if (CommonUtils.getInstance().isEmpty(policyClassName)) {
            return null;
        }
        // The named class must implement GoodsPolicy, or the cast throws ClassCastException.
        return (GoodsPolicy) ReflectUtil.getInstance().newInstance(policyClassName);
    }
}
