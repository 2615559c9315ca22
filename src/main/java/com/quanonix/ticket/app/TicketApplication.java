package com.quanonix.ticket.app;

import android.content.Context;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.base.AppConfig;
import com.quanonix.ticket.common.base.TicketBaseApplication;

/**
 * The app's process start: it hands its settings to TicketBaseApplication before super.onCreate.
 */
public class TicketApplication extends TicketBaseApplication {

    @Override
    public void onCreate() {
        init(this, new Config(this));
        super.onCreate();
    }

    /**
     * The settings come from the app's resources (res/values/config.xml).
     */
    static class Config extends AppConfig {
        Config(Context context) {
            appName = context.getString(R.string.app_name);
            channelCode = context.getString(R.string.channel_code);
            securityAppKey = context.getString(R.string.security_app_key);
            apiUrl = context.getString(R.string.api_url);
        }
    }
}
