/*
 * Holds app settings. initSdks reads the protected channel code, security key and API URL, and
 * logs toString.
 */
package com.quanonix.ticket.common.base;

public class AppConfig {
    public String appId;
    public String appName;
    public int timeout;
    protected String channelCode;
    protected String securityAppKey;
    protected String apiUrl;


    @Override
    public String toString() {
        return "channelCode: " + channelCode + " securityAppKey: "
                + " apiUrl:" + apiUrl;
    }
}
