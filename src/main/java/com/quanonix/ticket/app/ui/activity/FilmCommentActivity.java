package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.FilmSimpleVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.remote.FilmDetailServiceImpl;
import com.quanonix.ticket.biz.request.AddFilmCommentRequest;
import com.quanonix.ticket.biz.service.FilmDetailService;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Writes a comment on the "film" extra: a rating (five stars, half steps, sent as 0 to 10) and a
 * text, which must not be empty. Once posted, the screen closes with RESULT_OK so its starter
 * reloads the comments.
 */
public class FilmCommentActivity extends TicketBaseActivity {
    @Bind(R.id.btn_header_left)
    TextView btnHeaderLeft;
    @Bind(R.id.tv_header_name)
    TextView tvHeaderName;
    @Bind(R.id.fc_rating)
    RatingBar rbRating;
    @Bind(R.id.fc_content)
    EditText etContent;
    @Bind(R.id.fc_submit)
    Button btnComment;
    String errorMessage;
    private FilmSimpleVo film;
    private FilmDetailService filmDetailService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_comment);
        ButterKnife.bind(this);
        film = (FilmSimpleVo) getIntent().getSerializableExtra("film");
        errorMessage = getString(R.string.film_comment_error);
        filmDetailService = (FilmDetailService) ShawshankServiceManager.getSafeShawshankService(FilmDetailService.class.getName(), FilmDetailServiceImpl.class.getName());
        tvHeaderName.setText(film == null ? null : film.getFilmName());
    }

    @OnClick(R.id.btn_header_left)
    void onClickBackBtn() {
        finish();
    }

    /** Posts the comment; an empty text is refused before anything is sent. */
    @OnClick(R.id.fc_submit)
    void onClickCommentBtn() {
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            CommonUtils.getInstance().showMessage(this, getString(R.string.film_comment_empty));
            return;
        }
        AddFilmCommentRequest request = new AddFilmCommentRequest();
        request.filmId = film.getFilmId();
        request.rate = String.valueOf(Math.round(rbRating.getRating() * 2));
        request.content = content;
        filmDetailService.addComment(hashCode(), request, new FilmCommentCallback(this));
    }

    /** The comment is posted: back to the comments, which reload. */
    void refreshComments() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogHelper.getInstance().dismissLoading();
        filmDetailService.cancel(hashCode());
    }
}
