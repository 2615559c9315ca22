/*
 * One city: the code that requests carry, and its shown name.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class CityMo extends BaseMo implements Serializable {
    public String cityCode;

    public String cityName;
}
