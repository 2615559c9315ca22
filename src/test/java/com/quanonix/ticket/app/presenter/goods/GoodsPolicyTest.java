/*
 * Builds the goods screen's two policies through GoodsPolicyFactory from the class names it
 * publishes, and checks what each one returns for an empty and a non-empty choice and which codes
 * it reports. It also checks how the policy factory and the rule factory handle a missing class
 * name, and that GoodsCountComparator sorts by chosen count.
 */
package com.quanonix.ticket.app.presenter.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quanonix.ticket.app.presenter.goods.factory.GoodsPolicyFactory;
import com.quanonix.ticket.app.presenter.goods.factory.GoodsRuleFactory;
import com.quanonix.ticket.app.presenter.goods.impl.GoodsCountComparator;
import com.quanonix.ticket.app.presenter.vModel.GoodVo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The goods screen's two policies, as the factory builds them by class name, and the count order.
 */
public class GoodsPolicyTest {

    /**
     * Makes a goods item from null with only its chosen count set; the policies and the comparator
     * are driven here by that count alone.
     */
    private static GoodVo good(int count) {
        GoodVo good = new GoodVo(null);
        good.setSelectCount(count);
        return good;
    }

    @Test
    public void theGoodsOnlyPolicyBlocksNextUntilSomethingIsChosenThenOpensGoodsPay() {
        GoodsPolicy policy = new GoodsPolicyFactory().create(GoodsPolicyFactory.goodsPolicyName);

        // With nothing chosen, the goods-only policy refuses the next step and supplies a tip.
        // Once an item has count 1, it allows the step and leaves the tip key out entirely rather
        // than setting it to empty.
        Map<String, Object> empty = policy.buildNextParams(new ArrayList<GoodVo>());
        assertEquals(false, empty.get(GoodsPolicy.KEY_CAN_GO_TO_NEXT));
        assertNotNull(empty.get(GoodsPolicy.KEY_NEXT_TIP_MESSAGE));

        Map<String, Object> chosen = policy.buildNextParams(Arrays.asList(good(1)));
        assertEquals(true, chosen.get(GoodsPolicy.KEY_CAN_GO_TO_NEXT));
        assertFalse(chosen.containsKey(GoodsPolicy.KEY_NEXT_TIP_MESSAGE));
        assertEquals(201, policy.getNextCode());
        assertEquals(302, policy.getSkipCode());
        assertTrue(policy.isGoodsRequired());
    }

    @Test
    public void theSeatFlowPolicyNeverBlocksAndOpensTheTicketPay() {
        GoodsPolicy policy = new GoodsPolicyFactory().create(GoodsPolicyFactory.noGoodsPolicyName);

        assertEquals(true, policy.buildNextParams(new ArrayList<GoodVo>()).get(GoodsPolicy.KEY_CAN_GO_TO_NEXT));
        assertEquals(202, policy.getNextCode());
        assertEquals(301, policy.getSkipCode());
        assertTrue(policy.isPayAllowed());
    }

    @Test
    public void anEmptyClassNameGivesNoPolicyButNoRuleAtAll() {
        // The two factories treat a bad name differently. The policy factory returns null for an
        // empty name, while GoodsRuleFactory.create throws IllegalArgumentException for null, so
        // its result can't be tested for null instead.
        assertNull(new GoodsPolicyFactory().create(""));
        try {
            GoodsRuleFactory.create(null);
            throw new AssertionError("no rule without a class name");
        } catch (IllegalArgumentException expected) {
            // the rule factory refuses
        }
    }

    @Test
    public void theMostChosenGoodsSortFirst() {
        // Counts 1, 3, 2 must come out as 3, 2, 1, so the comparator puts the highest count first.
        List<GoodVo> goods = Arrays.asList(good(1), good(3), good(2));
        Collections.sort(goods, new GoodsCountComparator());
        assertEquals(3, goods.get(0).getSelectCount());
        assertEquals(2, goods.get(1).getSelectCount());
        assertEquals(1, goods.get(2).getSelectCount());
    }
}
