package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 支付信息: the privileges the order can take, the member cards and the other pay tools.
 */
public class PayInfoMo extends BaseMo implements Serializable {
    public List<PrivilegeMo> privileges;

    public List<MemberCardMo> cards;

    public List<PayToolMo> payTools;

    public String warningInfo;

    /**
     * "Y" when vouchers can be used on this order.
     */
    public String canUseVoucher;

    /**
     * "Y" when the order can be refunded.
     */
    public String refundFlag;

    public boolean canUseVou() {
        return "Y".equals(canUseVoucher);
    }

    public boolean isRefundable() {
        return "Y".equals(refundFlag);
    }
}
