package com.quanonix.ticket.app.presenter.vInterface;

import android.content.Context;
import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.alipics.movie.seat.model.FlagSeatMap;

import java.util.List;

/**
 * Seat selection screen: loads the seat map, checks and locks the chosen seats, then moves on to
 * goods or payment. backWillUnLockSeat warns that leaving releases the lock.
 */
public interface SeatVInterface extends MvpView {

    /** 检查座位中 **/
    void isCheckSeat();

    /** 展示区域座位 **/
    void showSectionSeat(FlagSeatMap seatMap);

    /** 选择影院座位空 **/
    void selectSeatIsEmpty();

    /** 选择座位超出最大限制提醒 **/
    void cantSelectCast();

    /** 展示公告 **/
    void showNotice(String longText);

    /** 显示loading页面 **/
    void loadingSeat();

    /** 锁座位中 **/
    void lockingSeat();

    /** 锁座位成功 **/
    void lockSeatSuccess();

    /** 锁座位失败 **/
    void lockSeatFail(String result);

    /** 显示取消订单加载框 **/
    void showCancelOrderLoading();

    /** 检查座位失败 **/
    void isCheckSeatFail();

    /** 不是今天 **/
    void isNotTodaySchedule(long showMilliseconds);

    /** 检查座位成功 **/
    void isCheckSeatSuccess();

    /** 加载座位 **/
    void receiveSeatList(List<FlagSeatMap> data);

    /** 刷新已选座位数 **/
    void refreshSelectSeatCount(int count);

    /** 接受场次时间 **/
    void receiveDateTime(long startTime, long endTime);

    /** 接受影片名称 **/
    void receiveFilmName(String name);

    /** 接受影厅名称 **/
    void receiveHallName(String name);

    /** 接受语言类型和画质类型 **/
    void receiveLanguageAndVision(String language, String vision);

    /** 接受影院名称 **/
    void receiveCinemaName(String name);

    /** 跳转订单详情 **/
    void gotoOrderDetail(Bundle bundle);

    /** 座位加载失败 **/
    void receiveSeatListFail(String msg);

    /** 上下文 **/
    Context getContext();

    /** 有未支付订单 **/
    void showUnPaidOrder();

    /** 座位数据为空 **/
    void receiveEmptySeatList();

    /** 取消订单成功 **/
    void cancelOrderSuccess();

    /** 取消订单失败 **/
    void cancelOrderFail(String message);

    /** 跳转到付款页面 **/
    void goToPay(Bundle bundle);

    /** 取消登录 **/
    void loginCancel();

    /** 跳转到商品页面 **/
    void goToGood(Bundle bundle);

    /** 返回即需要解锁座椅 **/
    void backWillUnLockSeat();
}
