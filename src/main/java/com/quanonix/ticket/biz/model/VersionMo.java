package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * The newest version of the app.
 */
public class VersionMo extends BaseMo implements Serializable {
    public String versionName;
}
