/*
 * Policy that requires goods: the next step is blocked, with a tip, until at least one item is
 * chosen; it reports next code 201 and skip code 302, keeps the summary hidden and disallows
 * payment.
 */
package com.quanonix.ticket.app.presenter.goods.impl;

import com.quanonix.ticket.app.presenter.goods.GoodsPolicy;
import com.quanonix.ticket.app.presenter.vModel.GoodVo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 必须选择卖品的策略
 * <pre>未选择卖品时不能进行下一步</pre>
 *
 */
public class ConfirmGoodsPolicy implements GoodsPolicy {
    @Override
    public boolean isGoodsRequired() {
        return true;
    }

    @Override
    public boolean isGoodsOptional() {
        return false;
    }

    @Override
    public HashMap<String, Object> buildNextParams(List<GoodVo> goodsList) {
        HashMap<String,Object> params = new HashMap<>();
        // A non-empty list maps KEY_CAN_GO_TO_NEXT to true. An empty list maps it to false and
        // also adds the tip text, so only the blocked case carries a message.
        if (!CommonUtils.getInstance().isEmpty(goodsList)) {
            params.put(GoodsPolicy.KEY_CAN_GO_TO_NEXT, true);
        } else {
            params.put(GoodsPolicy.KEY_CAN_GO_TO_NEXT, false);
            params.put(GoodsPolicy.KEY_NEXT_TIP_MESSAGE, "请选择卖品!");
        }
        return params;
    }

    @Override public int getNextCode() {
        return GoodsPolicy.CODE_NEED_GOODS;
    }

    @Override public int getSkipCode() {
        return GoodsPolicy.CODE_SKIP;
    }

    @Override public String getButtonText() {
        return "确定";
    }

    /**
     * The hint text here is the same as the button text.
     */
    @Override public String getHintText() {
        return "确定";
    }

    @Override public boolean isSummaryVisible() {
        return false;
    }

    @Override public boolean isPayAllowed() {
        return false;
    }
}
