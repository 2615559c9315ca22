/*
 * Supplies poster thumbnails for a Gallery, one CinemaFilmVo per item, each in a fixed 76 by 108
 * dp box. A tag layout is shown only for films flagged as having an activity. setSelectedPosition
 * stores the chosen index and refreshes items only when it changes. The default poster drawable
 * comes from the shared DrawableCache.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.CinemaFilmVo;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DrawableCache;
import com.quanonix.ticket.common.util.ImageLoader;

import java.util.List;

public class FilmShowGalleryAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private Activity activity;
    private List<CinemaFilmVo> films;
    /**
     * Starts at 0, so setSelectedPosition(0) on a fresh adapter does not refresh anything.
     */
    private int selectedPosition;

    public FilmShowGalleryAdapter(Activity activity, List<CinemaFilmVo> films) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.films = films;
    }

    /**
     * Repeating the current position skips notifyDataSetChanged and avoids redrawing every item.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Only the reference is replaced; no refresh is triggered here.
     */
    public void setFilms(List<CinemaFilmVo> films) {
        this.films = films;
    }

    @Override
    public int getCount() {
        return films != null ? films.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return films != null ? films.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // The 76 by 108 dp size is converted to pixels with dpToPx and fixed on the item,
            // since inflating with a null parent drops the layout's own size.
            Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(CommonUtils.getInstance().dpToPx(76, activity),CommonUtils.getInstance().dpToPx(108, activity));
            convertView = inflater.inflate(R.layout.gallery_item_film_show, null);
            convertView.setLayoutParams(layoutParams);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shares the "poster_default" cache entry with the other adapters. The drawable is loaded
        // and stored only on a cache miss.
        Drawable drawableDefaultPoster = (Drawable) DrawableCache.getInstance(activity).get(String.valueOf(R.mipmap.poster_default));
        if (null == drawableDefaultPoster) {
            drawableDefaultPoster = activity.getResources().getDrawable(R.mipmap.poster_default);
            DrawableCache.getInstance(activity).put(String.valueOf(R.mipmap.poster_default), drawableDefaultPoster);
        }

        if (selectedPosition == position) {
            // The poster URL loads into the item image, with the shared default drawable shown
            // while loading and on failure.
            ImageLoader.getInstance().getLoader().load(films.get(position).getPoster()).placeholder(drawableDefaultPoster).error(drawableDefaultPoster).into(holder.filmGalleryItemImage);
        } else {
            ImageLoader.getInstance().getLoader().load(films.get(position).getPoster()).placeholder(drawableDefaultPoster).error(drawableDefaultPoster).into(holder.filmGalleryItemImage);
        }
        // INVISIBLE keeps the tag's space, so tagged and untagged items line up the same way.
        if (films.get(position).isHasActivity() ) {
            holder.layoutActivityTag.setVisibility(View.VISIBLE);
        } else {
            holder.layoutActivityTag.setVisibility(View.INVISIBLE);
        }
        // FIT_XY stretches the poster to fill the fixed item box without keeping its aspect ratio.
        holder.filmGalleryItemImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.film_gallery_item_image)
        ImageView filmGalleryItemImage;
        @Bind(R.id.layout_activity_tag)
        RelativeLayout layoutActivityTag;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
