package com.quanonix.ticket.common.login.service;

import com.quanonix.ticket.common.login.model.AccountMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * The account of a login or of an account query; a logout carries none.
 */
public class AccountResponse extends BaseResponseEx<AccountMo> {
}
