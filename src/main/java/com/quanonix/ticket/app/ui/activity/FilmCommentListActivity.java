/*
 * Pages through a film's comments from FilmDetailService. loadPage records the page in pageNo and
 * sends the request; updateCommentList shows a received page, replacing or extending the shared
 * comments list according to pageNo, and toggles the load-more text. Pull-to-refresh, the retry
 * button and a posted comment all restart from page one, while errors swap the list for the error
 * panel. Requests are tagged with hashCode(), the same value onDestroy passes to cancel.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.FilmCommentListVo;
import com.quanonix.ticket.app.presenter.vModel.FilmCommentVo;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.app.ui.adapter.CommentListAdapter;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.remote.FilmDetailServiceImpl;
import com.quanonix.ticket.biz.request.FilmCommentListRequest;
import com.quanonix.ticket.biz.service.FilmDetailService;
import com.quanonix.ticket.common.base.LceBaseActivity;
import com.quanonix.ticket.common.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * All comments of a film, a page at a time ("more" asks for the next), with pull-to-refresh, retry
 * and writing a comment (after logging in when nobody is). Started with the "film" extra.
 */
public class FilmCommentListActivity extends LceBaseActivity {
    /**
     * Sent as pageSize with every page request, first or later.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Request code for the comment screen; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_COMMENT = 1;

    @Bind(R.id.btn_header_left)
    TextView btnHeaderLeft;
    @Bind(R.id.tv_header_name)
    TextView tvHeaderName;
    @Bind(R.id.fcl_write_comment)
    TextView btnWriteComment;
    @Bind(R.id.fcl_refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.fcl_comment_list)
    ListView lvComments;
    @Bind(R.id.fcl_load_more)
    TextView tvLoadMore;
    @Bind(R.id.ifr_refresh_layout)
    LinearLayout ifrRefreshLayout;
    @Bind(R.id.ifr_error_message)
    TextView ifrErrorMessage;
    @Bind(R.id.ifr_refresh_bt)
    Button ifrRefreshBt;
    String errorMessage;
    private FilmSimpleVo film;
    /**
     * The adapter holds this same list, so it is filled and cleared in place and never reassigned;
     * notifyDataSetChanged then makes the ListView redraw it.
     */
    private final List<FilmCommentVo> comments = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    /**
     * The page last asked for, set before the answer arrives; updateCommentList treats 1 as a
     * fresh list and any other value as a page to append.
     */
    private int pageNo = 1;
    private FilmDetailService filmDetailService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_comment_list);
        ButterKnife.bind(this);
        film = (FilmSimpleVo) getIntent().getSerializableExtra("film");
        errorMessage = getString(R.string.film_comment_list_error);
        filmDetailService = (FilmDetailService) ShawshankServiceManager.getSafeShawshankService(FilmDetailService.class.getName(), FilmDetailServiceImpl.class.getName());
        tvHeaderName.setText(film == null ? null : film.getFilmName());
        commentListAdapter = new CommentListAdapter(this, comments);
        lvComments.setAdapter(commentListAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadList();
            }
        });
        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next page is pageNo + 1, so once pages 1 and 2 have been asked for, a tap
                // asks for page 3.
                loadPage(pageNo + 1);
            }
        });
        // The first page loads as soon as the views and the adapter are ready.
        reloadList();
    }

    /** From the first page again. */
    void reloadList() {
        loadPage(1);
    }

    private void loadPage(int page) {
        // Without a film extra no request can be built, so the error panel shows errorMessage and
        // pageNo stays unchanged.
        if (film == null) {
            showError(new Exception(errorMessage), false);
            return;
        }
        pageNo = page;
        FilmCommentListRequest request = new FilmCommentListRequest();
        request.filmId = film.getFilmId();
        request.pageNo = page;
        request.pageSize = PAGE_SIZE;
        // hashCode() tags the request so that onDestroy can cancel by the same value.
        filmDetailService.queryCommentList(hashCode(), request, new FilmCommentListDataCallback(this));
    }

    /**
     * Ends the swipe spinner; loadPage itself never turns it on or off.
     */
    void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /** Shows a page: the first replaces the list, a later one is added to it. */
    static void updateCommentList(FilmCommentListActivity activity, FilmCommentListVo commentListVo) {
        if (activity.pageNo == 1) {
            activity.comments.clear();
        }
        // A page without a comment list still refreshes the view and the load-more state.
        if (commentListVo.getFilmCommentVos() != null) {
            activity.comments.addAll(commentListVo.getFilmCommentVos());
        }
        activity.commentListAdapter.notifyDataSetChanged();
        activity.ifrRefreshLayout.setVisibility(View.GONE);
        activity.refreshLayout.setVisibility(View.VISIBLE);
        // Load-more shows only while fewer comments are held than the total: with totalCount 23 it
        // stays after 10 and 20 and hides once 23 are held, and an empty page under a larger total
        // keeps it visible.
        activity.tvLoadMore.setVisibility(activity.comments.size() < commentListVo.getTotalCount() ? View.VISIBLE : View.GONE);
    }

    /** Hides the list and shows the error with its retry button. */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Load-more is hidden as well, so after a failure the only way on is retry, which starts
        // again from page one.
        refreshLayout.setVisibility(View.GONE);
        tvLoadMore.setVisibility(View.GONE);
        ifrRefreshLayout.setVisibility(View.VISIBLE);
        ifrErrorMessage.setText(e.getMessage());
    }

    @OnClick(R.id.btn_header_left)
    void onClickBackBtn() {
        finish();
    }

    @OnClick(R.id.ifr_refresh_bt)
    void onClickRefreshBtn() {
        reloadList();
    }

    /** The comment screen when someone is logged in; else the login, after which the list reloads. */
    @OnClick(R.id.fcl_write_comment)
    void onClickWriteCommentBtn() {
        // A logged-in user goes straight to the comment screen with the same film extra;
        // FilmCommentActivity finishes with RESULT_OK after posting, which reloads the list below.
        if (LoginManager.getInstance().getLoginUser() != null) {
            startActivityForResult(new Intent(this, FilmCommentActivity.class).putExtra("film", film), REQUEST_COMMENT);
        } else {
            LoginManager.getInstance().login(true, new FilmCommentListLoginCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK) {
            reloadList();
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed, and cancel is called with the same hashCode() tag that
        // loadPage gives each request.
        super.onDestroy();
        DialogHelper.getInstance().dismissLoading();
        filmDetailService.cancel(hashCode());
    }
}
