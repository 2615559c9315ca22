/*
 * Policy where goods are optional: buildNextParams always allows the next step and never adds a
 * tip, whatever list it is given. It reports next code 202 and skip code 301, shows the summary
 * and allows payment.
 */
package com.quanonix.ticket.app.presenter.goods.impl;

import com.quanonix.ticket.app.presenter.goods.GoodsPolicy;
import com.quanonix.ticket.app.presenter.vModel.GoodVo;

import java.util.HashMap;
import java.util.List;

/**
 * 可以不选卖品的策略
 * <pre>提示文案为“不需要卖品”，总是可以进行下一步</pre>
 *
 */
public class NoGoodsNeededPolicy implements GoodsPolicy {

    @Override
    public boolean isGoodsRequired() {
        return false;
    }

    @Override
    public boolean isGoodsOptional() {
        return true;
    }

    @Override
    public HashMap<String, Object> buildNextParams(List<GoodVo> goodsList) {
        HashMap<String,Object> params = new HashMap<>();
        // The goods list is ignored, so null or empty lists pass the same way.
        params.put(GoodsPolicy.KEY_CAN_GO_TO_NEXT, true);
        return params;
    }

    @Override public int getNextCode() {
        return GoodsPolicy.CODE_NO_GOODS_NEEDED;
    }

    @Override public int getSkipCode() {
        return GoodsPolicy.CODE_ENTER_PAY;
    }

    @Override public String getButtonText() {
        return "确定";
    }

    @Override public String getHintText() {
        return "不需要卖品";
    }

    @Override public boolean isSummaryVisible() {
        return true;
    }

    @Override public boolean isPayAllowed() {
        return true;
    }
}
