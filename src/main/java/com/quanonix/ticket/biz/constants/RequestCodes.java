package com.quanonix.ticket.biz.constants;

/**
 * Request codes passed with every call into ApiRequest or ShawshankRequest, next to the callback,
 * so each result can be matched to the call that produced it. Values are compared as plain ints,
 * so changing one changes what receivers match against. The hundreds only loosely follow the
 * section headings.
 */
public class RequestCodes {

    //会员卡
    public static final int MEMBER_CARD_APPLY_PAY_CODE = 403;//会员卡申请并支付
    public static final int GET_CARD_ORDER_CODE = 404;//根据会员卡订单号获取申请支付结果
    public static final int MEMBER_CARD_BIND_CODE = 405;//绑定会员卡
    public static final int MEMBER_CARD_UNBIND_CODE = 406;//取消绑定会员卡
    public static final int MEMBER_CARD_LIST_CODE = 407;//获取绑定的会员卡列表
    public static final int MEMBER_CARD_CODE = 408;//获取某张会员卡信息
    public static final int MEMBER_CARD_RECORDS_CODE = 409;//会员卡记录
    public static final int MEMBER_CARD_RECHARGE_CODE = 410;//卡充值

    //订单
    public static final int ORDER_QUERY_CODE = 501;//订单查询
    public static final int ORDER_CANCEL_CODE = 502;//订单取消
    public static final int ORDER_REFUND_CODE = 503;//订单退款
    public static final int CREATE_TICKET_ORDER_CODE = 701;//下订单,选票接口
    public static final int CREATE_GOODS_ORDER_CODE = 702;//下订单,订商品接口
    public static final int GET_PAY_INFO_CODE = 703;//下单接口,支付接口
    public static final int ORDER_LIST_CODE = 704;//订单列表
    public static final int ORDER_DETAIL_CODE = 705;//获取单个订单信息
    public static final int GET_COUPON_CODE = 706;//主动拉取红包
    //影院
    public static final int CINEMA_LIST_CODE = 211;//影院列表
    public static final int CINEMA_CODE = 212;//单个影院
    public static final int CITY_CODE = 213;//单个城市
    public static final int SCHEDULE_CODE = 215;//排期
    public static final int SEAT_CODE = 216;//页面座位信息
    //影片
    public static final int MOVIE_CODE = 221;//单个电影
    public static final int SHOW_CODE = 222;//影院演出信息
    public static final int SESSION_CODE = 223;//座位图
    public static final int VERSION_CODE = 2101;//软件升级
    //支付
    public static final int PAY_CODE = 231;//支付接口
    //活动
    public static final int ACTIVITY_DETAIL_CODE = 233;//活动详情接口
    public static final int COUPON_CODE = 234;//获取优惠接口
    public static final int ADVERTISEMENT_CODE = 235;//获取首页活动信息
    //用户
    public static final int LOGIN_CODE = 271;//登陆
    public static final int REGISTER_CODE = 272;//注册
    public static final int PROFILE_CODE = 276;//更新个人信息
    public static final int RESET_PASSWORD_CODE = 273;//重置密码
    public static final int CHANGE_PASSWORD_CODE = 274;//个人信息密码修改
    public static final int SCHEDULE_LIST_CODE = 275;//排期列表
    /**
     * This one is not final, so users read the field at run time instead of a compiled-in copy,
     * and it cannot be a switch case label.
     */
    public static int GOODS_LIST_CODE = 201;//商品列表
    //首页
    public static final int BANNER_LIST_CODE = 292;//首页轮播列表
    //订单列表
    public static final int ORDER_STATUS_CODE = 301;//订单状态查询接口
    public static final int ORDER_SUBMIT_CODE = 302;//订单提交接口
    public static final int ORDER_UPDATE_CODE = 303;//提交订单之后，如果订单状态变化，则可用此接口修改订单状态

    /**
     * 401 and 402 come just before the member card codes 403 to 410 above.
     */
    public static final int MEMBER_CARD_GRADES_CODE = 401;//会员卡等级
    public static final int MEMBER_CARD_PREFABRICATED_DETAIL_CODE = 402;//会员卡产品详情
}
