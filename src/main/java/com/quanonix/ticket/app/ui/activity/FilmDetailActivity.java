/*
 * Shows a film's detail screen as the view of FilmDetailPresenter. Clicks go to the presenter, and
 * the FilmDetailMVPInterface methods fill the fields, the stills row and the comment preview, or
 * show the error panel. The presenter must get the film before attachView, and onDestroy dismisses
 * the loading dialog and asks the presenter to cancel its work. Returning from the comment screen
 * with RESULT_OK reloads the whole detail.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.FilmDetailPresenter;
import com.quanonix.ticket.app.presenter.vInterface.FilmDetailMVPInterface;
import com.quanonix.ticket.app.presenter.vModel.FilmCommentVo;
import com.quanonix.ticket.app.presenter.vModel.FilmDetailVo;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.app.ui.adapter.CommentListAdapter;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.LceBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ImageLoader;

import java.util.List;

/**
 * A film's detail: poster, names, type, country, length, rating, versions, directors, actors, plot,
 * stills and the latest comments, with buy, write-comment and retry. Started with the "film" extra
 * (FilmSimpleVo); FilmDetailPresenter drives it.
 */
public class FilmDetailActivity extends LceBaseActivity implements FilmDetailMVPInterface {
    /**
     * Request code for the comment screen started by skipToComment.
     */
    private static final int REQUEST_COMMENT = 1;

