package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.GoodMo;
import com.quanonix.ticket.biz.model.GoodsMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a cinema in groups: the plain goods, then the packages. Packages come with seats,
 * so they are listed only when the order may be paid together with its tickets (payAllowed).
 * Empty groups and null goods are left out.
 */
public class GoodsListVo extends BaseVo<GoodsMo> implements Serializable {
    private List<GoodsGroupVo> goodsGroups = new ArrayList<>();

    public GoodsListVo(GoodsMo mo, boolean payAllowed) {
        super(mo);
        update(mo, payAllowed);
    }

    /**
     * Rebuilds the groups of this same instance from a new reply.
     */
    public void update(GoodsMo mo, boolean payAllowed) {
        this.mo = mo;
        goodsGroups.clear();
        if (!CommonUtils.getInstance().isEmpty(mo)) {
            addGroup(GoodsGroupVo.TYPE_GOODS, mo.goodsInfo);
            if (payAllowed) {
                addGroup(GoodsGroupVo.TYPE_PACKAGE, mo.packageGoodsInfo);
            }
        }
    }

    private void addGroup(int type, List<GoodMo> goodMos) {
        List<GoodVo> goods = new ArrayList<>();
        if (!CommonUtils.getInstance().isEmpty(goodMos)) {
            for (GoodMo goodMo : goodMos) {
                if (!CommonUtils.getInstance().isEmpty(goodMo)) {
                    goods.add(new GoodVo(goodMo));
                }
            }
        }
        if (!goods.isEmpty()) {
            goodsGroups.add(new GoodsGroupVo(type, goods));
        }
    }

    public List<GoodsGroupVo> getGoodsGroups() {
        return goodsGroups;
    }
}
