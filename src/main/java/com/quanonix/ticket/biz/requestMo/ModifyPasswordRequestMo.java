/*
 * Holds one ModifyPasswordRequest created with the object; getRequest returns that same instance
 * each time.
 */
package com.quanonix.ticket.biz.requestMo;

import com.quanonix.ticket.biz.request.ModifyPasswordRequest;

public class ModifyPasswordRequestMo {
    private ModifyPasswordRequest request = new ModifyPasswordRequest();

    public ModifyPasswordRequest getRequest() {
        return request;
    }
}
