package com.quanonix.ticket.biz.service;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.FilmSimpleMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

import java.util.List;

/**
 * 影片列表服务接口
 */
public abstract class FilmService extends ShawshankService {

    //城市的热映和即将上映影片
    public abstract void getFilmList(int shawshankId, String cityCode, ShawshankCallback2<List<FilmSimpleMo>> presenter);
}
