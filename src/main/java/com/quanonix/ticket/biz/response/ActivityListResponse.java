package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.ActivitySimpleMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

import java.util.List;

/**
 * The activities of a cinema
 */
public class ActivityListResponse extends BaseResponseEx<List<ActivitySimpleMo>> {
}
