/*
 * One card grade: its id and its description.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * 会员卡等级
 */
public class MemberCardGradeMo extends BaseMo implements Serializable {
    public String gradeId;

    public String gradeDesc;
}
