/*
 * Shows refund rule text passed in as the "content" extra, under a header titled with the
 * refund_rule string. The back button uses the default back handling.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * 退票规则界面.
 */
public class RefundTicketRuleActivity extends TicketBaseActivity {

    @Bind(R.id.btn_header_left)
    IconfontTextView btnHeaderLeft;
    @Bind(R.id.tv_header_name)
    TextView tvHeaderName;
    @Bind(R.id.btn_header_right)
    IconfontTextView btnHeaderRight;
    @Bind(R.id.line_header_bottom)
    View lineHeaderBottom;
    @Bind(R.id.tv_content)
    TextView tvContent;

    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_ticket);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, content stays null.
        if (bundle != null) {
            content = bundle.getString("content");
        }
        showContent();
    }

    private void showContent() {
        tvHeaderName.setText(getResources().getString(R.string.refund_rule));
        // Null or empty content leaves tvContent with its layout text, while the header title is
        // still set.
        if (!CommonUtils.getInstance().isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    @OnClick(R.id.btn_header_left)
    public void onClickBackBtn() {
        super.onBackPressed();
    }
}
