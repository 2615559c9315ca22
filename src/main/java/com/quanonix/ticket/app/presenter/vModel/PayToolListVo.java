/*
 * Sorts an order's payment options into lists for the pay screen: third-party tools, member cards
 * wrapped as CARD tools, all options combined, and a single placeholder card entry. The PayInfoMo
 * constructor first links privileges to cards, then wraps tools and cards, then builds the
 * placeholder. The list constructor only converts pay tools, and the no-argument constructor
 * leaves every list empty. Every constructor leaves all four lists non-null.
 */
package com.quanonix.ticket.app.presenter.vModel;

import android.app.Activity;

import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.biz.model.PayToolMo;
import com.quanonix.ticket.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 支付工具列表.
 * 
 */
public class PayToolListVo implements Serializable {
	
	//第三方支付工具
	private List<PayToolVo> listPayToolVo;
	
	//所有的会员卡
	private List<PayToolVo> listPayToolAllCardVo;

	//所有的支付方式
	private List<PayToolVo> listAllPayToolVo;
	
	/**
	 * Holds one CARD tool with no member card attached, made by createCardPayTools in the
	 * PayInfoMo constructor; empty under the other constructors.
	 */
	private List<PayToolVo> listPayToolOnlyCardVo;
	
	public PayToolListVo(){
		listPayToolVo=new ArrayList<PayToolVo>();
		listPayToolAllCardVo=new ArrayList<PayToolVo>();
		listAllPayToolVo=new ArrayList<PayToolVo>();
		listPayToolOnlyCardVo=new ArrayList<PayToolVo>();
	}
	/**
	 * mo must be non-null: linkPrivilegeCards checks for null, but addPayTools reads mo.payTools
	 * directly.
	 */
	public PayToolListVo(PayInfoMo mo,Activity activity){
		listPayToolVo=new ArrayList<PayToolVo>();
		listPayToolAllCardVo=new ArrayList<PayToolVo>();
		listAllPayToolVo=new ArrayList<PayToolVo>();
		listPayToolOnlyCardVo=new ArrayList<PayToolVo>();
		
		// Mutates the privileges and cards inside mo in place, before any of them are wrapped.
		linkPrivilegeCards(mo);//将privileges和cards进行连接
		
		// skipRightsCards is true, so cards whose gradeType equals RIGHTSCARD are left out of the
		// card lists.
		addPayTools(mo, true,activity);
		
		this.listPayToolOnlyCardVo = createCardPayTools();
	}
	
	public PayToolListVo(List<PayToolMo> mos) {
		listPayToolVo=new ArrayList<PayToolVo>();
		listPayToolAllCardVo=new ArrayList<PayToolVo>();
		listAllPayToolVo=new ArrayList<PayToolVo>();
		listPayToolOnlyCardVo=new ArrayList<PayToolVo>();
		// Replaces the empty list set just above with the converted tools; the card and combined
		// lists stay empty.
		this.listPayToolVo=convertPayTools(mos);
	}
	
	public List<PayToolVo> getListAllPayToolVo() {
    	return listAllPayToolVo;
    }
	public List<PayToolVo> getListPayToolAllCardVo() {
    	return listPayToolAllCardVo;
    }
	public List<PayToolVo> getListPayToolVo() {
		return listPayToolVo;
	}
	
	public List<PayToolVo> getListPayToolOnlyCardVo() {
    	return listPayToolOnlyCardVo;
    }

