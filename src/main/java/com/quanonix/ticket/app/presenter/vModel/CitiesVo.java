/*
 * At construction, builds a list of city view models from a cities model, one for each non-empty
 * city, in the model's order.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CitiesMo;
import com.quanonix.ticket.biz.model.CityMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * cityList is never null; null cities are skipped.
 */
public class CitiesVo extends BaseVo<CitiesMo> implements Serializable {
    public List<CityVo> cityList = new ArrayList<>();

    public CitiesVo(CitiesMo mo) {
        super(mo);
        // The && stops before mo.cities is read when the model counts as empty; an empty model or
        // city list leaves cityList empty.
        if (!CommonUtils.getInstance().isEmpty(mo) && !CommonUtils.getInstance().isEmpty(mo.cities)) {
            for (CityMo cityMo : mo.cities) {
                if (!CommonUtils.getInstance().isEmpty(cityMo)) {
                    cityList.add(new CityVo(cityMo));
                }
            }
        }
    }
}
