package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.LockSeatsMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 锁座结果
 */
public class LockSeatsResponse extends BaseResponseEx<LockSeatsMo> {
}
