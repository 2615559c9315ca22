package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * 支付工具. payToolPlatformType is one of the types in PayToolVo (CARD, ALIPAY, WEIXIN, XFB...).
 */
public class PayToolMo extends BaseMo implements Serializable {
    public String payToolId;

    public String payToolName;

    public String payToolPlatformType;
}
