/*
 * Sends the member-card calls of MemberCardService through a Shawshank instance: card grades and
 * products, applying and recharging, binding and unbinding, and lookups of cards, records and card
 * orders. Every sending method first gets the Shawshank for shawshankId from the inherited
 * prepareShawshank. It then copies its arguments into one request object and queues that with
 * asyncRequest, tagged with a RequestCodes constant and the response class to parse. The two
 * paying calls wrap the presenter in an ActivityResultCallback together with the caller's Activity
 * and send a plain ShawshankRequest, while the others hand the presenter straight to an
 * ApiRequest. release() sends nothing and only forwards to the static
 * ActivityResultCallback.release().
 */
package com.quanonix.ticket.biz.remote;

import android.app.Activity;

import com.alipics.movie.shawshank.Shawshank;
import com.alipics.movie.shawshank.ShawshankRequest;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.model.GetCardOrderMo;
import com.quanonix.ticket.biz.model.MemberCardApplyPayMo;
import com.quanonix.ticket.biz.model.MemberCardGradeMo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.biz.model.MemberCardPreFabricatedDetailMo;
import com.quanonix.ticket.biz.model.MemberCardRechargeMo;
import com.quanonix.ticket.biz.model.MemberCardRecordMo;
import com.quanonix.ticket.biz.request.MemberCardApplyPayRequest;
import com.quanonix.ticket.biz.request.MemberCardBindRequest;
import com.quanonix.ticket.biz.request.MemberCardGetCardOrder;
import com.quanonix.ticket.biz.request.MemberCardGradesRequest;
import com.quanonix.ticket.biz.request.MemberCardListRequest;
import com.quanonix.ticket.biz.request.MemberCardPasswordRequest;
import com.quanonix.ticket.biz.request.MemberCardPreFabricatedDetailRequest;
import com.quanonix.ticket.biz.request.MemberCardRechargeRequest;
import com.quanonix.ticket.biz.request.MemberCardRecordRequest;
import com.quanonix.ticket.biz.request.MemberCardRequest;
import com.quanonix.ticket.biz.request.MemberCardUnBindRequest;
import com.quanonix.ticket.biz.requestMo.MemberCardBindRequestBuilder;
import com.quanonix.ticket.biz.response.GetCardOrderResponse;
import com.quanonix.ticket.biz.response.MemberCarRecordsResponse;
import com.quanonix.ticket.biz.response.MemberCardApplyPayResponse;
import com.quanonix.ticket.biz.response.MemberCardBindResponse;
import com.quanonix.ticket.biz.response.MemberCardGradesResponse;
import com.quanonix.ticket.biz.response.MemberCardListResponse;
import com.quanonix.ticket.biz.response.MemberCardPreFabricatedDetailResponse;
import com.quanonix.ticket.biz.response.MemberCardRechargeResponse;
import com.quanonix.ticket.biz.response.MemberCardResponse;
import com.quanonix.ticket.biz.response.MemberCardUnBindResponse;
import com.quanonix.ticket.biz.response.ModifyPasswordResponse;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.common.shawshank.ActivityResultCallback;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

import java.util.List;

public class MemberCardServiceImpl extends MemberCardService {

    /**
     * Only cinemaLinkId goes into the request, and the presenter receives a List of
     * MemberCardGradeMo parsed from MemberCardGradesResponse.
     */
    @Override
    public void getMemberCardGrades(int shawshankId, String cinemaLinkId, ShawshankCallback2<List<MemberCardGradeMo>> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardGradesRequest memberCardGradesRequest = new MemberCardGradesRequest();
        memberCardGradesRequest.cinemaLinkId = cinemaLinkId;
        shawshank.asyncRequest(new ApiRequest(memberCardGradesRequest, MemberCardGradesResponse.class, true, RequestCodes.MEMBER_CARD_GRADES_CODE, presenter));
    }

    /**
     * gradeId picks the grade whose product detail is asked for. It and cinemaLinkId are copied
     * without checks, so a null argument reaches the request as null.
     */
    @Override
    public void getPreFabricatedDetail(int shawshankId, String cinemaLinkId, String gradeId, ShawshankCallback2<MemberCardPreFabricatedDetailMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardPreFabricatedDetailRequest memberCardPreFabricatedDetail = new MemberCardPreFabricatedDetailRequest();
        memberCardPreFabricatedDetail.cinemaLinkId = cinemaLinkId;
        memberCardPreFabricatedDetail.gradeId = gradeId;
        shawshank.asyncRequest(new ApiRequest(memberCardPreFabricatedDetail, MemberCardPreFabricatedDetailResponse.class, true, RequestCodes.MEMBER_CARD_PREFABRICATED_DETAIL_CODE, presenter));
    }

