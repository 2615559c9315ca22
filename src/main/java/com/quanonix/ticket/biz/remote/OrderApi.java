/*
 * Sends order requests for the order-list service: the paid and unpaid lists, one order's details,
 * refund, cancel and password change. Each method takes a Shawshank from prepareShawshank using
 * the caller's id. It then wraps a request object, a response class, a request code and the
 * callback in an ApiRequest and sends it asynchronously, so results arrive only through the
 * callback. The paid list is the only request here that gets a local cache property, keyed by the
 * current account.
 */
package com.quanonix.ticket.biz.remote;

import com.alipics.movie.shawshank.Shawshank;
import com.alipics.movie.shawshank.ShawshankCacheProperty;
import com.quanonix.ticket.biz.constants.RequestCodes;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.model.OrderListMo;
import com.quanonix.ticket.biz.model.OrderMo;
import com.quanonix.ticket.biz.request.OrderDetailRequest;
import com.quanonix.ticket.biz.request.PaidOrdersRequest;
import com.quanonix.ticket.biz.request.UnpaidOrdersRequest;
import com.quanonix.ticket.biz.requestMo.CancelOrderRequestMo;
import com.quanonix.ticket.biz.requestMo.ModifyPasswordRequestMo;
import com.quanonix.ticket.biz.requestMo.RefundOrderRequestBuilder;
import com.quanonix.ticket.biz.response.CancelOrderResponse;
import com.quanonix.ticket.biz.response.ModifyPasswordResponse;
import com.quanonix.ticket.biz.response.OrderDetailResponse;
import com.quanonix.ticket.biz.response.PaidOrdersResponse;
import com.quanonix.ticket.biz.response.RefundOrderResponse;
import com.quanonix.ticket.biz.service.OrderListService;
import com.quanonix.ticket.common.util.CacheConfig;
import com.quanonix.ticket.common.util.ProcessUtil;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.model.AccountMo;
import com.quanonix.ticket.common.shawshank.ApiRequest;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

/**
 * 订单api
 */
public class OrderApi extends OrderListService {

    /**
     * No state is set here; every call works from the Shawshank that prepareShawshank returns for
     * the given id.
     */
    public OrderApi() {
    }

    /**
     * When isCache is true, the request carries a cache property keyed by the current account's
     * name, so cached lists are kept apart per account. When isCache is false, no cache property
     * is attached.
     */
    @Override
    public void getPaidOrderList(int shawshankId, boolean isCache,
            ShawshankCallback2<OrderListMo> callback) {
        Shawshank shawshank = prepareShawshank(shawshankId);
        PaidOrdersRequest request = new PaidOrdersRequest();
        // Unlike the other calls, which pass literal codes, this one takes its request code from
        // RequestCodes.
        ApiRequest apiRequest = new ApiRequest(request, PaidOrdersResponse.class, true,
                RequestCodes.ORDER_QUERY_CODE, callback);
        if (isCache) {
            //缓存本地
            String uname = null;
            // The account is read at the moment of the call, so the cache key follows whoever is
            // logged in when the request is made.
            AccountMo accountMo = LoginManager.getInstance().getAccount();
            if (null != accountMo) {
                uname = ProcessUtil.combine(accountMo.accountId, accountMo.nickname);
            }
            // When ProcessUtil.isEmpty reports the name as empty, the key falls back to "default",
            // so every such request shares one cache entry.
            if (ProcessUtil.isEmpty(uname)) {
                uname = "default";
            }
            // The key comes from request.getCacheKey with the name, and the lifetime from
            // CacheConfig.CACHE_TIME. The property has to be set before asyncRequest runs, because
            // the request is sent right after.
            ShawshankCacheProperty cacheProperty = new ShawshankCacheProperty(request.getCacheKey(uname),
                    CacheConfig.CACHE_TIME, true, true, true);
            apiRequest.setShawshankCacheProperty(cacheProperty);
        }
        shawshank.asyncRequest(apiRequest);
    }

    /**
     * Fetches unpaid orders with no cache, under code 502. The reply is parsed with the same
     * response class as the paid list and delivered as an OrderListMo.
     */
    @Override
    public void getUnpaidOrderList(int shawshankId, ShawshankCallback2<OrderListMo> callback) {
        // 不处理缓存
        Shawshank shawshank = prepareShawshank(shawshankId);
        UnpaidOrdersRequest request = new UnpaidOrdersRequest();
        shawshank.asyncRequest(
                new ApiRequest(request, PaidOrdersResponse.class, true,
                        502, callback));
    }

    /**
     * Loads one order's details. orderId and orderType are copied onto the request as given, with
     * no checks here, and the reply arrives as an OrderMo.
     */
    @Override
    public void getOrder(int shawshankId, String orderId, String orderType,
            ShawshankCallback2<OrderMo> callback) {
        // 不处理缓存
        Shawshank shawshank = prepareShawshank(shawshankId);
        OrderDetailRequest request = new OrderDetailRequest();
        request.orderId = orderId;
        request.orderType = orderType;
        shawshank.asyncRequest(
                new ApiRequest(request, OrderDetailResponse.class, true,
                        503, callback));
    }

    /**
     * Sends a refund request built by RefundOrderRequestBuilder, whose getRequest supplies the
     * payload, under code 704; the callback receives a BaseMo.
     */
    @Override
    public void refundOrder(int shawshankId, RefundOrderRequestBuilder refundRequest,
            ShawshankCallback2<BaseMo> callback) {
        prepareShawshank(shawshankId).asyncRequest(
                new ApiRequest(refundRequest.getRequest(), RefundOrderResponse.class, true,
                        704, callback));
    }

    /**
     * Cancels an order using the request from CancelOrderRequestMo, under code 705 and with no
     * cache property.
     */
    @Override
    public void cancelOrder(int shawshankId, CancelOrderRequestMo cancelRequest,
            ShawshankCallback2<BaseMo> callback) {
        prepareShawshank(shawshankId).asyncRequest(
                new ApiRequest(cancelRequest.getRequest(), CancelOrderResponse.class, true,
                        705, callback));
    }

    /**
     * Changes the password using the request from ModifyPasswordRequestMo, under code 275; like
     * the order calls, it reports back only through the callback.
     */
    @Override
    public void changePassword(int shawshankId,
            ModifyPasswordRequestMo changePasswordRequest,
            ShawshankCallback2<BaseMo> callback) {
        prepareShawshank(shawshankId).asyncRequest(
                new ApiRequest(changePasswordRequest.getRequest(), ModifyPasswordResponse.class, true,
                        275, callback));
    }
}
