/*
 * Drives the member card purchase confirmation screen. attachView builds the callbacks and looks
 * up the card and order services, then hands off to the base attach, and loadArguments restores
 * the apply data and fills the view. loadPayTools asks for the cinema's pay tools and
 * selectPayTool records the user's pick. confirmPay then either submits a new card apply-and-pay
 * request or resumes a stored pending payment through PayManager. Every request carries
 * requestTag, so cancelAll can drop them together; pendingPayment, cardOrderId and payToolList are
 * read but not assigned in this class.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.BaseMemberCardConfirmOrderPresenter;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardConfirmOrderVInterface;
import com.quanonix.ticket.app.presenter.vModel.MemberCardApplyVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolListVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.biz.model.GetCardOrderMo;
import com.quanonix.ticket.biz.model.MemberCardApplyPayMo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.biz.requestMo.GetPayInfoRequestMo;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.biz.service.OrderService2;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.biz.remote.OrderServiceImpl2;
import com.quanonix.ticket.common.pay.PayListener;
import com.quanonix.ticket.common.pay.PayManager;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class MemberCardConfirmOrderPresenter extends BaseMemberCardConfirmOrderPresenter<MemberCardConfirmOrderVInterface>{

	MemberCardApplyPayMo pendingPayment;
	private MemberCardApplyVo cardApplyVo;
	/**
	 * One tag per presenter instance, taken from its hash code, so cancel(requestTag) in cancelAll
	 * reaches every request this presenter sent.
	 */
	private int requestTag = hashCode();
	private ShawshankCallback2<MemberCardApplyPayMo> applyCallback;
	private ShawshankCallback<PayInfoMo> payInfoCallback;
	private PayListener payCallback;
	private PayToolVo selectedPayTool;
	private OrderService2 orderService;
	private MemberCardService cardService;
	private ShawshankCallback2<GetCardOrderMo> orderCallback;
	String cardOrderId;
	PayToolListVo payToolList;

	@Override
	public void attachView(MemberCardConfirmOrderVInterface v, Bundle savedInstanceState, Intent intent) {
		// Callbacks and services are built before delegating to the base attach, so any request
		// started during that attach finds them non-null.
		initCallbacks();
		initServices();
		initOrderCallback();
		initPayCallback();
		super.attachView(v,savedInstanceState,intent);
	}

	private void initServices() {
		cardService = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(MemberCardService.class.getName(),MemberCardServiceImpl.class.getName());
		orderService = (OrderService2) ShawshankServiceManager.getSafeShawshankService(OrderService2.class.getName(),OrderServiceImpl2.class.getName());
	}

	private void initCallbacks() {
		applyCallback = new ApplyCardPayCallback(this);
		payCallback = new PayCallback(this);
	}

	private void initOrderCallback() {
		orderCallback = new QueryCardOrderCallback(this);
	}

	private void initPayCallback(){
		payInfoCallback = new PayToolCallback(this);
	}

	/**
	 * Saved state wins over the intent, both read under the key "memberCardApplyVo"; with neither,
	 * cardApplyVo keeps its previous value and the view is not filled.
	 */
	@Override protected void loadArguments(Bundle savedInstanceState, Intent intent) {
		if (savedInstanceState != null) {
			cardApplyVo = (MemberCardApplyVo) savedInstanceState.getSerializable("memberCardApplyVo");
		} else if (intent != null) {
			cardApplyVo = (MemberCardApplyVo) intent.getSerializableExtra("memberCardApplyVo");
		}
		if(isViewAttached() && cardApplyVo!=null){
			getView().initViewData(cardApplyVo.cinemaName,cardApplyVo.gradeDesc,cardApplyVo.chargeFlg,cardApplyVo.valiDate
					,cardApplyVo.memberShip,cardApplyVo.cardCost,cardApplyVo.minChargeAmount,cardApplyVo.totalPrice);
		}
	}

	@Override
	public void loadPayTools() {
		// Only the cinema link id is sent and the six remaining request fields are null;
		// cardApplyVo must already be loaded.
		GetPayInfoRequestMo payInfoRequestMo = new GetPayInfoRequestMo(cardApplyVo.cinemaLinkId,null,null,null,null,null,null);
		orderService.getPayInfo(requestTag, payInfoRequestMo, payInfoCallback);
	}

	@Override
	public void onRetry() {

	}

	@Override
	public void confirmPay() {
		// Does nothing without an attached view, and asks the view to prompt when no pay tool is
		// selected. With no pending payment it starts a fresh apply-and-pay call carrying the
		// selected tool and all applicant fields; otherwise it pays the stored order again with
		// its saved method and result.
		if(isViewAttached()){
			if(selectedPayTool!=null){
				if(pendingPayment == null){
					cardService.applyPayMemberCard(getView().getActivity(),requestTag,selectedPayTool.getPayToolPlatformType(),selectedPayTool.getPayToolId(),cardApplyVo.cinemaLinkId,cardApplyVo.cardNumber,
							cardApplyVo.pass,cardApplyVo.minChargeAmount,cardApplyVo.cardCost,cardApplyVo.memberShip,cardApplyVo.consumeTimes,cardApplyVo.gradeId,cardApplyVo.usePolicyId,
							cardApplyVo.idCardNo,cardApplyVo.cardMobile,cardApplyVo.memberName,cardApplyVo.totalPrice,applyCallback);
				}else{
					PayManager.getInstance().pay(getView().getActivity(), pendingPayment.orderId, pendingPayment.payMethod, pendingPayment.result, null, payCallback);
				}
			}else{
				getView().noSelectPayMethod();
			}
		}
	}

	@Override
	public void queryPayResult() {
		// Sends the cardOrderId field as it stands, so it needs to hold the order id before this is
		// called.
		cardService.getCardOrder(requestTag,cardApplyVo.cinemaLinkId,cardOrderId,orderCallback);
	}

	@Override
	public void selectPayTool(int position) {
		// An index at or past the list size keeps the earlier selection, yet the view is still
		// redrawn with that index; payToolList must be set first.
		if(position < payToolList.getListPayToolVo().size()){
			selectedPayTool = payToolList.getListPayToolVo().get(position);
		}
		if(isViewAttached()){
			getView().initPayMethods(payToolList.getListPayToolVo(),position);
		}
	}

	@Override
	public void releasePay() {
		orderService.release();
		PayManager.getInstance().release();
	}

	@Override
	public void cancelAll(boolean retainInstance) {
		// Cancels this presenter's tagged requests on both services before the base class cancels
		// its own.
		cardService.cancel(requestTag);
		orderService.cancel(requestTag);
		super.cancelAll(retainInstance);
	}
}
