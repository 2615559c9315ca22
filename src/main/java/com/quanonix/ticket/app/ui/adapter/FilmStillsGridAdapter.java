/*
 * Shows film still images in a grid, one URL per cell. The cell size is computed once in the
 * constructor from the screen width and applied to every cell, both as the image load size and as
 * the view's layout size. Cells are recycled through a ViewHolder kept in the view tag.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.util.DrawableCache;
import com.quanonix.ticket.common.util.ImageLoader;

import java.util.List;

public class FilmStillsGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    private List<String> imageUrls;
    /**
     * Computed once, so cells keep the size from the screen width at construction time.
     */
    private int itemHeight;
    private int itemWidth;

    public FilmStillsGridAdapter(Activity activity, List<String> ImageUrls) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.imageUrls = ImageUrls;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // three columns, each item in a 3:4 ratio
        itemWidth = (displaymetrics.widthPixels - 20) / 3;
        // For a 1080 px wide screen, itemWidth = (1080 - 20) / 3 = 353 and itemHeight = 353 * 4 /
        // 3 = 470, using integer division at each step.
        itemHeight = (itemWidth * 4) / 3;

    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, not the URL at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // No layout parameters are set on the inflated row; the image's own parameters are
            // fixed below instead.
            convertView = inflater.inflate(R.layout.grid_item_film_still, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Drawable drawableDefaultPoster = (Drawable) DrawableCache.getInstance(activity).get(String.valueOf(R.mipmap.poster_default));
        if (null == drawableDefaultPoster) {
            drawableDefaultPoster = activity.getResources().getDrawable(R.mipmap.poster_default);
            DrawableCache.getInstance(activity).put(String.valueOf(R.mipmap.poster_default), drawableDefaultPoster);
        }
        // The image is resized to exactly the cell size, keeping it inside that box, with the
        // shared default poster as placeholder and error image.
        ImageLoader.getInstance().getLoader().load(imageUrls.get(position)).placeholder(drawableDefaultPoster).error(drawableDefaultPoster).centerInside().resize(itemWidth,itemHeight).into(holder.filmGridItemImage);
        // Reapplied on every bind, so a recycled cell always ends up at the computed width and
        // height.
        holder.filmGridItemImage.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        holder.filmGridItemImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.film_grid_item_image)
        ImageView filmGridItemImage;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
