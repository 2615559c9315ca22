/*
 * Checks how MemberCardHelper picks a pay type from a card, from its view model or from a pay
 * tool; whether a card may pay a price; and how a balance reads for each pay type.
 */
package com.quanonix.ticket.app.presenter.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.biz.model.PayToolMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberCardHelperTest {
    private final MemberCardHelper helper = MemberCardHelper.getInstance();

    /**
     * Package-visible so PayDisplayUtilsTest can reuse it. It sets only the grade type, balance
     * and charge flag.
     */
    static MemberCardMo card(String gradeType, String balance, String chargeFlg) {
        MemberCardMo card = new MemberCardMo();
        card.gradeType = gradeType;
        card.balance = balance;
        card.chargeFlg = chargeFlg;
        return card;
    }

    @Test
    public void aPointsPolicyWinsOverACountGradeAndOtherCardsPayMoney() {
        // A "pointsconsume" upgrade policy turns the same grade-"T" card from 401 into 402, so the
        // policy is checked before the grade. A grade-"V" card gets 100.
        MemberCardMo points = card("T", "0", "C");
        points.upgradePolicyCd = "pointsconsume";
        assertEquals(402, helper.getPayTypeForCard(points));
        assertEquals(401, helper.getPayTypeForCard(card("T", "0", "C")));
        assertEquals(100, helper.getPayTypeForCard(card("V", "0", "C")));
    }

    @Test
    public void aCountCardIsKnownThroughItsViewModelToo() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertEquals(401, helper.getPayTypeForCardVo(new MemberCardVo(card("T", "0", "C"), activity)));
    }

    @Test
    public void onlyACardToolPaysByCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PayToolMo mo = new PayToolMo();
        mo.payToolPlatformType = "CARD";
        PayToolVo tool = new PayToolVo(mo);
        tool.setMemberCardMo(activity, card("T", "0", "C"));
        // Only the platform type decides here. The same tool with its card attached gives 401 as
        // "CARD" and 101 as "ALIPAY", and a null tool also gives 101.
        assertEquals(401, helper.getPayTypeForTool(tool));

        mo.payToolPlatformType = "ALIPAY";
        assertEquals(101, helper.getPayTypeForTool(tool));
        assertEquals(101, helper.getPayTypeForTool(null));
    }

    @Test
    public void onlyAStoredValueCardThatCantBeToppedUpIsRefusedAPriceAboveItsBalance() {
        // A price above the balance is refused only for grades "V" and "G" with charge flag "B". A
        // price equal to the balance, flag "C", grade "T" or no card at all are all accepted.
        assertFalse(helper.canUseCard("500", card("V", "100", "B")));
        assertFalse(helper.canUseCard("500", card("G", "100", "B")));
        assertTrue(helper.canUseCard("100", card("V", "100", "B")));
        assertTrue(helper.canUseCard("500", card("V", "100", "C")));
        assertTrue(helper.canUseCard("500", card("T", "100", "B")));
        assertTrue(helper.canUseCard("500", null));
    }

    @Test
    public void theBalanceReadsAsPointsCountOrMoneyByPayType() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The balance 25500 divided by 100 reads as 255 points under 402. Under 401 the count
        // argument 3 is shown instead of the balance. Under 100, 1250 reads as money 12.5.
        assertEquals("255" + activity.getString(R.string.discountpoint),
                helper.getPayDescription(activity, "25500", 0, 100, 402));
        assertEquals("3" + activity.getString(R.string.count), helper.getPayDescription(activity, "25500", 3, 100, 401));
        assertEquals(activity.getString(R.string.money) + "12.5", helper.getPayDescription(activity, "1250", 3, 100, 100));
    }
}
