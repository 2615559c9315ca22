package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.seat.model.FlagSeatMap;
import com.alipics.movie.seat.model.FlagSeatMo;
import com.alipics.movie.seat.model.SeatMo;
import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.helper.FlagSeatHelper;
import com.quanonix.ticket.app.presenter.vInterface.SeatVInterface;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.presenter.vModel.LockSeatsVo;
import com.quanonix.ticket.app.presenter.vModel.OrderVo;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;
import com.quanonix.ticket.biz.model.SeatMapMo;
import com.quanonix.ticket.biz.remote.OrderApi;
import com.quanonix.ticket.biz.remote.SeatServiceImpl;
import com.quanonix.ticket.biz.requestMo.CancelOrderRequestMo;
import com.quanonix.ticket.biz.service.OrderListService;
import com.quanonix.ticket.biz.service.SeatService;
import com.quanonix.ticket.common.util.DateUtils;
import com.quanonix.ticket.common.widget.CountdownTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The seat map of a showing ("schudele", its cinema under IntentKeys.selectCinema). The account's unpaid
 * order comes first (its detail, or cancel it); then the hall's seats: sold ones can't be chosen, couple
 * seats go in pairs, at most MAX_SEATS. Locking asks the server, starts the seat countdown and goes on to
 * the goods (a cinema that sells goods) or the order confirmation. Coming back to the map frees the lock.
 */
public class SeatPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<SeatVInterface> {
    /** Most seats of one order. */
    public static final int MAX_SEATS = 4;

    private ScheduleVo schedule;
    private CinemaVo cinema;
    private SeatService seatService;
    private OrderListService orderService;
    FlagSeatMap section;
    OrderVo unpaidOrder;
    LockSeatsVo lockSeats;

    public void attachView(SeatVInterface view, Bundle savedInstanceState, Intent intent) {
        super.attachView(view);
        Bundle bundle = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        schedule = (ScheduleVo) bundle.getSerializable("schudele");
        cinema = (CinemaVo) bundle.getSerializable(IntentKeys.selectCinema);
        seatService = (SeatService) ShawshankServiceManager.getSafeShawshankService(SeatService.class.getName(), SeatServiceImpl.class.getName());
        orderService = (OrderListService) ShawshankServiceManager.getSafeShawshankService(OrderListService.class.getName(), OrderApi.class.getName());
        view.receiveFilmName(schedule.getFilmName());
        view.receiveCinemaName(cinema.getName());
        view.receiveHallName(schedule.getHallName());
        view.receiveDateTime(schedule.getShowTime(), schedule.getEndTime());
        view.receiveLanguageAndVision(schedule.getFilmLang(), schedule.getFilmVersion());
        if (!DateUtils.formatDate(schedule.getShowTime(), true).equals(DateUtils.formatDate(System.currentTimeMillis(), true))) {
            view.isNotTodaySchedule(schedule.getShowTime());
        }
        checkUnpaidOrder();
    }

    public Bundle saveState(Bundle outState) {
        outState.putSerializable("schudele", schedule);
        outState.putSerializable(IntentKeys.selectCinema, cinema);
        return outState;
    }

    /** The account's unpaid order is shown first; without one the seats load. */
    public void checkUnpaidOrder() {
        orderService.getUnpaidOrderList(hashCode(), new UnpaidOrderCallback(this));
    }

    /** The unpaid order's detail. */
    public void gotoUnpaidOrder() {
        if (isViewAttached() && unpaidOrder != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", unpaidOrder.getOrderId());
            bundle.putString("orderType", unpaidOrder.getOrderType());
            getView().gotoOrderDetail(bundle);
        }
    }

    /** Cancels the unpaid order, then checks again. */
    public void cancelUnpaidOrder() {
        if (unpaidOrder == null) {
            return;
        }
        orderService.cancelOrder(hashCode(), new CancelOrderRequestMo(unpaidOrder.getOrderId(), unpaidOrder.getOrderType()),
                new CancelUnpaidOrderCallback(this));
    }

    public void loadSeats() {
        seatService.getSeatMap(hashCode(), cinema.getCinemaLinkId(), schedule.getHallId(), schedule.getScheduleId(),
                schedule.getScheduleKey(), new SeatMapCallback(this));
    }

