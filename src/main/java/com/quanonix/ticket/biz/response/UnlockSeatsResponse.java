package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 解锁座位
 */
public class UnlockSeatsResponse extends BaseResponseEx<BaseMo> {
}
