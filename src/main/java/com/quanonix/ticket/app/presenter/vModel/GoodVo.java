/*
 * Wraps a goods model for selection screens and adds a local selection counter that is not stored
 * in the model. A null model is replaced by an empty GoodMo, so the getters never dereference
 * null.
 */
package com.quanonix.ticket.app.presenter.vModel;

import com.quanonix.ticket.biz.model.GoodMo;

import java.io.Serializable;

public class GoodVo implements Serializable{
	
	private GoodMo model;
	/**
	 * Starts at zero. addSelectCount, minusSelectCount and setSelectCount change it without any
	 * bound check, so keeping it between zero and getMaxCanBuy() is not enforced here.
	 */
	private int selectCount = 0;
	
	public GoodVo(GoodMo model){
		if(model != null){
			this.model = model;
		} else {
			this.model = new GoodMo();
		}
	}
	
	public String getGoodsId(){
		return model.goodsId;
	}
	
	public String getOrginalPrice(){
		return model.standardPrice;
	}
	
	public String getName(){
		return model.goodsName;
	}
	
	public String getDescription(){
		return model.description;
	}
	
	public int getMaxCanBuy(){
		return model.maxCanBuy;
	}
	
	public String getActivityTag(){
		return model.activityTag;
	}
	
	public String getPrice(){
		return model.displayPrice;
	}
	
	public int getSelectCount(){
		return this.selectCount;
	}
	
	public void addSelectCount(){
		selectCount++;
	}
	
	public void setSelectCount(int selectCount){
		this.selectCount = selectCount;
	}
	
	public void minusSelectCount(){
		selectCount--;
	}
	
	public String getAllowDiscount(){
		return model.allowDiscount;
	}
	
	public String getPicUrl(){
		return model.picUrl;
	}
	
	public int getRequireSeatCount(){
		return model.requireSeatCount;
	}
	public int getGoodsCount(){
		return model.goodsCount;
	}
}
