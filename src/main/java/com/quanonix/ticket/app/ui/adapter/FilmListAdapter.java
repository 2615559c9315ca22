/*
 * Fills a list of film rows from FilmSimpleVo items. Each row is inflated once, paired with a
 * ViewHolder kept in the view tag, and reused for later positions. getView chooses which sections
 * of a row to show from the film's filmType: "filmTypeComing" shows directors, actors, show date
 * and a pre-sell button; "filmTypeHot" shows rating, comment, activity tag and a buy or pre-sell
 * button; any other value shows only poster and name. A tap on the buy-ticket area passes the
 * row's position to the IntSelectionListener given to the constructor. The default poster drawable
 * is shared with the other adapters through DrawableCache.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.app.ui.callback.IntSelectionListener;
import com.quanonix.ticket.app.ui.widget.TitleMarkView;
import com.quanonix.ticket.common.util.DrawableCache;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DateUtils;
import com.quanonix.ticket.common.util.ImageLoader;

import java.util.List;

/**
 * Because rows are recycled, getView sets the visibility of every optional section on each call.
 * Otherwise a row would keep the visibility left by the film it showed before.
 */
public class FilmListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    /**
     * This list may be null; getCount then reports 0 rows.
     */
    private List<FilmSimpleVo> films;

    /**
     * Handed to every ViewHolder created, so all rows report buy-ticket taps to the same listener.
     */
    private IntSelectionListener listener;

    public FilmListAdapter(Activity activity, List<FilmSimpleVo> films, IntSelectionListener listener) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.films = films;
        this.listener = listener;
    }

    /**
     * Only the reference is replaced. Nothing here notifies the list, so rows are redrawn only
     * when a change notification or new layout reaches the adapter.
     */
    public void setFilms(List<FilmSimpleVo> films) {
        this.films = films;
    }

    @Override
    public int getCount() {
        return films != null ? films.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return films != null ? films.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built only when there is no recycled view to reuse; otherwise the holder
        // comes back from the view tag.
        if (null == convertView) {
            // Inflating with a null parent discards the layout's root parameters. Full width and
            // content height are therefore set explicitly for the list.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            convertView = inflater.inflate(R.layout.listitem_film, null);
            convertView.setLayoutParams(layoutParams);
            holder = new ViewHolder(convertView, this.listener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Must run for reused holders too, because the click handler reports this field. A stale
        // value would select the wrong film.
        holder.setPosition(position);
        // The cache key is the resource id as a string. The first getView loads the drawable and
        // stores it, and later calls reuse it.
        Drawable drawableDefaultPoster = (Drawable) DrawableCache.getInstance(activity).get(String.valueOf(R.mipmap.poster_default));
        if (null == drawableDefaultPoster) {
            drawableDefaultPoster = activity.getResources().getDrawable(R.mipmap.poster_default);
            DrawableCache.getInstance(activity).put(String.valueOf(R.mipmap.poster_default), drawableDefaultPoster);
        }

        // The default poster serves as placeholder and error image. The image is resized to the
        // poster dimension resources and center-cropped into the row's image view.
        ImageLoader.getInstance().getLoader().load(films.get(position).getPoster()).placeholder(drawableDefaultPoster).error(drawableDefaultPoster).resizeDimen(R.dimen.poster_defautl_width, R.dimen.poster_defautl_height).centerCrop().into(holder.ivFilm);

        // INVISIBLE, not GONE, keeps the name line's space, so rows without a name keep the same
        // height.
        if (!CommonUtils.getInstance().isEmpty(films.get(position).getFilmName())) {
            holder.layoutFilmNameVersion.setVisibility(View.VISIBLE);
            holder.tvFilmNameVersion.setType(1);
            holder.tvFilmNameVersion.setTitleAndMark(films.get(position).getFilmName(), films.get(position).getVersionTag());
        } else {
            holder.layoutFilmNameVersion.setVisibility(View.INVISIBLE);
        }

        // equals is called on the literal, so a null filmType is safe and falls through to the
        // last branch.
        if ("filmTypeComing".equals(films.get(position).filmType)) {
            holder.layoutShowDate.setVisibility(View.VISIBLE);

            // These are made VISIBLE first so that a recycled row hidden for a previous film shows
            // them again. The checks below hide each one if its data is empty.
            holder.layoutDirectors.setVisibility(View.VISIBLE);
            holder.layoutActor.setVisibility(View.VISIBLE);

            holder.layoutRating.setVisibility(View.GONE);
            holder.layoutComment.setVisibility(View.GONE);
            holder.layoutActivityFlag.setVisibility(View.GONE);

            if (!CommonUtils.getInstance().isEmpty(films.get(position).getDirector())) {
                // The label string is prefixed to the value, for example label + "director name".
                holder.tvDirectors.setText(activity.getText(R.string.director) + films.get(position).getDirector());
            } else {
                holder.layoutDirectors.setVisibility(View.INVISIBLE);
            }
            if (!CommonUtils.getInstance().isEmpty(films.get(position).getActors())) {
                holder.tvActor.setText(activity.getText(R.string.actor) + films.get(position).getActors());
            } else {
                holder.layoutActor.setVisibility(View.INVISIBLE);
            }

            // Needs a non-empty value that is also greater than -1. Such a value goes through
            // DateUtils.formatDate with "yyyy-MM-dd" and is inserted into the coming_show_time
            // format string. Otherwise the date section is hidden but keeps its space.
            if (!CommonUtils.getInstance().isEmpty(films.get(position).getShowDate())  && (films.get(position).getShowDate() > -1)) {
                String showDateText  = activity.getText(R.string.coming_show_time).toString();
                holder.tvShowDate.setText(String.format(showDateText,DateUtils.formatDate(String.valueOf(films.get(position).getShowDate()),"yyyy-MM-dd")));
            } else {
                holder.layoutShowDate.setVisibility(View.INVISIBLE);
            }
            // For upcoming films the button appears only for pre-sell. The pre-sell text, style
            // and background are reapplied here because a recycled row may carry the buy-ticket
            // look.
            if (films.get(position).isPreSell()) {
                holder.layoutBuyTicket.setVisibility(View.VISIBLE);
                holder.tvBuyTicket.setVisibility(View.VISIBLE);
                holder.tvBuyTicket.setText(activity.getResources().getString(R.string.pre_sell));
                holder.tvBuyTicket.setTextAppearance(activity, R.style.pre_buy_button_text_style);
                holder.tvBuyTicket.setBackgroundResource(R.drawable.bg_pre_buy_selector);
            } else {
                holder.layoutBuyTicket.setVisibility(View.INVISIBLE);
            }

        } else if ("filmTypeHot".equals(films.get(position).filmType)) {
            // Showing-now films hide the date, actor and director sections with GONE and always
            // reserve the buy-ticket area. The comment, tag and rating sections are shown, then
            // hidden below when their data is empty.
            holder.layoutShowDate.setVisibility(View.GONE);

            holder.layoutActor.setVisibility(View.GONE);
            holder.layoutDirectors.setVisibility(View.GONE);

            holder.layoutRating.setVisibility(View.VISIBLE);
            holder.layoutBuyTicket.setVisibility(View.VISIBLE);

            holder.layoutComment.setVisibility(View.VISIBLE);
            holder.layoutActivityFlag.setVisibility(View.VISIBLE);

            if (!CommonUtils.getInstance().isEmpty(films.get(position).getComment())) {
                holder.tvComment.setText(films.get(position).getComment());
            } else {
                holder.layoutComment.setVisibility(View.INVISIBLE);
            }

            if (!CommonUtils.getInstance().isEmpty(films.get(position).getActivityTags())) {
                holder.tvActivityFlag.setText((films.get(position).getActivityTags()));
            } else {
                holder.layoutActivityFlag.setVisibility(View.INVISIBLE);
            }

            // The rating text is parsed to a float for the bar. Unparseable text such as "abc"
            // falls back to 0, while tvRating still shows the raw string. For "8.5", 8.5f goes
            // through convertRating before setRating.
            if (!CommonUtils.getInstance().isEmpty(films.get(position).getRating())) {
                try {
                    holder.rbFilmRating.setRating(CommonUtils.getInstance().convertRating(Float.parseFloat(films.get(position).getRating())));
                } catch (NumberFormatException e) {
                    holder.rbFilmRating.setRating(CommonUtils.getInstance().convertRating(Float.parseFloat("0")));
                }
                holder.tvRating.setText(films.get(position).getRating());
            } else {
                holder.layoutRating.setVisibility(View.INVISIBLE);
            }
            // isHot takes precedence over isPreSell. A film that is neither keeps the layout
            // VISIBLE but the button GONE, so no text or background shows.
            if (films.get(position).isHot()) {
                holder.tvBuyTicket.setVisibility(View.VISIBLE);
                holder.tvBuyTicket.setTextAppearance(activity, R.style.buy_button_text_style);
                holder.tvBuyTicket.setBackgroundResource(R.drawable.btn_default_selector);
                holder.tvBuyTicket.setText(activity.getResources().getString(R.string.buy_ticket));
            } else if (films.get(position).isPreSell()) {
                holder.tvBuyTicket.setVisibility(View.VISIBLE);
                holder.tvBuyTicket.setText(activity.getResources().getString(R.string.pre_sell));
                holder.tvBuyTicket.setTextAppearance(activity, R.style.pre_buy_button_text_style);
                holder.tvBuyTicket.setBackgroundResource(R.drawable.bg_pre_buy_selector);
            } else {
                holder.tvBuyTicket.setVisibility(View.GONE);
            }
        } else {
            // This branch covers unknown or null filmType. Only poster and name remain visible;
            // the buy-ticket area stays INVISIBLE, so its space is kept.
            holder.layoutShowDate.setVisibility(View.GONE);
            holder.layoutRating.setVisibility(View.GONE);
            holder.layoutBuyTicket.setVisibility(View.INVISIBLE);
            holder.layoutActor.setVisibility(View.GONE);
            holder.layoutDirectors.setVisibility(View.GONE);

            holder.layoutComment.setVisibility(View.GONE);
            holder.layoutActivityFlag.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds one row's views and the row's current position. Fields are filled by ButterKnife.bind
     * from the ids in their annotations.
     */
    static class ViewHolder {
        @Bind(R.id.tv_film_name_version)
        TitleMarkView tvFilmNameVersion;

        @Bind(R.id.iv_film)
        ImageView ivFilm;

        @Bind(R.id.tv_comment)
        TextView tvComment;

        @Bind(R.id.tv_activity_flag)
        TextView tvActivityFlag;

        @Bind(R.id.tv_show_date)
        TextView tvShowDate;

        @Bind(R.id.layout_show_date)
        LinearLayout layoutShowDate;

        @Bind(R.id.rb_film_rating)
        RatingBar rbFilmRating;

        @Bind(R.id.tv_rating)
        TextView tvRating;

        @Bind(R.id.layout_rating)
        LinearLayout layoutRating;

        @Bind(R.id.layout_film_info)
        LinearLayout layoutFilmInfo;

        @Bind(R.id.tv_buy_ticket)
        TextView tvBuyTicket;

        @Bind(R.id.layout_buy_ticket)
        LinearLayout layoutBuyTicket;

        @Bind(R.id.layout_activity_flag)
        LinearLayout layoutActivityFlag;

        @Bind(R.id.tv_actor)
        TextView tvActor;

        @Bind(R.id.layout_actor)
        LinearLayout layoutActor;

        @Bind(R.id.tv_directors)
        TextView tvDirectors;

        @Bind(R.id.layout_directors)
        LinearLayout layoutDirectors;

        @Bind(R.id.layout_comment)
        LinearLayout layoutComment;

        @Bind(R.id.layout_film_name_version)
        LinearLayout layoutFilmNameVersion;

        /**
         * Rewritten by getView each time the row is bound, and read by the click handler.
         */
        private int position;
        private IntSelectionListener listener;

        ViewHolder(View v, IntSelectionListener listener) {
            this.listener = listener;
            // The listener is stored before binding, so it is already set by the time the click
            // wiring exists.
            ButterKnife.bind(this, v);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Sends the position of the film currently shown in this row to the adapter's listener.
         */
        @OnClick(R.id.layout_buy_ticket)
        public void onClickBtnBuyTicket(View v) {
            listener.onSelected(position);
        }

    }
}
