/*
 * Sends the order calls of OrderService2 through a Shawshank instance: creating ticket and goods
 * orders, getting payment info and pulling a coupon. Each method takes the Shawshank for
 * shawshankId from prepareShawshank, has the caller's builder produce the request object, and
 * queues it with asyncRequest under a RequestCodes constant. The two order-creation calls put the
 * builder's member card request, the Activity and payTitle into an ActivityResultCallback inside a
 * ShawshankRequest. The other calls give the presenter straight to an ApiRequest. release() and
 * cancel() both go to static ActivityResultCallback methods, and cancel() then also runs the
 * inherited cancel.
 */
package com.quanonix.ticket.biz.remote;

import android.app.Activity;

import com.alipics.movie.shawshank.Shawshank;
import com.alipics.movie.shawshank.ShawshankRequest;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.CouponMo;
import com.quanonix.ticket.biz.model.OrderResultMo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.biz.request.CreateGoodsOrderRequest;
import com.quanonix.ticket.biz.request.CreateTicketOrderRequest;
import com.quanonix.ticket.biz.request.GetCouponRequest;
import com.quanonix.ticket.biz.request.GetPayInfoRequest;
import com.quanonix.ticket.biz.requestMo.GetCouponRequestMo;
import com.quanonix.ticket.biz.requestMo.GetPayInfoRequestMo;
import com.quanonix.ticket.biz.requestMo.GoodsOrderRequestBuilder;
import com.quanonix.ticket.biz.requestMo.TicketOrderRequestBuilder;
import com.quanonix.ticket.biz.response.CreateGoodsOrderResponse;
import com.quanonix.ticket.biz.response.CreateTicketOrderResponse;
import com.quanonix.ticket.biz.response.GetCouponResponse;
import com.quanonix.ticket.biz.response.GetPayInfoResponse;
import com.quanonix.ticket.biz.service.OrderService2;
import com.quanonix.ticket.common.shawshank.ActivityResultCallback;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

public class OrderServiceImpl2 extends OrderService2 {

    @Override
    public void createTicketOrder(int shawshankId, Activity ctx, TicketOrderRequestBuilder ticketOrderBuilder, final String payTitle, ShawshankCallback2<OrderResultMo> presenter) {

        final Shawshank shawshank = prepareShawshank(shawshankId);
        // getRequest() runs on the caller's thread before anything is queued, so its exceptions reach
        // the caller.
        final CreateTicketOrderRequest createTicketOrderRequest = ticketOrderBuilder.getRequest();
        // getMemberCardRequest() is read from the same builder and given to ActivityResultCallback with
        // the Activity and payTitle.
        shawshank.asyncRequest(new ShawshankRequest(createTicketOrderRequest, CreateTicketOrderResponse.class, true, RequestCodes.CREATE_TICKET_ORDER_CODE, new ActivityResultCallback(presenter,ctx,ticketOrderBuilder.getMemberCardRequest(),payTitle)));
    }

    /**
     * This follows the same steps as createTicketOrder for goods. Java evaluates the arguments
     * left to right, so getRequest() runs first and getMemberCardRequest() runs while the callback
     * is built, both on the caller's thread before asyncRequest.
     */
    @Override
    public void createGoodsOrder(int shawshankId, Activity ctx, GoodsOrderRequestBuilder goodsOrderBuilder, final String payTitle,  ShawshankCallback2<OrderResultMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        CreateGoodsOrderRequest createGoodsOrderRequest = goodsOrderBuilder.getRequest();
        shawshank.asyncRequest(new ShawshankRequest(createGoodsOrderRequest,  CreateGoodsOrderResponse.class, true, RequestCodes.CREATE_GOODS_ORDER_CODE,new ActivityResultCallback(presenter,ctx,  goodsOrderBuilder.getMemberCardRequest(),payTitle)));
    }

    /**
     * The GetPayInfoRequestMo is turned into a request with build() rather than getRequest(). The
     * reply arrives as PayInfoMo with no Activity involved.
     */
    @Override
    public void getPayInfo(int shawshankId, GetPayInfoRequestMo payInfoRequest, ShawshankCallback2<PayInfoMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        GetPayInfoRequest getPayInfoRequest = payInfoRequest.build();
        shawshank.asyncRequest(new ApiRequest(getPayInfoRequest, GetPayInfoResponse.class, true, RequestCodes.GET_PAY_INFO_CODE, presenter));
    }

    /**
     * For the coupon pull, couponRequest.getRequest() supplies the request object, and the
     * presenter receives a CouponMo.
     */
    @Override
    public void getCoupon(int shawshankId, GetCouponRequestMo couponRequest, ShawshankCallback2<CouponMo> presenter) {
        final Shawshank shawshank = prepareShawshank(shawshankId);
        GetCouponRequest getCouponRequest = couponRequest.getRequest();
        shawshank.asyncRequest(new ApiRequest(getCouponRequest, GetCouponResponse.class, true, RequestCodes.GET_COUPON_CODE, presenter));
    }

    @Override
    public void release() {
        ActivityResultCallback.release();
    }

    /**
     * The static ActivityResultCallback.cancel() runs first and takes no shawshankId. The
     * inherited cancel for this shawshankId runs after it.
     */
    @Override
    public void cancel(int shawshankId) {
        ActivityResultCallback.cancel();
        super.cancel(shawshankId);

    }
}
