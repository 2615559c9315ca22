/*
 * Orders goods by selected count, highest first.
 */
package com.quanonix.ticket.app.presenter.goods.impl;

import com.quanonix.ticket.app.presenter.vModel.GoodVo;

import java.util.Comparator;

/**
 * 商品数量的排序器
 * <pre>按照商品的选择数量降序排序</pre>
 *
 */
public class GoodsCountComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        // The raw Comparator accepts any Object, so sorting anything but GoodVo throws
        // ClassCastException.
        GoodVo goods1 = (GoodVo) obj1;
        GoodVo goods2 = (GoodVo) obj2;

        return compareSelectCount(goods1,goods2);
    }

    public int compareSelectCount(GoodVo goods1, GoodVo goods2) {
        int count1 = goods1.getSelectCount();
        int count2 = goods2.getSelectCount();
        // Subtracting the first count from the second gives descending order: counts 3 and 5
        // return 2, so the item with 5 sorts first.
        return count2 - count1;
    }
}
