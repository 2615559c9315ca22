/*
 * Read-only view of a payment result model. Each getter returns one model field unchanged, and the
 * card getters read the model's card-prefixed fields; for example, getPointDiscount reads
 * cardPointDiscount.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.OrderPayMo;

/**
 * 支付.
 * 
 */
public class OrderPayVo extends BaseVo<OrderPayMo> {
	
	public OrderPayVo(OrderPayMo mo) {
		super(mo);
	}
	
	public String getOrderId(){
		return mo.orderId;
	}
	
	public String getPayMethod(){
		return mo.payMethod;
	}
	
	public String getType(){
		return mo.type;
	}
	
	public String getResult(){
		return mo.result;
	}
	
	public String getCardNumber(){
		return mo.cardNumber;
	}
	
	public String getCardCinemaLinkId(){
		return mo.cardCinemaLinkId;
	}
	public int getPointDiscount(){
		return mo.cardPointDiscount;
	}
	public String getUpgradePolicyCd(){
		return mo.cardUpgradePolicyCd;
	}
	public String getCardGradeType(){
		return mo.cardGradeType;
	}
}
