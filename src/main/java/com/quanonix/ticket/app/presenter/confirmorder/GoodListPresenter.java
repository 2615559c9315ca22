/*
 * Runs the goods selection step between locked seats and payment. attachGoodListView creates the
 * goods service and callback before the base attach, and readIntent restores the locked seats,
 * order id, cinema, schedule and any earlier selection. queryGoods fetches the list;
 * GoodListCallback stores it, and handleGoodsLoaded builds or updates goodsListVo and re-applies
 * the earlier selection. increaseGood and decreaseGood change counts in goodsListVo and mirror
 * them in selectedGoods. calculateTotalPrice then recomputes the total and the tagged and untagged
 * counts that refreshSelectPos displays. onNextClick asks goodsPolicy whether to continue, and
 * gotoPay passes the selection on as an encoded goods string.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.base.BaseGoodListPresenter;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.goods.GoodsPolicy;
import com.quanonix.ticket.app.presenter.vInterface.GoodListVInterface;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.presenter.vModel.GoodVo;
import com.quanonix.ticket.app.presenter.vModel.GoodsGroupVo;
import com.quanonix.ticket.app.presenter.vModel.GoodsListVo;
import com.quanonix.ticket.app.presenter.vModel.LockSeatsVo;
import com.quanonix.ticket.app.presenter.vModel.ScheduleVo;
import com.quanonix.ticket.biz.model.GoodsMo;
import com.quanonix.ticket.biz.service.GoodsService;
import com.quanonix.ticket.biz.remote.GoodsServiceImpl;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodListPresenter extends BaseGoodListPresenter {
    private GoodsService goodsService;
    /**
     * Package-private so that GoodListCallback can write it.
     */
    GoodsMo goodsMo;
    /**
     * Null until the first result arrives; increaseGood, decreaseGood and updateSelectedGoods
     * index into it, so they need a loaded list.
     */
    GoodsListVo goodsListVo;
    private LockSeatsVo lockSeats;
    private CinemaVo cinema;
    private ScheduleVo schedule;
    /**
     * The chosen goods with their counts. It feeds the price sum, the next-step check and the
     * goods string, and buildGoodListBundle saves it.
     */
    private ArrayList<GoodVo> selectedGoods = new ArrayList();
    private ShawshankCallback2<GoodsMo> goodsCallback;
    /**
     * normalCount and activityCount are rewritten from scratch by each calculateTotalPrice call.
     */
    private int normalCount = 0;
    private int activityCount = 0;
    private String orderId = null;
    /**
     * Set by canIncrease to the tag of the first tagged good found in the selection, and shown by
     * refreshSelectPos.
     */
    private String activityTag = null;

    void handleGoodsLoaded(GoodsMo result) {
        // The first result builds the VO; later results update the existing instance in place
        // instead of replacing it.
        if(this.goodsListVo == null) {
            this.goodsListVo = new GoodsListVo(result, this.goodsPolicy.isPayAllowed());
        } else {
            this.goodsListVo.update(result, this.goodsPolicy.isPayAllowed());
        }

        this.updateSelectedGoods();
    }

    @Override
    public void attachGoodListView(GoodListVInterface view, Bundle arguments, Intent extraDataIntent) {
        // Created before super.attachGoodListView, so the service and callback are ready for
        // queryGoods and cancelOnExit whatever the base attach triggers.
        this.goodsService = (GoodsService)ShawshankServiceManager.getSafeShawshankService(GoodsService.class.getName(), GoodsServiceImpl.class.getName());
        this.initCallback();
        super.attachGoodListView(view, arguments, extraDataIntent);
    }

    @Override
    protected void readIntent(Bundle arguments, Intent extraDataIntent) {
        // Arguments take priority over the intent. Each of the four fields is filled only while it
        // is still null, so values already held are kept, but selectGoods is always replaced from
        // the arguments. The intent branch runs only when arguments are null; it overwrites all
        // four fields and leaves the selection as it is.
        if(arguments != null) {
            if(this.lockSeats == null) {
                this.lockSeats = (LockSeatsVo)arguments.getSerializable(IntentKeys.lockSeats);
            }

            if(this.orderId == null) {
                this.orderId = arguments.getString(IntentKeys.orderId);
            }

            if(this.cinema == null) {
                this.cinema = (CinemaVo)arguments.get(IntentKeys.selectCinema);
            }

            if(this.schedule == null) {
                // The key "schudele" must match the one used in buildGoodListBundle, goSelectSeat
                // and gotoPay.
                this.schedule = (ScheduleVo)arguments.get("schudele");
            }

            this.selectedGoods = (ArrayList)arguments.get("selectGoods");
        } else if(extraDataIntent != null) {
            this.lockSeats = (LockSeatsVo)extraDataIntent.getSerializableExtra(IntentKeys.lockSeats);
            this.orderId = extraDataIntent.getStringExtra(IntentKeys.orderId);
            this.cinema = (CinemaVo)extraDataIntent.getSerializableExtra(IntentKeys.selectCinema);
            this.schedule = (ScheduleVo)extraDataIntent.getSerializableExtra("schudele");
        }

    }

    @Override
    protected String getOrderId() {
        return this.orderId;
    }

    @Override
    public Bundle buildGoodListBundle(Bundle bundle) {
        // Writes the same keys that readIntent reads, so the state survives a round trip through a
        // Bundle.
        bundle.putSerializable("selectGoods", this.selectedGoods);
        bundle.putSerializable(IntentKeys.lockSeats, this.lockSeats);
        bundle.putSerializable(IntentKeys.orderId, this.orderId);
        bundle.putSerializable(IntentKeys.selectCinema, this.cinema);
        bundle.putSerializable("schudele", this.schedule);
        return bundle;
    }

    @Override
    public void loadGoods() {
        if(this.isViewAttached() && this.goodsPolicy != null) {
            this.getView().setPosBuyText(this.goodsPolicy.getHintText());
            // By operator precedence this reads as (summary visible and seats locked with a
            // positive end time) or summary hidden. A summary screen therefore needs a live seat
            // lock before goods are queried, and without a summary the query always runs.
            if (this.goodsPolicy.isSummaryVisible() && this.lockSeats != null && this.lockSeats.getEndTime() > 0L || !this.goodsPolicy.isSummaryVisible()) {
                this.queryGoods();
            }
        }

    }

    @Override
    public void startCountDown() {
        // The countdown applies only under an optional-goods policy; without locked seats, the
        // view's illegal state is shown instead.
        if(this.isViewAttached() && this.goodsPolicy.isGoodsOptional()) {
            if(this.lockSeats != null) {
                this.getView().startCountDownTime(this.lockSeats.getEndTime());
            } else {
                this.getView().illegal();
            }
        }

    }

    private void initCallback() {
        this.goodsCallback = new GoodListCallback(this);
    }

    final void handleLoginResult() {
        if(this.isViewAttached()) {
            Bundle bundle = new Bundle();
            // Reached when the goods request needs login. CODE_ENTER_PAY gives the view the cinema
            // and the schedule's film id, so schedule must be set. CODE_SKIP just returns, and any
            // other code does nothing.
            switch(this.goodsPolicy.getSkipCode()) {
            case GoodsPolicy.CODE_ENTER_PAY:
                bundle.putSerializable(IntentKeys.selectCinema, this.cinema);
                bundle.putSerializable("filmId", this.schedule.getFilmId());
                this.getView().loginCancel(bundle);
                break;
            case GoodsPolicy.CODE_SKIP:
                this.getView().justBack();
                break;
            default:
                break;
            }
        }

    }

    // Matches the previously selected goods against the freshly loaded list, capping counts at what can still be bought.
    private void updateSelectedGoods() {
        // Each earlier selection is looked up by goods id across all groups, and the first match
        // wins. If that good can still be bought in the earlier count, the count is copied;
        // otherwise both objects drop to maxCanBuy, so 3 selected with maxCanBuy 2 becomes 2.
        // Selections missing from the new list are dropped.
        if(!CommonUtils.getInstance().isEmpty(this.selectedGoods)) {
            ArrayList<GoodVo> selectedGoodsNew = new ArrayList<>();

            for (GoodVo selected : this.selectedGoods) {
                boolean found = false;

                for (GoodsGroupVo goodsGroupVo : this.goodsListVo.getGoodsGroups()) {
                    for (GoodVo goodVo : goodsGroupVo.getGoods()) {
                        if(selected.getGoodsId().equals(goodVo.getGoodsId())) {
                            if(goodVo.getMaxCanBuy() >= selected.getSelectCount()) {
                                goodVo.setSelectCount(selected.getSelectCount());
                            } else {
                                selected.setSelectCount(goodVo.getMaxCanBuy());
                                goodVo.setSelectCount(selected.getSelectCount());
                            }

                            selectedGoodsNew.add(selected);
                            found = true;
                            break;
                        }
                    }

                    if(found) {
                        break;
                    }
                }
            }

            this.selectedGoods = selectedGoodsNew;
            int totalPrice = this.calculateTotalPrice();
            boolean canPay = false;
            // canPay needs a positive total and a policy that requires goods; a zero total, for
            // example when nothing matched, always gives false.
            if(totalPrice > 0 && this.goodsPolicy.isGoodsRequired()) {
                canPay = true;
            }

            this.getView().refreshSelectPos(String.valueOf(totalPrice), this.goodsListVo.getGoodsGroups(), this.activityCount, this.normalCount, this.activityTag, canPay);
        }

    }

    @Override
    public void onNextClick() {
        if(this.isViewAttached()) {
            HashMap<String, Object> result = this.goodsPolicy.buildNextParams(this.selectedGoods);
            // The policy's result map must hold a Boolean under KEY_CAN_GO_TO_NEXT; the tip
            // message is read only when that value is false.
            if((Boolean) result.get(GoodsPolicy.KEY_CAN_GO_TO_NEXT)) {
                this.gotoPay(this.goodsPolicy.getNextCode());
            } else {
                this.getView().cantGoToNext((String) result.get(GoodsPolicy.KEY_NEXT_TIP_MESSAGE));
            }
        }

    }

    @Override
    public void queryGoods() {
        if(this.isViewAttached()) {
            // seatIds is null when no seats were locked, but cinema must be set because its link
            // id is always read.
            String seatIds = this.lockSeats != null ? this.lockSeats.selectedSeatIds : null;
            this.goodsService.getGoodsList(this.hashCode(), this.cinema.getCinemaLinkId(), seatIds, this.goodsCallback);
        }

    }

    @Override
    public void increaseGood(int groupPosition, int childPosition) {
        // The indices come from the view and address goodsListVo directly.
        if(this.canIncrease(this.goodsListVo.getGoodsGroups().get(groupPosition).getGoods().get(childPosition))) {
            this.goodsListVo.getGoodsGroups().get(groupPosition).getGoods().get(childPosition).addSelectCount();
            this.refreshPosition(groupPosition, childPosition);
        } else if(this.isViewAttached()) {
            this.getView().selectTooMuch();
        }

    }

    // Goods with an activity tag may only be combined with goods of the same tag.
    private boolean canIncrease(GoodVo goods) {
        boolean canSelect = false;
        // Below maxCanBuy, an untagged good can always be increased. A tagged good is compared
        // with the first tagged good already selected; for example, tag A against a selected tag-B
        // good returns false, while a good compared with itself returns true.
        if(goods.getSelectCount() < goods.getMaxCanBuy()) {
            canSelect = true;

            if(goods.getActivityTag() != null) {
                for (GoodVo good : this.selectedGoods) {
                    if(good.getActivityTag() != null) {
                        this.activityTag = good.getActivityTag();
                        return goods.getActivityTag().equals(good.getActivityTag());
                    }
                }
            }
        }

        return canSelect;
    }

    @Override
    public void decreaseGood(int groupPosition, int childPosition) {
        if(this.canDecrease(this.goodsListVo.getGoodsGroups().get(groupPosition).getGoods().get(childPosition))) {
            this.goodsListVo.getGoodsGroups().get(groupPosition).getGoods().get(childPosition).minusSelectCount();
            this.refreshPosition(groupPosition, childPosition);
        }

    }

    private boolean canDecrease(GoodVo goods) {
        return goods.getSelectCount() > 0;
    }

    private void refreshPosition(int groupPosition, int childPosition) {
        if(this.isViewAttached()) {
            int totalPrice = this.updateSelected(groupPosition, childPosition);
            boolean canPay = false;
            if(totalPrice > 0 && this.goodsPolicy.isGoodsRequired()) {
                canPay = true;
            }

            this.getView().refreshSelectPos(String.valueOf(totalPrice), this.goodsListVo.getGoodsGroups(), this.activityCount, this.normalCount, this.activityTag, canPay);
        }

    }

    private int updateSelected(int groupPosition, int childPosition) {
        GoodVo goods = this.goodsListVo.getGoodsGroups().get(groupPosition).getGoods().get(childPosition);
        // A positive count adds the good once (contains prevents duplicates) and a zero count
        // removes it, so the selection mirrors the counts before the total is recomputed.
        if(goods.getSelectCount() > 0) {
            if(!this.selectedGoods.contains(goods)) {
                this.selectedGoods.add(goods);
            }
        } else {
            this.selectedGoods.remove(goods);
        }

        return this.calculateTotalPrice();
    }

    // Sums the price of the selection and counts tagged and untagged goods separately.
    private int calculateTotalPrice() {
        // Both counts are reset on every call, so they reflect only the current selection.
        this.normalCount = 0;
        this.activityCount = 0;
        int totalPrice = 0;

        for (GoodVo good : this.selectedGoods) {
            if(!CommonUtils.getInstance().isEmpty(good.getPrice())) {
                // Prices are parsed as whole integers, so two of a good priced "15" add 30. Goods
                // with an empty price still add to the counts.
                totalPrice += good.getSelectCount() * Integer.parseInt(good.getPrice());
            }

            if(!CommonUtils.getInstance().isEmpty(good.getActivityTag())) {
                this.activityCount += good.getSelectCount();
            } else {
                this.normalCount += good.getSelectCount();
            }
        }

        // The button text switches between the policy's button text and its hint text, depending
        // on whether anything is selected.
        if(!CommonUtils.getInstance().isEmpty(this.selectedGoods)) {
            this.getView().setPosBuyText(this.goodsPolicy.getButtonText());
        } else {
            this.getView().setPosBuyText(this.goodsPolicy.getHintText());
        }

        return totalPrice;
    }

    @Override
    public void goSelectSeat() {
        if(this.isViewAttached()) {
            Bundle showBundle = new Bundle();
            showBundle.putSerializable(IntentKeys.selectCinema, this.cinema);
            showBundle.putSerializable("schudele", this.schedule);
            this.getView().backToSeat(showBundle);
        }

    }

    @Override
    public void onBackPressed() {
    }

    private void gotoPay(int payCode) {
        Bundle payBundle = new Bundle();
        // CODE_NEED_GOODS sends the cinema to goods pay. CODE_NO_GOODS_NEEDED also sends the
        // schedule and the locked seats to mixed pay. In both cases goodsParas is added only when
        // something is selected.
        switch(payCode) {
        case GoodsPolicy.CODE_NEED_GOODS:
            if(this.isViewAttached()) {
                payBundle.putSerializable(IntentKeys.selectCinema, this.cinema);
                if(!CommonUtils.getInstance().isEmpty(this.selectedGoods)) {
                    payBundle.putString("goodsParas", this.buildGoodsParas());
                }

                this.getView().gotoGoodsPay(payBundle);
            }
            break;
        case GoodsPolicy.CODE_NO_GOODS_NEEDED:
            if(this.isViewAttached()) {
                payBundle.putSerializable(IntentKeys.selectCinema, this.cinema);
                payBundle.putSerializable("schudele", this.schedule);
                payBundle.putSerializable(IntentKeys.lockSeats, this.lockSeats);
                if(!CommonUtils.getInstance().isEmpty(this.selectedGoods)) {
                    payBundle.putString("goodsParas", this.buildGoodsParas());
                }

                this.getView().gotoMixPay(payBundle);
            }
            break;
        default:
            break;
        }

    }

    // Builds "goodsId-count|goodsId-count" from the selection.
    private String buildGoodsParas() {
        String goodsParas = null;
        if(!CommonUtils.getInstance().isEmpty(this.selectedGoods)) {
            goodsParas = "";
            for (GoodVo goodVo : this.selectedGoods) {
                goodsParas = goodsParas + goodVo.getGoodsId() + "-" + String.valueOf(goodVo.getSelectCount()) + "|";
            }

            // Removes the trailing separator, so goods 11 x2 and 12 x1 give "11-2|12-1"; with an
            // empty selection the method returns null.
            goodsParas = goodsParas.substring(0, goodsParas.length() - 1);
        }

        return goodsParas;
    }

    @Override
    public void cancelOnExit(boolean cancelTask) {
        super.cancelOnExit(cancelTask);
        // Unlike the film detail presenter, this cancels the goods request on every exit, whatever
        // cancelTask is.
        this.goodsService.cancel(this.hashCode());
    }
}
