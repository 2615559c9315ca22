/*
 * Keeps the coupon codes already applied to an order and adds new ones entered as barcodes.
 * initBarcodeData must run first: it gets the order service and restores the code list and the
 * coupon request template from saved state or the launching intent. It also builds the
 * ScanCouponCallback that receives each lookup. applyCoupon screens a code before sending it,
 * backWithCoupons hands the list back through the view, and buildBarcodeBundle saves both values.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.BarcodePresenter;
import com.quanonix.ticket.app.presenter.vModel.CouponVo;
import com.quanonix.ticket.biz.model.CouponMo;
import com.quanonix.ticket.biz.requestMo.GetCouponRequestMo;
import com.quanonix.ticket.biz.remote.OrderServiceImpl2;
import com.quanonix.ticket.biz.service.OrderService2;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;

/**
 * Description: 券码管理层
 */
public class CouponPresenter extends BarcodePresenter {
    private OrderService2 couponService;
    private GetCouponRequestMo couponRequest;
    /**
     * Package-private list of applied codes; applyCoupon creates it empty if it is still null.
     */
    ArrayList<CouponVo> allCouponCodes;
    private ShawshankCallback<CouponMo> couponCallback;
    /**
     * Per-instance tag for coupon requests. The same value is passed to cancel in detachView(boolean).
     */
    private int requestId = hashCode();

    @Override
    protected void initBarcodeData(Bundle savedInstanceState, Intent intent) {
        couponService = (OrderService2) ShawshankServiceManager.getSafeShawshankService(OrderService2.class.getName(),
                OrderServiceImpl2.class.getName());
        // Values already held are kept: only a null request, or a null or empty list, is taken
        // from saved state. The intent is read only when there is no saved state.
        if (savedInstanceState != null) {
            if (couponRequest == null) {
                couponRequest = (GetCouponRequestMo) savedInstanceState.get("getCouponRequest");
            }
            if (allCouponCodes == null || allCouponCodes.isEmpty()) {
                allCouponCodes = (ArrayList) savedInstanceState.get("allCouponCodeList");
            }
        } else if (intent != null) {
            allCouponCodes = (ArrayList) intent.getSerializableExtra("allCouponCodeList");
            couponRequest = (GetCouponRequestMo) intent.getSerializableExtra("getCouponRequest");
        }
        initCallback();
    }

    private void initCallback() {
        couponCallback = new ScanCouponCallback(this);
    }

    @Override
    public void applyCoupon(String barcode) {
        if (isViewAttached()) {
            if (allCouponCodes == null) {
                allCouponCodes = new ArrayList<>();
            }
            if (CommonUtils.getInstance().isEmpty(barcode)) {
                getView().couponIsEmpty();
            } else {
                boolean isContains = false;
                // The loop checks every entry without stopping early; a match on any one means the
                // code is already applied.
                for (CouponVo couponVo : allCouponCodes) {
                    isContains |= couponVo.getCouponCode().equals(barcode);
                }
                if (isContains) {
                    getView().hasCouponCode();
                } else {
                    // Without a request template there is nothing to send, so the value is
                    // reported as illegal.
                    if (couponRequest != null) {
                        // The shared request object gets the new code before each call.
                        couponRequest.setCouponCode(barcode);
                        couponService.getCoupon(requestId, couponRequest, couponCallback);
                    } else {
                        getView().illegalValue();
                    }
                }
            }
        }
    }

    @Override
    public void backWithCoupons() {
        if (isViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("allCouponCodeList", allCouponCodes);
            getView().back(bundle);
        }
    }

    @Override
    public Bundle buildBarcodeBundle(Bundle bundle) {
        if (couponRequest != null) {
            bundle.putSerializable("getCouponRequest", couponRequest);
        }
        // An empty list is not saved, so a restore then leaves allCouponCodes null until
        // applyCoupon creates it.
        if (allCouponCodes != null && !allCouponCodes.isEmpty()) {
            bundle.putSerializable("allCouponCodeList", allCouponCodes);
        }
        return bundle;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Pending coupon requests tagged with requestId are cancelled before the view is released.
        couponService.cancel(requestId);
        super.detachView(retainInstance);
    }
}