    @Bind(R.id.btn_header_left)
    TextView btnHeaderLeft;
    @Bind(R.id.tv_header_name)
    TextView tvHeaderName;
    @Bind(R.id.fd_content)
    View layoutContent;
    @Bind(R.id.fd_poster)
    ImageView ivPoster;
    @Bind(R.id.fd_film_name)
    TextView tvFilmName;
    @Bind(R.id.fd_film_info)
    TextView tvFilmInfo;
    @Bind(R.id.fd_rating)
    TextView tvRating;
    @Bind(R.id.fd_versions)
    TextView tvVersions;
    @Bind(R.id.fd_directors)
    TextView tvDirectors;
    @Bind(R.id.fd_actors)
    TextView tvActors;
    @Bind(R.id.fd_plot)
    TextView tvPlot;
    @Bind(R.id.fd_buy_ticket)
    Button btnBuyTicket;
    @Bind(R.id.fd_all_stills)
    TextView tvAllStills;
    @Bind(R.id.fd_still_layout)
    LinearLayout layoutStills;
    @Bind(R.id.fd_comment_list)
    ListView lvComments;
    @Bind(R.id.fd_no_comment)
    TextView tvNoComment;
    @Bind(R.id.fd_more_comment)
    TextView tvMoreComment;
    @Bind(R.id.fd_write_comment)
    Button btnWriteComment;
    @Bind(R.id.ifr_refresh_layout)
    LinearLayout ifrRefreshLayout;
    @Bind(R.id.ifr_error_message)
    TextView ifrErrorMessage;
    @Bind(R.id.ifr_refresh_bt)
    Button ifrRefreshBt;
    private CommentListAdapter commentListAdapter;
    /**
     * One presenter per activity, made with the field; attachView in onCreate ties it to this
     * view.
     */
    private final FilmDetailPresenter presenter = new FilmDetailPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_detail);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // The film must be set before attaching: attaching loads its detail.
        presenter.setFilm(extras == null ? null : (FilmSimpleVo) extras.getSerializable("film"));
        // attachView gets the raw extras, which are null when the activity was started without
        // any.
        presenter.attachView(this, extras);
    }

    @Override
    public void initView() {
        // Shows the film name from the extra until setFilmDetailData puts in the loaded name; with
        // no film the header text is empty.
        tvHeaderName.setText(presenter.film == null ? null : presenter.film.getFilmName());
    }

    @Override
    public void setFilmDetailData(FilmDetailVo filmDetailVo) {
        // The default poster shows until the loader sets the image.
        ImageLoader.getInstance().getLoader().load(filmDetailVo.getPoster()).placeholder(R.mipmap.poster_default).into(ivPoster);
        tvHeaderName.setText(filmDetailVo.getFilmName());
        tvFilmName.setText(getString(R.string.film_detail_names, filmDetailVo.getFilmName(), filmDetailVo.getEnglishName()));
        tvFilmInfo.setText(getString(R.string.film_detail_info, filmDetailVo.getType(), filmDetailVo.getCountry(), filmDetailVo.getDuration()));
        tvRating.setText(CommonUtils.getInstance().isEmpty(filmDetailVo.getRating()) ? getString(R.string.film_detail_no_rating)
                : getString(R.string.film_detail_rating, filmDetailVo.getRating()));
        // Versions arrive comma separated: "2D,IMAX" shows as "2D / IMAX"; a null value clears the
        // text.
        tvVersions.setText(filmDetailVo.getFilmVersion() == null ? null : filmDetailVo.getFilmVersion().replace(",", " / "));
        tvDirectors.setText(getString(R.string.director) + filmDetailVo.getDirector());
        tvActors.setText(getString(R.string.actor) + filmDetailVo.getActors());
        tvPlot.setText(filmDetailVo.getPlot());
        // The stills row is emptied first so a second call, as after a reload, does not leave the
        // old images beside the new ones.
        layoutStills.removeAllViews();
        List<String> stills = filmDetailVo.getStills();
        if (stills != null) {
            for (int i = 0; i < stills.size(); i++) {
                // A final copy of the index lets each click listener open the pager at its own
                // still: the third image opens position 2.
                final int position = i;
                // Inflated with attachToRoot false so the layout parameters of layoutStills apply,
                // then added explicitly below.
                ImageView still = (ImageView) getLayoutInflater().inflate(R.layout.item_cinema_still, layoutStills, false);
                ImageLoader.getInstance().getLoader().load(stills.get(i)).placeholder(R.mipmap.poster_default).into(still);
                still.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.openStillsPager(position);
                    }
                });
                layoutStills.addView(still);
            }
        }
        // The count comes from getAllStills, not from the stills drawn above, so the label can
        // give a larger number than the row holds; getAllStills is read only when getStills is
        // non-null.
        tvAllStills.setText(getString(R.string.film_detail_all_stills, stills == null ? 0 : filmDetailVo.getAllStills().size()));
        tvAllStills.setVisibility(CommonUtils.getInstance().isEmpty(stills) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showFilmDetail() {
        ifrRefreshLayout.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCommentBtn(boolean canComment) {
        // GONE rather than INVISIBLE, so the button takes no space when commenting is not allowed.
        btnWriteComment.setVisibility(canComment ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCommentList() {
        tvNoComment.setVisibility(View.GONE);
        lvComments.setVisibility(View.VISIBLE);
        tvMoreComment.setVisibility(View.VISIBLE);
    }

    /** The comment screen; a posted comment reloads the detail with its latest comments. */
    @Override
    public void skipToComment(Bundle bundle) {
        // The presenter's bundle is passed on unchanged; FilmCommentActivity reads its "film"
        // extra from it and returns RESULT_OK once the comment is posted.
        startActivityForResult(new Intent(this, FilmCommentActivity.class).putExtras(bundle), REQUEST_COMMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK) {
            // The whole detail is reloaded, so the comment preview and its total can include the
            // new comment.
            presenter.loadFilmDetail();
        }
    }

    @Override
    public void showLoadingDialog(String contentMsg) {
        DialogHelper.getInstance().showLoading(this, contentMsg, false);
    }

    @Override
    public void cancelLoadingDialog() {
        DialogHelper.getInstance().dismissLoading();
    }

    @Override
    public void pageSkip(Bundle bundle) {
        CommonUtils.getInstance().startSkipActivity(this, bundle);
    }

    @Override
    public void showTips(String msg) {
        CommonUtils.getInstance().showToast(this, msg);
    }

    @Override
    public void showNoFilmDetailData() {
        // A missing detail uses the same error panel as a failed request, with its own message and
        // the retry button.
        showError(new Exception(getString(R.string.no_found_film_detail)), false);
    }

    @Override
    public void showNoCommentListData() {
        // The exact opposite of showCommentList: the list and the more link are hidden and the
        // no-comment text is shown.
        lvComments.setVisibility(View.GONE);
        tvMoreComment.setVisibility(View.GONE);
        tvNoComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingCommentList() {
    }

    @Override
    public void showBuyTicketBtn() {
        btnBuyTicket.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCommentListData(List<FilmCommentVo> filmCommentVos, int total) {
        // The adapter is made on the first call and reused afterwards with the new list, so the
        // ListView keeps one adapter across reloads.
        if (commentListAdapter == null) {
            commentListAdapter = new CommentListAdapter(this, filmCommentVos);
            lvComments.setAdapter(commentListAdapter);
        } else {
            commentListAdapter.setComments(filmCommentVos);
            commentListAdapter.notifyDataSetChanged();
        }
        // The list sits in a scroll view, so it is as tall as its rows.
        CommonUtils.getInstance().setListViewHeight(lvComments);
        // The total from the presenter fills the more-comments label, so it can exceed the number
        // of rows shown.
        tvMoreComment.setText(getString(R.string.film_detail_more_comment, total));
    }

    @Override
    public void back() {
        finish();
    }

    /** Hides the detail and shows the error with its retry button. */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // The shown text is e.getMessage(), so an exception without a message leaves the panel
        // text empty.
        layoutContent.setVisibility(View.GONE);
        ifrRefreshLayout.setVisibility(View.VISIBLE);
        ifrErrorMessage.setText(e.getMessage());
    }

    @OnClick(R.id.fd_buy_ticket)
    void onClickBuyTicketBtn() {
        presenter.buyTicket();
    }

    @OnItemClick(R.id.fd_comment_list)
    void onCommentItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any row opens the full comment list; position and id are not used.
        presenter.openCommentList();
    }

    /** The header's back button. */
    @OnClick(R.id.btn_header_left)
    void onClickLocationBtn() {
        // Back goes through the presenter rather than finishing here; back() above is the method
        // that finishes.
        presenter.back();
    }

    @OnClick(R.id.fd_more_comment)
    void onClickMoreComment() {
        presenter.openCommentList();
    }

    @OnClick(R.id.ifr_refresh_bt)
    void onClickRefreshBtn() {
        // Retry reloads the detail the same way as returning from a posted comment.
        presenter.loadFilmDetail();
    }

    @OnClick(R.id.fd_all_stills)
    void onClickStgimgsDetailBtn() {
        presenter.openStills();
    }

    @OnClick(R.id.fd_write_comment)
    void onClickWriteCommentBtn() {
        presenter.writeComment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed so it does not outlive the activity, then the presenter
        // is told to cancel with true.
        DialogHelper.getInstance().dismissLoading();
        presenter.cancelOnExit(true);
    }
}
