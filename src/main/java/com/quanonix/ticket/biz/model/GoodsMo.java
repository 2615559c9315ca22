/*
 * Serializable, BaseMo-based holder of two GoodMo lists, one for single items and one for package
 * items, each null until set.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;
import java.util.List;

public class GoodsMo extends BaseMo implements Serializable {

    /**
     * 商品信息
     */
    public List<GoodMo> goodsInfo;

    /**
     * 套餐商品列表(套餐商品)
     */
    public List<GoodMo> packageGoodsInfo;

}
