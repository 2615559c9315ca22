package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * The reply to a verify-code request; the code itself goes to the phone.
 */
public class VerifyCodeMo extends BaseMo implements Serializable {
}
