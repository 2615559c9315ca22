package com.quanonix.ticket.biz.service.impl;

import com.quanonix.ticket.biz.service.CinemaDetailService;

public class CinemaDetailServiceImpl extends CinemaDetailService {
}
