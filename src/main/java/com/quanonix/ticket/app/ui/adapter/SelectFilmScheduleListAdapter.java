/*
 * Feeds a list of film screenings built from ScheduleVo rows. getView inflates or reuses a row and
 * fills in its begin and end times, language and version, activity tag, price and hall name. Rows
 * whose show time has passed relative to referenceTime are grayed out and disabled. getTimePeriod
 * compares each row's show time with the row before it to decide whether a morning, noon or night
 * header appears above the row, and getTotalHeight reuses that decision to add up fixed row and
 * header heights. The holder's click method passes its stored row position to the
 * BuyTicketCallback given at construction.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;
import com.quanonix.ticket.app.ui.callback.BuyTicketCallback;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SelectFilmScheduleListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    private List<ScheduleVo> scheduleList;
    private BuyTicketCallback callback;
    /**
     * These label texts are read from resources once in the constructor and reused for every row.
     */
    private String buyTicketText;
    private String movieOverText;
    private String stopSellText;
    private String moneyText;
    private String upText;
    /**
     * DateUtils.isExpired compares each show time against this value to decide whether a screening
     * has stopped selling; it is fixed at construction.
     */
    private long referenceTime;
    /**
     * Created once with 12 sp converted to pixels and attached to the last character of every
     * price string, so all rows share this one span instance.
     */
    private AbsoluteSizeSpan unitSizeSpan;

    public SelectFilmScheduleListAdapter(Activity activity, List<ScheduleVo> scheduleList, BuyTicketCallback callback, long referenceTime) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.scheduleList = scheduleList;
        this.callback = callback;
        this.buyTicketText = activity.getResources().getString(R.string.buy_ticket);
        this.movieOverText = activity.getResources().getString(R.string.movie_over);
        this.stopSellText = activity.getResources().getString(R.string.stop_sell);
        this.moneyText = this.activity.getResources().getString(R.string.money);
        this.upText = this.activity.getResources().getString(R.string.up);
        this.referenceTime = referenceTime;
        unitSizeSpan = new AbsoluteSizeSpan(CommonUtils.getInstance().spToPx(12, activity));
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must do that
     * for the list to redraw.
     */
    public void setScheduleList(List<ScheduleVo> scheduleList) {
        this.scheduleList = scheduleList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem likewise returns null for it.
        return scheduleList != null ? scheduleList.size() : 0;
    }

    /**
     * Adds a fixed 70 for each row plus 41 for each row that starts a period, matching the header
     * getView shows. Example: rows at 10:00, 11:00 and 14:00 get morning_first, morning and
     * noon_first, giving 3 × 70 + 2 × 41 = 292. Unlike getCount, this method needs a non-null
     * list.
     */
    public int getTotalHeight() {
        int resTotalHeight = 0;
        for (int position = 0; position < scheduleList.size(); position++) {
            // 带时间段标题的场次额外加上标题的高度
            String period = getTimePeriod(position);
            // Only the _first periods add height, because plain morning, noon and night rows have
            // no header.
            if ("morning_first".equals(period)) {
                resTotalHeight += 41;
            } else if ("noon_first".equals(period)) {
                resTotalHeight += 41;
            } else if ("night_first".equals(period)) {
                resTotalHeight += 41;
            }
            resTotalHeight += 70;
        }
        return resTotalHeight;
    }

    @Override
    public Object getItem(int position) {
        return scheduleList != null ? scheduleList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries its holder in its tag, so inflation and view
        // lookup happen only for new rows.
        if (convertView == null) {
            // 定义ListView每项的高度
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            // The row is inflated without a parent, so the layout params on its root are not
            // applied; the params built above are set explicitly instead.
            convertView = inflater.inflate(R.layout.listitem_film_schedule, null);
            holder = new ViewHolder(convertView, callback);
            convertView.setLayoutParams(param);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A holder is reused across positions, so its stored position must be refreshed on every
        // call for clicks to report the current row.
        holder.setPosition(position);

        // 显示电影场次信息
        ScheduleVo schedule = scheduleList.get(position);
        // 场次放映时间 show_time
        if (!CommonUtils.getInstance().isEmpty(schedule.getShowTime())) {
            holder.tvScheduleBeginTime.setText(DateUtils.formatTime(schedule.getShowTime()));
            holder.tvScheduleBeginTime.setVisibility(View.VISIBLE);
            holder.tvScheduleEndTime.setVisibility(View.VISIBLE);
            // When the show time has passed relative to referenceTime, both click targets and the
            // label are disabled, the label shows the stop-selling text, and every text takes the
            // unselected color. Otherwise the active colors, tag background and buy text are
            // restored. Both branches set everything because a recycled row may still carry the
            // other state.
            if (DateUtils.isExpired(schedule.getShowTime(), referenceTime)) { // 判断今天已经停售
                holder.layoutBuyTicket.setEnabled(false);
                holder.layoutScheduleContent.setEnabled(false);
                holder.tvBuyTicket.setEnabled(false);
                holder.tvBuyTicket.setText(stopSellText);
                holder.tvScheduleBeginTime.setTextColor(activity.getResources().getColor(R.color.schedule_unselect));
                holder.tvScheduleEndTime.setTextColor(activity.getResources().getColor(R.color.schedule_unselect));
                holder.tvScheduleLanguage.setTextColor(activity.getResources().getColor(R.color.schedule_unselect));
                holder.tvSchedulePrice.setTextColor(activity.getResources().getColor(R.color.schedule_unselect));
                holder.tvScheduleSpecialTag.setTextColor(activity.getResources().getColor(R.color.schedule_unselect));
                holder.tvScheduleSpecialTag.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_corner_activity_tag_unselect));
                holder.tvScheduleHallName.setTextColor(activity.getResources().getColor(R.color.schedule_unselect));
                holder.tvScheduleVision.setTextColor(activity.getResources().getColor(R.color.schedule_unselect));
            } else {
                holder.layoutBuyTicket.setEnabled(true);
                holder.layoutScheduleContent.setEnabled(true);
                holder.tvBuyTicket.setEnabled(true);
                holder.tvBuyTicket.setText(buyTicketText);
                holder.tvScheduleBeginTime.setTextColor(activity.getResources().getColor(R.color.main_text));
                holder.tvScheduleEndTime.setTextColor(activity.getResources().getColor(R.color.schedule_gray));
                holder.tvScheduleLanguage.setTextColor(activity.getResources().getColor(R.color.main_text));
                holder.tvSchedulePrice.setTextColor(activity.getResources().getColor(R.color.price_activity_tag));
                holder.tvScheduleSpecialTag.setTextColor(activity.getResources().getColor(R.color.price_activity_tag));
                holder.tvScheduleSpecialTag.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_corner_activity_tag));
                holder.tvScheduleHallName.setTextColor(activity.getResources().getColor(R.color.schedule_gray));
                holder.tvScheduleVision.setTextColor(activity.getResources().getColor(R.color.main_text));
            }
        } else {
            // Without a show time, both time labels are hidden.
            holder.tvScheduleBeginTime.setVisibility(View.GONE);
            holder.tvScheduleEndTime.setVisibility(View.GONE);
        }
        // 放映结束的时间
        if (!CommonUtils.getInstance().isEmpty(schedule.getEndTime())) {
            // The end-time label gets the formatted end time followed by the movie-over text. With
            // no end time the label is cleared, so a recycled row does not show an old value.
            holder.tvScheduleEndTime.setText(DateUtils.formatTime(schedule.getEndTime()) + movieOverText);
        } else {
            holder.tvScheduleEndTime.setText("");
        }
        // 判断选场的时间段，比如，这次是上午的场次，就要显示时间段是上午的layout
        String period = getTimePeriod(position);
        // Only period values ending in _first show the header, each with its own icon text and
        // background color; every other row hides the header.
        if ("morning_first".equals(period)) {
            holder.layoutScheduleHead.setVisibility(View.VISIBLE);
            holder.icScheduleTime.setText(R.string.iconf_zaoshang);
            // The background is mutated before it is recolored. Drawables loaded from the same
            // resource share state, so calling setColor without mutate would recolor this icon in
            // every row.
            GradientDrawable drawable = (GradientDrawable) holder.icScheduleTime.getBackground().mutate();
            drawable.setColor(activity.getResources().getColor(R.color.member_card_green));
        } else if ("noon_first".equals(period)) {
            holder.layoutScheduleHead.setVisibility(View.VISIBLE);
            holder.icScheduleTime.setText(R.string.iconf_zhongwu);
            GradientDrawable drawable = (GradientDrawable) holder.icScheduleTime.getBackground().mutate();
            drawable.setColor(activity.getResources().getColor(R.color.member_card_red));
        } else if ("night_first".equals(period)) {
            holder.layoutScheduleHead.setVisibility(View.VISIBLE);
            holder.icScheduleTime.setText(R.string.iconf_wanshang);
            GradientDrawable drawable = (GradientDrawable) holder.icScheduleTime.getBackground().mutate();
            drawable.setColor(activity.getResources().getColor(R.color.member_card_purple));
        } else {
            holder.layoutScheduleHead.setVisibility(View.GONE);
        }

        // 电影语言 film_lang
        if (!CommonUtils.getInstance().isEmpty(schedule.getFilmLang())) {
            holder.tvScheduleLanguage.setVisibility(View.VISIBLE);
            holder.tvScheduleLanguage.setText(schedule.getFilmLang());
        } else {
            holder.tvScheduleLanguage.setVisibility(View.GONE);
        }
        // 电影类型（2D,3D,4D...） film_version
        if (!CommonUtils.getInstance().isEmpty(schedule.getFilmVersion())) {
            holder.tvScheduleVision.setVisibility(View.VISIBLE);
            // When a language is shown, the version gets a leading slash so the two read as one
            // label: the language, then "/", then the version.
            if (!CommonUtils.getInstance().isEmpty(schedule.getFilmLang())) {
                holder.tvScheduleVision.setText("/" + schedule.getFilmVersion());
            } else {
                holder.tvScheduleVision.setText(schedule.getFilmVersion());
            }
        } else {
            holder.tvScheduleVision.setVisibility(View.GONE);
        }
        // 场次活动描述
        if (!CommonUtils.getInstance().isEmpty(schedule.getActivityTag()) && !DateUtils.isExpired(schedule.getShowTime(), referenceTime)) {
            holder.tvScheduleSpecialTag.setVisibility(View.VISIBLE);
            holder.tvScheduleSpecialTag.setText(schedule.getActivityTag());
        } else {
            holder.tvScheduleSpecialTag.setVisibility(View.GONE);
        }
        // 展示价格
        if (!CommonUtils.getInstance().isEmpty(schedule.getDisplayPrice())) {
            // 最后一个字符使用较小字号和常规字体
            String price = moneyText + NumberFormatter.getInstance().formatFenString(schedule.getDisplayPrice()) + upText;
            // The text is moneyText, then the formatted price, then upText. Only the final
            // character gets the shared 12 sp size span and a normal-style span created for this
            // row.
            SpannableString sp = new SpannableString(price);
            sp.setSpan(unitSizeSpan, price.length() - 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.NORMAL), price.length() - 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvSchedulePrice.setVisibility(View.VISIBLE);
            holder.tvSchedulePrice.setText(sp);
        } else {
            // Price and hall name use INVISIBLE rather than GONE, so their space in the row is
            // kept and neighbouring views do not shift. Language and version use GONE instead.
            holder.tvSchedulePrice.setVisibility(View.INVISIBLE);
        }
        // 放映厅名称
        if (!CommonUtils.getInstance().isEmpty(schedule.getHallName())) {
            holder.tvScheduleHallName.setVisibility(View.VISIBLE);
            holder.tvScheduleHallName.setText(schedule.getHallName());
        } else {
            holder.tvScheduleHallName.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * 根据场次放映时间获取所属时间段：
     * 12:00 之前 -> morning
     * 12:00 - 18:00 -> noon
     * 18:00 之后 -> night
     * 第一场或与前一场的时间段不同时返回带 _first 的值，用于显示时间段标题
     */
    private String getTimePeriod(int position) {
        ScheduleVo scheduleVo = scheduleList.get(position);
        SimpleDateFormat formatter = DateUtils.createFormat("HHmm");
        formatter.applyPattern("HHmm");
        // The HHmm pattern turns the show time into a 24-hour string that is parsed as a number,
        // so 09:30 becomes 930 and 18:00 becomes 1800. The tests below compare these numbers.
        int currentTime = Integer.parseInt(formatter.format(scheduleVo.getShowTime()));
        String period;
        if (position != 0) {
            int beforeTime = Integer.parseInt(formatter.format(scheduleList.get(position - 1).getShowTime()));
            // Only the row directly above is compared. Example: previous 1130 and current 1300
            // fail the first test and pass the second, giving noon_first. Previous 1300 and
            // current 1400 reach the third test, giving noon. Previous 1130 and current 1900 fail
            // the first three tests and pass the fourth, giving night_first.
            if (beforeTime < 1200 && currentTime < 1200) {
                period = "morning";
            } else if (beforeTime < 1200 && currentTime < 1800) {
                period = "noon_first";
            } else if (beforeTime < 1800 && currentTime < 1800) {
                period = "noon";
            } else if (beforeTime < 1800 && currentTime >= 1800) {
                period = "night_first";
            } else {
                period = "night";
            }
        } else {
            // The first row always starts a period, so it always gets a _first value and a header.
            if (currentTime < 1200) {
                period = "morning_first";
            } else if (1200 <= currentTime && currentTime < 1800) {
                period = "noon_first";
            } else {
                period = "night_first";
            }
        }
        return period;
    }

    /**
     * Holds the row's bound views and the position last assigned by getView. One instance lives in
     * each row view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.layout_buy_ticket)
        LinearLayout layoutBuyTicket;
        @Bind(R.id.layout_ic_schedule)
        LinearLayout layoutIcSchedule;
        @Bind(R.id.ic_schedule_time)
        IconfontTextView icScheduleTime;
        @Bind(R.id.tv_buy_ticket)
        TextView tvBuyTicket;
        @Bind(R.id.layout_schedule_head)
        LinearLayout layoutScheduleHead;
        @Bind(R.id.tv_schedule_begin_time)
        TextView tvScheduleBeginTime;
        @Bind(R.id.tv_schedule_end_time)
        TextView tvScheduleEndTime;
        @Bind(R.id.tv_schedule_language)
        TextView tvScheduleLanguage;
        @Bind(R.id.tv_schedule_vision)
        TextView tvScheduleVision;
        @Bind(R.id.sfsi_film_language_vision)
        RelativeLayout sfsiFilmLanguageVision;
        @Bind(R.id.tv_schedule_hall_name)
        TextView tvScheduleHallName;
        @Bind(R.id.tv_schedule_special_tag)
        TextView tvScheduleSpecialTag;
        @Bind(R.id.tv_schedule_price)
        TextView tvSchedulePrice;
        @Bind(R.id.layout_schedule_content)
        LinearLayout layoutScheduleContent;
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * The adapter passes in its own callback, so every holder shares the same instance.
         */
        BuyTicketCallback listener;

        ViewHolder(View view, BuyTicketCallback callback) {
            listener = callback;
            ButterKnife.bind(this, view);
        }

        /**
         * A tap on either the buy-ticket area or the content area sends the same stored position
         * to onBuyTicketClick.
         */
        @OnClick({R.id.layout_buy_ticket, R.id.layout_schedule_content})
        public void onClickBtnBuyTicket(View view) {
            listener.onBuyTicketClick(position);
        }
    }
}
