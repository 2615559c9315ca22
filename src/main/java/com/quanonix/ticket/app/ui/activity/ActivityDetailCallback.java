package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.ActivityDetailVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.ActivityDetailMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

/**
 * The detail of an activity for its screen: a loading dialog while it comes, then the detail in place of
 * an earlier error, or the error with its retry.
 */
class ActivityDetailCallback extends ShawshankCallback<ActivityDetailMo> {
    final ActivityDetailActivity activity;

    ActivityDetailCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        DialogHelper.getInstance().showLoading(activity, activity.getString(R.string.activity_detail_loading), false);
    }

    @Override
    public void onSuccess(ActivityDetailMo result) {
        DialogHelper.getInstance().dismissLoading();
        activity.activityDetail = result == null ? null : new ActivityDetailVo(result);
        activity.ifrRefreshLayout.setVisibility(View.GONE);
        activity.layoutActivityInfo.setVisibility(View.VISIBLE);
        activity.updateCardAndInfo();
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        DialogHelper.getInstance().dismissLoading();
        activity.showError(new Exception(msg != null ? msg : activity.noDataMessage), false);
    }
}
