package com.quanonix.ticket.app.presenter.vModel;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the goods list. The type names the group's title string "good_type_&lt;type&gt;".
 */
public class GoodsGroupVo implements Serializable {
    public static final int TYPE_GOODS = 0;
    public static final int TYPE_PACKAGE = 1;

    private int type;
    private List<GoodVo> goods;

    public GoodsGroupVo(int type, List<GoodVo> goods) {
        this.type = type;
        this.goods = goods;
    }

    public int getType() {
        return type;
    }

    public List<GoodVo> getGoods() {
        return goods;
    }
}
