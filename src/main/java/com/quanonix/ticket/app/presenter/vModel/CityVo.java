package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.CityMo;

import java.io.Serializable;

/**
 * getId and getName are the same values as getCityCode and getCityName.
 */
public class CityVo extends BaseVo<CityMo> implements Serializable {
    public CityVo(CityMo mo) {
        super(mo);
    }

    public String getCityCode() {
        return mo.cityCode;
    }

    public String getCityName() {
        return mo.cityName;
    }

    public String getId() {
        return getCityCode();
    }

    public String getName() {
        return getCityName();
    }
}
