/*
 * Stand-in for the gateway client of the outside MCOP SDK, which no registry serves.
 * It keeps the gateway's base URL, the app version and the security app key that the request
 * library sends with each call.
 */
package com.alipics.mcopsdk.mcop.intf;

import android.content.Context;

public class Mcop {
    private static Mcop instance;
    private final Context context;
    private final String channelCode;
    private String outerBaseUrl;
    private String appVersion;
    private String securityAppKey;

    private Mcop(Context context, String channelCode) {
        this.context = context;
        this.channelCode = channelCode;
    }

    /**
     * The one client; a new application context (a new process) gets a new one.
     */
    public static synchronized Mcop instance(Context context, String channelCode) {
        if (instance == null || instance.context != context) {
            instance = new Mcop(context, channelCode);
        }
        return instance;
    }

    /** The client as last set up, or null before the app set one up. */
    public static synchronized Mcop getInstance() {
        return instance;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setOuterBaseUrl(String outerBaseUrl) {
        this.outerBaseUrl = outerBaseUrl;
    }

    public String getOuterBaseUrl() {
        return outerBaseUrl;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setSecurityAppKey(String securityAppKey) {
        this.securityAppKey = securityAppKey;
    }

    public String getSecurityAppKey() {
        return securityAppKey;
    }
}
