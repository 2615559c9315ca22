package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * 锁座结果
 */
public class LockSeatsMo extends BaseMo implements Serializable {
    public String lockOrderId;

    /**
     * How long the seats stay locked.
     */
    public long expireIn;
}
