package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.VersionMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

/**
 * 软件升级
 */
public class VersionResponse extends BaseResponseEx<VersionMo> {
}
