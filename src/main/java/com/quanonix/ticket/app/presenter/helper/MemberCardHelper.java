/*
 * Maps cards, card view models, orders and pay tools to the pay type codes POINT, COUNT, 100 and
 * 101. It also builds the matching price text and decides whether a stored-value card can cover a
 * price. It is a lazily created singleton with no state.
 */
package com.quanonix.ticket.app.presenter.helper;

import android.app.Activity;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.app.presenter.vModel.OrderPayVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.biz.model.MemberCardMo;

/**
 * 会员卡工具，获取会员卡的支付类型
 * <pre>支付类型：402 积分，401 次数，100 金额，101 非会员卡支付</pre>
 */
public class MemberCardHelper {
    public static MemberCardHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static MemberCardHelper INSTANCE = new MemberCardHelper();
    }

    private MemberCardHelper() {}

    public int getPayTypeForCard(MemberCardMo memberCardMo) {
        // Same priority in the three lookups: the points usage policy wins, then grade type "T",
        // and anything else counts as 100.
        if ("pointsconsume".equals(memberCardMo.upgradePolicyCd)) {
            return MemberCardVo.POINT;
        } else if ("T".equals(memberCardMo.gradeType)) {
            return MemberCardVo.COUNT;
        } else {
            return 100;
        }
    }
    public int getPayTypeForCardVo(MemberCardVo memberCardVo) {
        if ("pointsconsume".equals(memberCardVo.getUsePolicyId())) {
            return MemberCardVo.POINT;
        } else if ("T".equalsIgnoreCase(memberCardVo.getGradeType())) {
            return MemberCardVo.COUNT;
        } else {
            return 100;
        }
    }

    public int getPayTypeForOrder(OrderPayVo order) {
        if ("pointsconsume".equals(order.getUpgradePolicyCd())) {
            return MemberCardVo.POINT;
        } else if ("T".equals(order.getCardGradeType())) {
            return MemberCardVo.COUNT;
        } else {
            return 100;
        }
    }

    public int getPayTypeForTool(PayToolVo payTool) {
        // Only a non-null CARD tool with card info is typed by its card. A null tool or any other
        // platform yields 101.
        if (payTool != null && payTool.getMemberCardMo() != null && payTool.getPayToolPlatformType().equals("CARD")) {
            return MemberCardHelper.getInstance().getPayTypeForCard(payTool.getMemberCardMo());
        } else {
            return 101;
        }
    }

    public String getPayDescription(Activity context, String price, int consumeTimes, int pointDiscount, int payType) {
        String descString = "";
        // 402 divides price by pointDiscount, e.g. "25500" and 100 give "255"; 401 shows the
        // consumeTimes count; anything else shows price in fen as yuan, e.g. "1250" gives "12.5".
        if (MemberCardVo.POINT == payType) {
            String points = NumberFormatter.getInstance().divideAndFormat(price, pointDiscount);
            descString = points + context.getString(R.string.discountpoint);
        } else if (MemberCardVo.COUNT == payType) {
            descString = consumeTimes + context.getString(R.string.count);
        } else {
            descString = context.getString(R.string.money) + NumberFormatter.getInstance().formatFenString(price);
        }
        return descString;
    }

    /**
     * 判断会员卡能否支付该价格
     * @param priceString 价格文字
     * @param memberCardMo 会员卡信息
     * @return 价格高于卡余额而禁用该卡时 false，否则 true
     */
    public boolean canUseCard(String priceString, MemberCardMo memberCardMo) {
        // Returns false only when all four hold: the card is present, its grade type is V or G,
        // the parsed price exceeds the parsed balance, and chargeFlg is "B". Price "5000" against
        // balance "3000" on such a card gives false. Values that do not parse become -1, so an
        // unreadable price gives true and an unreadable balance gives false for any non-negative
        // price.
        if (memberCardMo == null ||
                (!"V".equals(memberCardMo.gradeType) && !"G".equals(memberCardMo.gradeType)) ||
                !(NumberFormatter.getInstance().parseDoubleOrDefault(priceString)
                        > NumberFormatter.getInstance().parseDoubleOrDefault(memberCardMo.balance))
                || !("B".equals(memberCardMo.chargeFlg))) {
            return true;
        } else {
            return false;
        }
    }
}
