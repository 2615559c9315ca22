/*
 * Holds the result of a successful seat lock, together with the chosen seats' ids and names that
 * FlagSeatHelper joins into strings. The expiry is fixed once at construction, and getEndTime
 * derives a value from it on each call.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.alipics.movie.seat.model.FlagSeatMo;
import com.quanonix.ticket.app.presenter.helper.FlagSeatHelper;
import com.quanonix.ticket.biz.model.LockSeatsMo;
import com.quanonix.ticket.common.util.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 锁单成功返回的数据包装类.
 * 
 */
public class LockSeatsVo implements Serializable{
	private LockSeatsMo lockSeatsMo;
	public String selectedSeatIds;
	public String selectedSeatNames;
	/**
	 * Stays -1 when no lock model is given. Otherwise the constructor sets it from
	 * DateUtils.endTimeAfter(mo.expireIn).
	 */
	public long endTimeStamp = -1;
	
	public LockSeatsVo(LockSeatsMo mo, List<FlagSeatMo> selectedSeats){
		lockSeatsMo = mo;
		if(lockSeatsMo != null) {
			endTimeStamp = DateUtils.endTimeAfter(mo.expireIn);
		}
		this.selectedSeatIds  = FlagSeatHelper.getInstance().joinSeatIds(selectedSeats);
		this.selectedSeatNames = FlagSeatHelper.getInstance().joinSeatNames(selectedSeats);
	}
	
	public String getLockOrderId(){
		return lockSeatsMo.lockOrderId;
	}
	
	public long getEndTime(){
		// Passes the timestamp fixed at construction to DateUtils.timeLeftUntil instead of reading
		// expireIn again.
		return DateUtils.timeLeftUntil(endTimeStamp);
	}
	
	public String getSelectedSeatIds(){
		return this.selectedSeatIds;
	}
}
