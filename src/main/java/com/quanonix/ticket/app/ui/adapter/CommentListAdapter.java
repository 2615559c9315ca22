/*
 * Feeds film comments to a ListView, one row each showing nickname, star rating, text and creation
 * time. Rows are recycled: a ViewHolder kept in the row's tag caches the bound child views, and
 * getView rewrites every field on each call. The list can be swapped through setComments, and a
 * null list is shown as empty.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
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

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.FilmCommentVo;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DateUtils;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<FilmCommentVo> comments;
    private Activity activity;

    public CommentListAdapter(Activity activity, List<FilmCommentVo> comments) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.comments = comments;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setComments(List<FilmCommentVo> comments){
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getView reads the list without a null check; it is only reached when getCount is above
        // zero, which needs a non-null list.
        return comments != null ? comments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so its layout params are set here explicitly:
            // full width, height wrapped to content.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT);
            convertView = inflater.inflate(R.layout.listitem_comment,null);
            holder = new ViewHolder(convertView);
            convertView.setLayoutParams(params);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Each field sets its visibility in both branches because a recycled row may still show
        // the previous comment's state.
        if(!CommonUtils.getInstance().isEmpty(comments.get(position).getAccountMobile())){
            holder.tvNickname.setText(comments.get(position).getAccountMobile());
            holder.tvNickname.setVisibility(View.VISIBLE);
        }
        else{
            // The nickname collapses fully, while the rating, content and time below turn
            // INVISIBLE and keep their space.
            holder.tvNickname.setVisibility(View.GONE);
        }

        if(!CommonUtils.getInstance().isEmpty(comments.get(position).getRate())){
            holder.rbFilmRating.setVisibility(View.VISIBLE);
            try{
                // The rate string is parsed as a float and passed to toStarRating; an unparseable
                // value such as "abc" falls back to converting 0.
                holder.rbFilmRating.setRating(CommonUtils.getInstance().toStarRating(Float.parseFloat(comments.get(position).getRate())));
            }
            catch(NumberFormatException e){
                holder.rbFilmRating.setRating(CommonUtils.getInstance().toStarRating(Float.parseFloat("0")));
            }

        }
        else{
            holder.rbFilmRating.setVisibility(View.INVISIBLE);
        }


        if(!CommonUtils.getInstance().isEmpty(comments.get(position).getContent())){
            holder.tvContent.setText(comments.get(position).getContent());
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        else{
            holder.tvContent.setVisibility(View.INVISIBLE);
        }

        if(!CommonUtils.getInstance().isEmpty(comments.get(position).getCreateTime())){
            // createTime is reformatted through DateUtils to a year-month-day hour:minute:second
            // pattern.
            holder.tvCreateTime.setText(DateUtils.formatDate(comments.get(position).getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            holder.tvCreateTime.setVisibility(View.VISIBLE);
        }
        else{
            holder.tvCreateTime.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    /**
     * Fields are filled by ButterKnife from the row view, once per inflated row.
     */
    static class ViewHolder{
        @Bind(R.id.layout_member_header) LinearLayout layoutMemberHeader;
        @Bind(R.id.ic_member_avatar) ImageView icMemberAvatar;
        @Bind(R.id.tv_nickname) TextView tvNickname;
        @Bind(R.id.rb_film_rating) RatingBar rbFilmRating;
        @Bind(R.id.tv_content) TextView tvContent;
        @Bind(R.id.tv_create_time) TextView tvCreateTime;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
