package com.quanonix.ticket.biz.response;

import com.quanonix.ticket.biz.model.DateCinemasMo;
import com.quanonix.ticket.common.shawshank.BaseResponseEx;

import java.util.List;

/**
 * The cinemas showing a film, by date
 */
public class CinemaListByFilmResponse extends BaseResponseEx<List<DateCinemasMo>> {
}
