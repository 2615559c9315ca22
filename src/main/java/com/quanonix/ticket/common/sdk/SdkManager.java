package com.quanonix.ticket.common.sdk;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.alipics.movie.shawshank.Shawshank;
import com.quanonix.ticket.R;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.VersionMo;
import com.quanonix.ticket.biz.request.VersionRequest;
import com.quanonix.ticket.biz.response.VersionResponse;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.util.AppInfoUtil;

/**
 * Sets up the app's SDKs and answers the update check: the server tells the newest version of the app.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private Application application;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * Asks the server for the newest version. A newer one is told; that the installed version is the
     * newest, or that the server could not be asked, is told only to a check the user started.
     */
    public void checkUpdate(Activity activity, boolean userTriggered) {
        new Shawshank().asyncRequest(new ApiRequest(new VersionRequest(), VersionResponse.class, true,
                RequestCodes.VERSION_CODE, new UpdateCallback(activity, userTriggered)));
    }

    /** Whether the version a (e.g. "1.10.0") comes after b, part by part. */
    static boolean isNewer(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? number(left[i]) : 0;
            int r = i < right.length ? number(right[i]) : 0;
            if (l != r) {
                return l > r;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static class UpdateCallback implements ShawshankCallback2<VersionMo> {
        private final Activity activity;
        private final boolean userTriggered;

        UpdateCallback(Activity activity, boolean userTriggered) {
            this.activity = activity;
            this.userTriggered = userTriggered;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(VersionMo latest) {
            String installed = AppInfoUtil.getVersionName();
            if (latest != null && latest.versionName != null && isNewer(latest.versionName, installed)) {
                tell(activity.getString(R.string.update_found, latest.versionName));
            } else if (userTriggered) {
                tell(activity.getString(R.string.update_latest, installed));
            }
        }

        @Override
        public void onFail(int code, int bizCode, String msg) {
            if (userTriggered) {
                tell(activity.getString(R.string.update_check_fail));
            }
        }

        @Override
        public void onHitCache(boolean valid, VersionMo cached) {
        }

        private void tell(String message) {
            if (!activity.isFinishing()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
