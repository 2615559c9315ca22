/*
 * Contract for a goods selection step: whether goods are required, how a chosen list is judged
 * into a result map, which codes the next and skip actions report, the texts to show, and whether
 * a summary and payment are allowed.
 */
package com.quanonix.ticket.app.presenter.goods;

import com.quanonix.ticket.app.presenter.vModel.GoodVo;

import java.util.HashMap;
import java.util.List;

/**
 * 卖品选择的策略接口
 */
public interface GoodsPolicy {

    /**
     * Keys of the map from buildNextParams: the first holds a Boolean, the second a tip text.
     */
    String KEY_CAN_GO_TO_NEXT = "canGoToNext";
    String KEY_NEXT_TIP_MESSAGE = "canNotGoToNextTip";
    /**
     * Next codes in the shown policies are 201 and 202; skip codes are 301 and 302.
     */
    int CODE_NEED_GOODS = 201;
    int CODE_NO_GOODS_NEEDED = 202;
    int CODE_ENTER_PAY = 301;
    int CODE_SKIP = 302;

    boolean isGoodsRequired();

    boolean isGoodsOptional();

    /**
     * <pre>对于当前策略，检查“下一步”是否可以进行</pre>
     * @param goodsList 已选的卖品
     * @return 是否可以进行下一步，不能进行时附带提示
     */
    HashMap<String, Object> buildNextParams(List<GoodVo> goodsList);

    /**
     * <pre>获取“下一步”的code</pre>
     * @return code
     */
    int getNextCode();

    /**
     * <pre>获取"跳过"的code</pre>
     * @return code
     */
    int getSkipCode();

    /**
     * 获取按钮文案
     *
     * @return String
     */
    String getButtonText();

    /**
     * 获取提示文案
     *
     * @return String
     */
    String getHintText();


    boolean isSummaryVisible();

    boolean isPayAllowed();
}
