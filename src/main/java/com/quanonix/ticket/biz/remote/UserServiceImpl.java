package com.quanonix.ticket.biz.remote;

import com.quanonix.ticket.biz.service.UserService;

public class UserServiceImpl extends UserService {
}