	/***
	 * 把privileges和cards连接起来， 即已经绑定的payTool有cardNumber字段表明其余cards的连接
	 */
	private void linkPrivilegeCards(PayInfoMo mo){
		// Builds a map from card number to index, so with duplicate card numbers the later index
		// wins. For cards [X, Y] and a privilege whose cardInfo has number Y and discount d,
		// cards[1].cardDiscount becomes d and the privilege's cardInfo is replaced by cards[1], so
		// both refer to one object.
		if(mo != null && !CommonUtils.getInstance().isEmpty(mo.privileges) && !CommonUtils.getInstance().isEmpty(mo.cards)){
			HashMap<String, Integer>cardIndexes  = new HashMap<String, Integer>();
			for(int i = 0;i<mo.cards.size();i++){
				cardIndexes.put(mo.cards.get(i).cardNumber, i);
			}
			for(int i=0;i<mo.privileges.size();i++){
				// A cardInfo with an empty card number is set to null, so the privilege is then
				// treated like one with no card.
				if(mo.privileges.get(i).cardInfo != null && CommonUtils.getInstance().isEmpty(mo.privileges.get(i).cardInfo.cardNumber)){
					mo.privileges.get(i).cardInfo = null;
				}
				if(mo.privileges.get(i).cardInfo != null && cardIndexes.containsKey(mo.privileges.get(i).cardInfo.cardNumber)){
					mo.cards.get(cardIndexes.get(mo.privileges.get(i).cardInfo.cardNumber)).cardDiscount = mo.privileges.get(i).cardInfo.cardDiscount;
					mo.privileges.get(i).cardInfo = mo.cards.get(cardIndexes.get(mo.privileges.get(i).cardInfo.cardNumber));
				}
			}
		}
	}
	private List<PayToolVo> convertPayTools(List<PayToolMo> mos) {
		List<PayToolVo>list=new ArrayList<PayToolVo>();
		// Returns a new empty list for empty input; otherwise one PayToolVo per model, in input
		// order.
		if(CommonUtils.getInstance().isEmpty(mos)){
			return list;
		}
		for (PayToolMo mo : mos) {
			list.add(new PayToolVo(mo));//普通支付工具
		}
		
		return list;
    }
	
	/***
	 * 
	 * @param mo
	 * @param skipRightsCards 为true时不包含权益卡
	 */
	private void addPayTools(PayInfoMo mo,boolean skipRightsCards,Activity activity) {
		// Third-party tools keep their input order. mo.cards may be null, in which case no cards
		// are added.
		if(!CommonUtils.getInstance().isEmpty(mo.payTools)){
			for (int i=0;i<mo.payTools.size();i++) {
				PayToolVo vo=new PayToolVo(mo.payTools.get(i));//第三方支付工具
				listPayToolVo.add(vo);
			}
		}
		if(mo.cards!=null){
			for(int i=0;i<mo.cards.size();i++){
				
				// When skipRightsCards is set, a card whose gradeType equals RIGHTSCARD gets no
				// entry. Every other card gets its own new PayToolMo marked CARD, so the name
				// written by setMemberCardMo lands only in that entry.
				if (skipRightsCards) {
					if(MemberCardVo.RIGHTSCARD.equals(mo.cards.get(i).gradeType)){//不显示权益卡
						
					}else{
						PayToolMo payToolMo=new PayToolMo();
						payToolMo.payToolPlatformType=PayToolVo.CARD;
						PayToolVo vo=new PayToolVo(payToolMo);
						vo.setMemberCardMo(activity,mo.cards.get(i));
						listPayToolAllCardVo.add(vo);//会员卡
					}
				} else {
					PayToolMo payToolMo=new PayToolMo();
					payToolMo.payToolPlatformType=PayToolVo.CARD;
					PayToolVo vo=new PayToolVo(payToolMo);
					vo.setMemberCardMo(activity,mo.cards.get(i));
					listPayToolAllCardVo.add(vo);//会员卡
				}
			}
		}
		// Cards come first, then third-party tools. With 2 tools and 3 cards, one of them a rights
		// card, this gives 2 card entries followed by the 2 tools.
		listAllPayToolVo.addAll(listPayToolAllCardVo);
		listAllPayToolVo.addAll(listPayToolVo);
	}
	
	/**
	 * The placeholder has no member card attached, so getMemberCardMo and balance stay null on it.
	 */
	private List<PayToolVo> createCardPayTools(){
		List<PayToolVo>list=new ArrayList<PayToolVo>();
		PayToolMo payToolMo=new PayToolMo();
		payToolMo.payToolPlatformType=PayToolVo.CARD;
		PayToolVo vo=new PayToolVo(payToolMo);
		
		list.add(vo);
		
		return list;
	}
	/**
	 * Appends only to the third-party list; listAllPayToolVo is not updated.
	 */
	public void add(PayToolVo vo){
		listPayToolVo.add(vo);
	}
	
}
