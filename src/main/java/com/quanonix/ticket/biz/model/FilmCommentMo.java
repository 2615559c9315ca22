/*
 * Serializable record of one user comment on a film; the rate and the creation time are strings.
 */
package com.quanonix.ticket.biz.model;

import java.io.Serializable;

public class FilmCommentMo implements Serializable {
    public String commentId;

    public String accountMobile;

    public String rate;

    public String content;

    public String createTime;

}
