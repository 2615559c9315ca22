/*
 * Shows app settings: the version name, a logout button, a change-password entry, a cache cleaner
 * and an update check. Each time the screen resumes, onResume shows or hides the logout button and
 * the change-password row from the current login state. Tapping logout opens a confirmation
 * dialog, while logout() shows a loading dialog and passes a lazily created listener to the login
 * manager. Cache cleaning runs on a background task, and onDestroy cancels an unfinished task and
 * unregisters the listener if one was made.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.log.Logger;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.listener.LogoutListener;
import com.quanonix.ticket.common.sdk.SdkManager;
import com.quanonix.ticket.common.util.AppInfoUtil;

import java.io.File;

/***
 * The activity for APP setting.
 */
public class SettingActivity extends TicketBaseActivity {
    private static final String TAG = SettingActivity.class.getSimpleName();

    @Bind(R.id.btn_logout)
    Button mLogout;
    @Bind(R.id.app_version_tv)
    TextView mAppVersion;
    @Bind(R.id.layout_modify_pass)
    LinearLayout layoutModifyPass;
    /**
     * Created on the first logout() call and reused afterwards. onDestroy unregisters it from the
     * login manager only once it exists.
     */
    LogoutListener loginListener;

    /**
     * Clean any temporary cache task
     */
    CleanCacheTask cleanCacheTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);
        showAppVersion();
    }

    private void showAppVersion() {
        mAppVersion.setText(AppInfoUtil.getVersionName());
    }

    private boolean hasLoginUser() {
        return LoginManager.getInstance().getLoginUser() != null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Two different checks are used: the logout button follows isLogin(), and the
        // change-password row follows whether getLoginUser() returns a user. Both run in onResume,
        // so visibility updates after returning from another screen.
        if(LoginManager.getInstance().isLogin()){
            mLogout.setVisibility(View.VISIBLE);
        }else{
            mLogout.setVisibility(View.GONE);
        }
        if (hasLoginUser()) {
            layoutModifyPass.setVisibility(View.VISIBLE);
        } else {
            layoutModifyPass.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.as_clean_cache_layout)
    public void onCleanCacheClick() {
        Logger.log(TAG, getCacheDir().toString());
        // Every click creates a new task, and the field keeps only the latest one, which is the
        // task onDestroy may cancel.
        cleanCacheTask = new CleanCacheTask(this);
        cleanCacheTask.execute(getCacheDir());
    }

    @OnClick(R.id.as_update_layout)
    public void onUpdateClick() {
        SdkManager.getInstance().checkUpdate(this, true);
    }

    @OnClick(R.id.layout_modify_pass)
    public void onModifyPassClick() {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_header_back)
    public void onHeaderBackClick(){
        onBackPressed();
    }

    @OnClick(R.id.btn_logout)
    public void onLogoutClick() {
        DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.logout_tip), getString(R.string.cancel), getString(R.string.ensure), new LogoutConfirmListener(this)).show();
    }

    // Shows a loading dialog and logs out, reporting to the shared listener
    final void logout() {
        // Reusing one listener instance keeps the unregister call in onDestroy matched to the
        // listener handed to the login manager.
        if (loginListener == null) {
            loginListener = new LoginStateListener(this);
        }
        DialogHelper.getInstance().showLoading(this, null, false);
        LoginManager.getInstance().logout(loginListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancel clean cache task if necessary
        if (cleanCacheTask != null
                && cleanCacheTask.getStatus() != AsyncTask.Status.FINISHED) {
            cleanCacheTask.cancel(true);
        }
        if (loginListener != null) {
            LoginManager.getInstance().unregisterListener(loginListener);
        }
    }

    /***
     * Clean temporary cache files
     */
    private class CleanCacheTask extends AsyncTask<File, Void, Void> {

        /**
         * Used as the context for the loading dialog and the success message.
         */
        private Activity activity;

        public CleanCacheTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog appears on the main thread before the background work starts, and
            // showCleanResult dismisses it after the work finishes.
            DialogHelper.getInstance().showLoading(activity, getString(R.string.cleaning), false);
        }

        @Override
        protected Void doInBackground(File... params) {
            return cleanFiles(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showCleanResult(aVoid);
        }

        protected Void cleanFiles(File... files) {
            // Only the first file passed to execute is cleaned. onCleanCacheClick passes the cache
            // directory, so that directory is removed along with its contents.
            deleteRecursively(files[0]);

            try {
                // Adds a 500 ms pause after deletion and before onPostExecute runs. An
                // interruption only prints the stack trace, and the task still returns normally.
                Thread.currentThread().sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void showCleanResult(Void result) {
            DialogHelper.getInstance().dismissLoading();
            com.quanonix.ticket.common.util.CommonUtils.getInstance().showMessage(activity, getString(R.string.clean_success));
        }

        private void deleteRecursively(File file) {

            // Depth-first: children are deleted before their parent, because File.delete only
            // removes empty directories. listFiles returns null for a plain file or an unreadable
            // directory, and then only the file itself is deleted.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        child.delete();
                    }
                }
            }

            file.delete();
        }
    }
}
