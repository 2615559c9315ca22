/*
 * Supplies one page per still image URL to a ViewPager. createViews builds one image view per URL
 * up front, and pages are looked up in that list by index. An image loads when its page is added
 * to the container, and each page's view also serves as its key object.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanonix.ticket.app.ui.widget.SmartImageView;
import com.quanonix.ticket.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FilmStillsPagerAdapter extends PagerAdapter {

    private List<String> imageUrls = null;
    private Activity activity;
    /**
     * Indexes match imageUrls, and createViews rebuilds the list whenever the URLs change.
     */
    private List<View> views = new ArrayList<>();

    public FilmStillsPagerAdapter(Activity a, List<String> imageUrls) {
        activity = a;
        this.imageUrls = imageUrls;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        createViews();
    }

    /**
     * Clears the list first, so calling this again yields exactly one view per current URL.
     */
    private void createViews() {
        views.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            SmartImageView view = new SmartImageView(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            // Sets a ratio of 1 on each SmartImageView before any image is loaded.
            view.setRatio(1.f);
            views.add(view);
        }
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    /**
     * Replaces the URLs and rebuilds every view. The pager refreshes only once
     * notifyDataSetChanged is called, which this method does not do.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        createViews();
    }

    // Every view is rebuilt by setImageUrls, so no page already shown is kept after a change.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // Adds the page view for the given position to the container and loads its image.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        ImageLoader.getInstance().getLoader().load(imageUrls.get(position)).into((ImageView) views.get(position));

        // The view itself is returned as the page key, which isViewFromObject compares by
        // identity.
        return views.get(position);
    }

    // Removes the page view from the container.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

}
