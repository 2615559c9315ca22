/*
 * Feeds a ViewPager from a fixed array of layout ids. Each page is inflated fresh when the pager
 * asks for its position, added to the container, and returned as its own key; destroyItem later
 * removes that same view.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The guide's pages, one per layout id, in their order.
 */
public class AppGuideAdapter extends PagerAdapter {
    private final int[] layoutIds;
    private final LayoutInflater inflater;

    public AppGuideAdapter(int[] layoutIds, Activity activity) {
        this.layoutIds = layoutIds;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return layoutIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key handed out by instantiateItem is the page view itself, so a reference comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false keeps the page out of the container until the next
        // line adds it, so it is added only once.
        View page = inflater.inflate(layoutIds[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
