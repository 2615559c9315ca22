/*
 * Checks how PayDisplayUtils matches privileges and pay tools. It covers which privilege is taken,
 * which privilege a tool gets, how a tool is found in a list, and the results for a kept privilege
 * or a kept card tool. It also checks that summary texts drop out when a part is missing. Cards
 * are grade "V", built with MemberCardHelperTest.card.
 */
package com.quanonix.ticket.app.presenter.helper;

import static com.quanonix.ticket.app.presenter.helper.MemberCardHelperTest.card;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.biz.model.PayToolMo;
import com.quanonix.ticket.biz.model.PrivilegeMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayDisplayUtilsTest {

    private static PrivilegeMo privilege(String id, MemberCardMo card, String total) {
        PrivilegeMo privilege = new PrivilegeMo();
        privilege.privilegeId = id;
        privilege.cardInfo = card;
        privilege.privilegeTotalPrice = total;
        return privilege;
    }

    private static MemberCardMo numbered(String number, String balance, String chargeFlg) {
        MemberCardMo card = card("V", balance, chargeFlg);
        card.cardNumber = number;
        return card;
    }

    /**
     * A card can only be attached through setMemberCardMo, which needs an activity, so each card
     * tool gets its own freshly built Robolectric activity.
     */
    private static PayToolVo tool(String id, String type, MemberCardMo card) {
        PayToolMo mo = new PayToolMo();
        mo.payToolId = id;
        mo.payToolPlatformType = type;
        PayToolVo tool = new PayToolVo(mo);
        if (card != null) {
            tool.setMemberCardMo(Robolectric.buildActivity(Activity.class).create().get(), card);
        }
        return tool;
    }

    @Test
    public void theFirstPrivilegeWhoseCardCanPayIsTakenUnlessOneWasChosen() {
        List<PrivilegeMo> privileges = Arrays.asList(privilege("p1", numbered("111", "100", "B"), "500"),
                privilege("p2", null, "600"));
        // With -1, p1 is passed over because its balance of 100 can't cover 500 under flag "B", so
        // p2 at index 1 is taken. A chosen index of 0 comes back unchanged.
        assertEquals(1, PayDisplayUtils.findAvailablePrivilege(privileges, -1));
        assertEquals(0, PayDisplayUtils.findAvailablePrivilege(privileges, 0));
    }

    @Test
    public void aCardToolFindsItsCardsPrivilegeAndAnyOtherToolTheLast() {
        List<PrivilegeMo> privileges = Arrays.asList(privilege("p1", numbered("111", "900", "B"), "500"),
                privilege("p2", numbered("222", "900", "B"), "500"), privilege("p3", null, "600"));
        // The card tool numbered 222 finds p2 at index 1 even though its own balance is 0. A
        // non-card tool gets the last privilege, index 2, and a null tool gets -1.
        assertEquals(1, PayDisplayUtils.findPrivilegeIndex(privileges, tool(null, "CARD", numbered("222", "0", "B"))));
        assertEquals(2, PayDisplayUtils.findPrivilegeIndex(privileges, tool("a", "ALIPAY", null)));
        assertEquals(-1, PayDisplayUtils.findPrivilegeIndex(privileges, null));
    }

    @Test
    public void aToolIsFoundByCardNumberOrElseByItsId() {
        List<PayToolVo> tools = Arrays.asList(tool("a", "ALIPAY", null), tool(null, "CARD", numbered("111", "0", "B")));
        // The card tool is found by number 111 even though its balance and flag differ. The ALIPAY
        // tool is found by its id "a". A tool matching neither gives -1.
        assertEquals(1, PayDisplayUtils.indexOfPayTool(tools, tool(null, "CARD", numbered("111", "5", "C"))));
        assertEquals(0, PayDisplayUtils.indexOfPayTool(tools, tool("a", "ALIPAY", null)));
        assertEquals(-1, PayDisplayUtils.indexOfPayTool(tools, tool("w", "WEIXIN", null)));
    }

    @Test
    public void aKeptPrivilegeIsPickedAgainOnlyWhenItsCardCanNoLongerPay() {
        PayInfoMo info = new PayInfoMo();
        PrivilegeMo payable = privilege("p1", numbered("111", "900", "B"), "500");
        PrivilegeMo unpayable = privilege("p2", numbered("222", "100", "B"), "500");
        info.privileges = Arrays.asList(payable, unpayable);
        PayToolVo card = tool(null, "CARD", numbered("111", "900", "B"));

        // Null info gives false. With the last flag false, p1 gives true. With it true, p1 (900
        // covers 500) gives false, while p2 (100 can't cover 500) gives true. A privilege with
        // neither id nor card gives false.
        assertFalse(PayDisplayUtils.isPrivilegeUsable(null, payable, card, true));
        assertTrue(PayDisplayUtils.isPrivilegeUsable(info, payable, card, false));
        assertFalse(PayDisplayUtils.isPrivilegeUsable(info, payable, card, true));
        assertTrue(PayDisplayUtils.isPrivilegeUsable(info, unpayable, card, true));
        info.privileges = Arrays.asList(payable, privilege(null, null, "600"));
        assertFalse(PayDisplayUtils.isPrivilegeUsable(info, info.privileges.get(1), card, true));
    }

    @Test
    public void aKeptCardToolIsPickedAgainOnlyWhenItCanNoLongerPay() {
        PayInfoMo info = new PayInfoMo();
        List<PayToolVo> tools = Arrays.asList(tool(null, "CARD", numbered("111", "900", "B")));
        PrivilegeMo privilege = privilege("p1", null, "500");

        // With the flag true, the tool whose card has 900 against 500 gives false, while the same
        // number with only 100 gives true.
        assertFalse(PayDisplayUtils.isPayToolUsable(info, privilege, tool(null, "CARD", numbered("111", "900", "B")), tools, true));
        assertTrue(PayDisplayUtils.isPayToolUsable(info, privilege, tool(null, "CARD", numbered("111", "100", "B")), tools, true));
    }

    @Test
    public void summaryTextsNeedTheirParts() {
        // A null language leaves just "(3D)". An empty second name blanks the whole join. A count
        // of 0 gives an empty goods line, while 1250 with 2 gives "12.5 x2".
        assertEquals("(Mandarin 3D)", PayDisplayUtils.formatBracketed("Mandarin", "3D"));
        assertEquals("(3D)", PayDisplayUtils.formatBracketed(null, "3D"));
        assertEquals("", PayDisplayUtils.joinNames("Film", ""));
        assertEquals("12.5 x2", PayDisplayUtils.formatGoodsCount("1250", 2));
        assertEquals("", PayDisplayUtils.formatGoodsCount("1250", 0));
    }
}
