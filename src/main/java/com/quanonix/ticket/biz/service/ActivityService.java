/*
 * Declares the activity calls: one activity's detail by activityId and cinemaLinkId, and the
 * advertisement info. Each returns void and delivers its result to a ShawshankCallback2 presenter.
 */
package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.ActivityDetailMo;
import com.quanonix.ticket.biz.model.AdvertisementMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public abstract class ActivityService extends ShawshankService {



    //活动详情
    public abstract void getActivityDetail(int shawshankId, String activityId, String cinemaLinkId, ShawshankCallback2<ActivityDetailMo> presenter);

    //获取活动信息
    public abstract void getAdvertisement(int shawshankId, ShawshankCallback2<AdvertisementMo> presenter);


}