    /**
     * The price fields balance, cardCost and membershipFee travel as strings and consumeTimes as a
     * nullable Integer, each copied unchanged. payDesc is not put in the request and goes only to
     * the ActivityResultCallback.
     */
    @Override
    public void applyPayMemberCard(Activity activity, int shawshankId,String payTitle, String payToolId, String cinemaLinkId, String cardNumber, String cardPassword, String balance, String cardCost, String membershipFee, Integer consumeTimes, String gradeId, String usePolicyId, String idCard, String cardMobile, String cardUserName, String payDesc, ShawshankCallback2<MemberCardApplyPayMo> presenter) {

        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardApplyPayRequest memberCardApplyPayRequest = new MemberCardApplyPayRequest();
        memberCardApplyPayRequest.cinemaLinkId = cinemaLinkId;
        memberCardApplyPayRequest.cardNumber = cardNumber;
        memberCardApplyPayRequest.cardPassword = cardPassword;
        memberCardApplyPayRequest.balance = balance;
        memberCardApplyPayRequest.cardCost = cardCost;
        memberCardApplyPayRequest.membershipFee = membershipFee;
        memberCardApplyPayRequest.consumeTimes = consumeTimes;
        memberCardApplyPayRequest.gradeId = gradeId;
        memberCardApplyPayRequest.usePolicyId = usePolicyId;
        memberCardApplyPayRequest.idCard = idCard;
        memberCardApplyPayRequest.cardMobile = cardMobile;
        memberCardApplyPayRequest.cardUserName = cardUserName;
        memberCardApplyPayRequest.payToolId=payToolId;
        // This call uses ShawshankRequest with an ActivityResultCallback that wraps presenter with
        // activity and payDesc. Its third argument is null here, while the order-creation calls in
        // OrderServiceImpl2 pass the builder's member card request in that place.
        shawshank.asyncRequest(new ShawshankRequest(memberCardApplyPayRequest, MemberCardApplyPayResponse.class, true, RequestCodes.MEMBER_CARD_APPLY_PAY_CODE, new ActivityResultCallback(presenter, activity,null,payDesc)));

    }

    /**
     * build() runs on the caller's thread before asyncRequest, so an exception from the builder is
     * thrown here and nothing is queued. The presenter gets a String result.
     */
    @Override
    public void bindMemberCard(int shawshankId, MemberCardBindRequestBuilder requestMo, ShawshankCallback2<String> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        MemberCardBindRequest memberCardBindRequest = requestMo.build();
        shawshank.asyncRequest(new ApiRequest(memberCardBindRequest, MemberCardBindResponse.class, true, RequestCodes.MEMBER_CARD_BIND_CODE, presenter));
    }

    /**
     * Unbinding sends the card password as well as its number, and all three strings are copied
     * unchanged.
     */
    @Override
    public void unbindMemberCard(int shawshankId, String cinemaLinkId, String cardNumber, String cardPassword, ShawshankCallback2<BaseMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardUnBindRequest memberCardUnBindRequest = new MemberCardUnBindRequest();
        memberCardUnBindRequest.cinemaLinkId = cinemaLinkId;
        memberCardUnBindRequest.cardNumber = cardNumber;
        memberCardUnBindRequest.cardPassword = cardPassword;
        shawshank.asyncRequest(new ApiRequest(memberCardUnBindRequest, MemberCardUnBindResponse.class, true, RequestCodes.MEMBER_CARD_UNBIND_CODE, presenter));
    }

    /**
     * Only cinemaLinkId is set, and the bound cards come back as a List of MemberCardMo.
     */
    @Override
    public void getMemberCardList(int shawshankId, String cinemaLinkId, ShawshankCallback2<List<MemberCardMo>> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardListRequest memberCardListRequest = new MemberCardListRequest();
        memberCardListRequest.cinemaLinkId = cinemaLinkId;
        shawshank.asyncRequest(new ApiRequest(memberCardListRequest, MemberCardListResponse.class, true, RequestCodes.MEMBER_CARD_LIST_CODE, presenter));
    }