    /** The hall's seats on the map, couple seats joined to their other half. */
    static FlagSeatMap section(List<SeatMapMo.Seat> seats) {
        FlagSeatMap map = new FlagSeatMap();
        Map<String, FlagSeatMo> byId = new HashMap<>();
        for (SeatMapMo.Seat seat : seats) {
            FlagSeatMo flagSeat = new FlagSeatMo();
            flagSeat.seatMo = new SeatMo();
            flagSeat.seatMo.seatId = seat.seatId;
            flagSeat.seatMo.name = seat.name;
            flagSeat.seatMo.row = seat.row;
            flagSeat.seatMo.column = seat.column;
            flagSeat.status = seat.status;
            byId.put(seat.seatId, flagSeat);
            map.oneSeats.add(flagSeat);
        }
        for (SeatMapMo.Seat seat : seats) {
            if (seat.loverSeatId != null) {
                byId.get(seat.seatId).loverFlagSeatMo = byId.get(seat.loverSeatId);
            }
        }
        return map;
    }

    /** Chooses a free seat or leaves a chosen one, a couple seat with its other half; taken seats do nothing. */
    public void onSeatClick(FlagSeatMo seat) {
        if (!isViewAttached()) {
            return;
        }
        if (seat.status == 1) {
            if (chosenCount() + (seat.isLover() ? 2 : 1) > MAX_SEATS) {
                getView().cantSelectCast();
                return;
            }
            setStatus(seat, 2);
        } else if (seat.status == 2) {
            setStatus(seat, 1);
        } else {
            return;
        }
        getView().refreshSelectSeatCount(chosenCount());
    }

    private static void setStatus(FlagSeatMo seat, int status) {
        seat.status = status;
        if (seat.isLover()) {
            seat.getLoverFlagSeatMo().status = status;
        }
    }

    /** The chosen seats, a couple seat once (FlagSeatHelper adds its other half). */
    private List<FlagSeatMo> chosenSeats() {
        List<FlagSeatMo> chosen = new ArrayList<>();
        if (section != null) {
            for (FlagSeatMo seat : section.oneSeats) {
                if (seat.status == 2 && !chosen.contains(seat.getLoverFlagSeatMo())) {
                    chosen.add(seat);
                }
            }
        }
        return chosen;
    }

    private int chosenCount() {
        int count = 0;
        for (FlagSeatMo seat : chosenSeats()) {
            count += seat.isLover() ? 2 : 1;
        }
        return count;
    }

    /** Locks the chosen seats; a seat taken meanwhile fails with the server's message and the map loads again. */
    public void lockSeats() {
        final List<FlagSeatMo> chosen = chosenSeats();
        if (chosen.isEmpty()) {
            getView().selectSeatIsEmpty();
            return;
        }
        seatService.lockSeats(hashCode(), cinema.getCinemaLinkId(), schedule.getScheduleId(), schedule.getScheduleKey(),
                FlagSeatHelper.getInstance().joinSeatIds(chosen), new LockSeatsCallback(this, chosen));
    }

    /** On to the goods when the cinema sells them, else to the order confirmation, with the lock. */
    void goOn() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentKeys.selectCinema, cinema);
        bundle.putSerializable("schudele", schedule);
        if (cinema.isGoodable()) {
            bundle.putSerializable(IntentKeys.lockSeats, lockSeats);
            bundle.putString(IntentKeys.orderId, lockSeats.getLockOrderId());
            getView().goToGood(bundle);
        } else {
            bundle.putSerializable(IntentKeys.lockSeatBack, lockSeats);
            getView().goToPay(bundle);
        }
    }

    /** Back on the map after locking: the lock and its countdown end, the seats stay free to choose. */
    public void onResume() {
        if (lockSeats == null) {
            return;
        }
        seatService.unlockSeats(hashCode(), lockSeats.getLockOrderId(), new UnlockSeatsCallback());
        lockSeats = null;
        if (CountdownTimer.instance != null) {
            CountdownTimer.instance.cancel();
        }
        if (section != null) {
            FlagSeatHelper.getInstance().unlockSeats(section);
        }
        if (isViewAttached()) {
            getView().backWillUnLockSeat();
            getView().refreshSelectSeatCount(0);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        seatService.cancel(hashCode());
        orderService.cancel(hashCode());
        super.detachView(retainInstance);
    }
}
