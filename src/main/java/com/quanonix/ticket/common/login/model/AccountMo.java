package com.quanonix.ticket.common.login.model;

import java.io.Serializable;

/**
 * The logged-in account as the server describes it. A login reply also carries the session the
 * request library sends with each later request.
 */
public class AccountMo implements Serializable {
    public String accountId;
    public String nickname;
    public String mobile;
    public String headimgurl;
    public boolean mobileBinded;
    public String mobileCountryCode;
    public String sessionId;
}