    /**
     * Unlike getMemberCardList, this asks for one card, so it also needs that card's number and
     * password.
     */
    @Override
    public void getMemberCard(int shawshankId, String cinemaLinkId, String cardNumber, String cardPassword, ShawshankCallback2<MemberCardMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardRequest memberCardRequest = new MemberCardRequest();
        memberCardRequest.cinemaLinkId = cinemaLinkId;
        memberCardRequest.cardNumber = cardNumber;
        memberCardRequest.cardPassword = cardPassword;
        shawshank.asyncRequest(new ApiRequest(memberCardRequest, MemberCardResponse.class, true, RequestCodes.MEMBER_CARD_CODE, presenter));
    }

    /**
     * cardPassword is the current password and newPassword the replacement, and both go into one
     * MemberCardPasswordRequest. The reply is parsed as ModifyPasswordResponse and reaches
     * presenter as BaseMo.
     */
    @Override
    public void changeMemberCardPassword(int shawshankId, String cinemaLinkId, String cardNumber, String cardPassword, String newPassword, ShawshankCallback2<BaseMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardPasswordRequest memberCardPasswordRequest = new MemberCardPasswordRequest();
        memberCardPasswordRequest.cinemaLinkId = cinemaLinkId;
        memberCardPasswordRequest.cardNumber = cardNumber;
        memberCardPasswordRequest.cardPassword = cardPassword;
        memberCardPasswordRequest.newPassword = newPassword;
        shawshank.asyncRequest(new ApiRequest(memberCardPasswordRequest, ModifyPasswordResponse.class, true, RequestCodes.CHANGE_PASSWORD_CODE, presenter));
    }

    /**
     * recordType is copied as given. Unlike the single-card lookup, no card password is sent with
     * this request.
     */
    @Override
    public void getMemberCardRecords(int shawshankId, String cinemaLinkId, String cardNumber, String recordType, ShawshankCallback2<List<MemberCardRecordMo>> presenter) {

        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardRecordRequest memberCardRecordRequest = new MemberCardRecordRequest();
        memberCardRecordRequest.cinemaLinkId = cinemaLinkId;
        memberCardRecordRequest.cardNumber = cardNumber;
        memberCardRecordRequest.recordType = recordType;
        shawshank.asyncRequest(new ApiRequest(memberCardRecordRequest, MemberCarRecordsResponse.class, true, RequestCodes.MEMBER_CARD_RECORDS_CODE, presenter));
    }

    /**
     * pay goes into the request and also, as the callback's fourth argument, to
     * ActivityResultCallback, in the place where applyPayMemberCard passes payDesc.
     */
    @Override
    public void rechargeMemberCard(Activity activity, int shawshankId,String payToolId,String cinemaLinkId, String cardNumber, String pay, int amountTimes , ShawshankCallback2<MemberCardRechargeMo> presenter) {

        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardRechargeRequest memberCardAmountRequest = new MemberCardRechargeRequest();
        memberCardAmountRequest.cinemaLinkId = cinemaLinkId;
        memberCardAmountRequest.cardNumber = cardNumber;
        memberCardAmountRequest.pay = pay;
        memberCardAmountRequest.payToolId=payToolId;
        // amountTimes is written only when it is positive. A value of 3 sets the field to 3, while
        // 0 or -2 leaves it at whatever MemberCardRechargeRequest starts with.
        if (amountTimes>0){
            memberCardAmountRequest.amountTimes = amountTimes;
        }
        shawshank.asyncRequest(new ShawshankRequest(memberCardAmountRequest, MemberCardRechargeResponse.class, true, RequestCodes.MEMBER_CARD_RECHARGE_CODE,new ActivityResultCallback(presenter,activity,null,pay)));
    }

    /**
     * Reads the result of a card order by cardOrderId and cinemaLinkId. The call goes through
     * ApiRequest, so no Activity is involved.
     */
    @Override
    public void getCardOrder(int shawshankId, String cinemaLinkId,String cardOrderId, ShawshankCallback2<GetCardOrderMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);

        MemberCardGetCardOrder memberCardGetCardOrder = new MemberCardGetCardOrder();
        memberCardGetCardOrder.cardOrderId = cardOrderId;
        memberCardGetCardOrder.cinemaLinkId = cinemaLinkId;
        shawshank.asyncRequest(new ApiRequest(memberCardGetCardOrder, GetCardOrderResponse.class, true, RequestCodes.GET_CARD_ORDER_CODE, presenter));
    }

    /**
     * This is a static call on ActivityResultCallback rather than on any one callback created
     * here, and OrderServiceImpl2.release() makes the same call.
     */
    @Override
    public void release() {
        ActivityResultCallback.release();
    }

}
