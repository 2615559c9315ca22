/*
 * Wraps a list of member card models. At construction it builds one card view model for each
 * non-empty card, in order, and hands each one the same Activity.
 */
package com.quanonix.ticket.app.presenter.vModel;

import android.app.Activity;

import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * memberCardVos is never null; null cards are skipped.
 */
public class MemberCardListVo extends BaseVo<List<MemberCardMo>> implements Serializable {
    public List<MemberCardVo> memberCardVos = new ArrayList<>();

    /**
     * The activity is only passed on to every MemberCardVo; this class does not store it.
     */
    public MemberCardListVo(List<MemberCardMo> mo, Activity activity) {
        super(mo);
        if (!CommonUtils.getInstance().isEmpty(mo)) {
            for (MemberCardMo cardMo : mo) {
                if (!CommonUtils.getInstance().isEmpty(cardMo)) {
                    memberCardVos.add(new MemberCardVo(cardMo, activity));
                }
            }
        }
    }
}
