package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.model.LockSeatsMo;
import com.quanonix.ticket.biz.model.SeatMapMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * 座位服务接口
 */
public abstract class SeatService extends ShawshankService {

    //场次座位图
    public abstract void getSeatMap(int shawshankId, String cinemaLinkId, String hallId, String scheduleId, String scheduleKey, ShawshankCallback2<SeatMapMo> presenter);

    //锁座, seatIds "a|b"
    public abstract void lockSeats(int shawshankId, String cinemaLinkId, String scheduleId, String scheduleKey, String seatIds, ShawshankCallback2<LockSeatsMo> presenter);

    //解锁座位
    public abstract void unlockSeats(int shawshankId, String lockOrderId, ShawshankCallback2<BaseMo> presenter);
}
