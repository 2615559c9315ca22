package com.quanonix.ticket.common.shawshank;

/**
 * The gateway's reply: code 0 and the payload in data, or the failure's code, bizCode and msg.
 */
public class BaseResponseEx<T> {
    public int code;
    public int bizCode;
    public String msg;
    public T data;
}
