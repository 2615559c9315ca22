/*
 * Request to change the account password; it declares no parameters, and NEED_LOGIN is true.
 */
package com.quanonix.ticket.biz.request;

import com.quanonix.ticket.common.shawshank.BaseRequest;

/**
 * 个人信息密码修改
 */
public class ModifyPasswordRequest extends BaseRequest {

    public String API_NAME = "ykse.user.changePassword";
    public String VERSION = "1.0";
    public boolean NEED_LOGIN = true;
}
