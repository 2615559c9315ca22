/*
 * At construction, copies the non-empty records of a card record list into records, keeping their
 * order; the elements stay raw models rather than view models.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.MemberCardRecordMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One kind of records of a card; records is never null, null records are skipped.
 */
public class MemberCardRecordVo extends BaseVo<List<MemberCardRecordMo>> implements Serializable {
    public List<MemberCardRecordMo> records = new ArrayList<>();

    public MemberCardRecordVo(List<MemberCardRecordMo> mo) {
        super(mo);
        if (!CommonUtils.getInstance().isEmpty(mo)) {
            for (MemberCardRecordMo recordMo : mo) {
                if (!CommonUtils.getInstance().isEmpty(recordMo)) {
                    // The model object itself is added, so records shares its elements with the
                    // list passed in.
                    records.add(recordMo);
                }
            }
        }
    }
}
