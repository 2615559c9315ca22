/*
 * Coordinates the main page's fragments and city selection. setArguments initializes the view and
 * restores the selected fragment id, then initializes and selects that fragment and the city.
 * saveState writes the id under "currentId" for the next restore. checkVersion refreshes app state
 * and opens city selection when no city has been selected. promptCitySwitch shows the switch
 * dialog at most once per presenter, when the selected city differs from the stored one.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.os.Bundle;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.BaseMainPagePresenter;
import com.quanonix.ticket.app.presenter.goods.factory.GoodsOptionFactory;
import com.quanonix.ticket.app.presenter.vInterface.MainPageMVPInterface;
import com.quanonix.ticket.app.ui.activity.SelectCityActivity;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.state.AppStateManager;
import com.quanonix.ticket.common.util.CommonUtils;

public class MainPagePresenter extends BaseMainPagePresenter {
    /**
     * -1 means no fragment is chosen yet; restoreState replaces it with the film layout id.
     */
    private int selectedFragmentId = -1;
    private boolean switchCityShown = false;

    @Override
    public void attachMainPageView(MainPageMVPInterface view, Bundle arguments) {
        super.attachMainPageView(view, arguments);
        createOptionRule(GoodsOptionFactory.optionalRuleName);
    }

    @Override
    protected void setArguments(Bundle arguments) {
        // The fragment id must be restored before initFragment and selectFragment use it.
        super.setArguments(arguments);
        this.initView();
        this.restoreState(arguments);
        this.initFragment(this.selectedFragmentId);
        this.selectFragment(this.selectedFragmentId);
        this.initCity();
    }

    @Override
    public void initToolBar() {
        if(this.isViewAttached()) {
            this.getView().initToolBar(this.selectedFragmentId);
        }

    }

    @Override
    public void saveState(Bundle outState) {
        outState.putInt("currentId", this.selectedFragmentId);
    }

    @Override
    protected void restoreState(Bundle arguments) {
        if (arguments != null) {
            // A bundle without "currentId" gives 0 from getInt, which is not -1, so the
            // film-layout default applies only when arguments are null or hold -1.
            this.selectedFragmentId = arguments.getInt("currentId");
        }

        if (this.selectedFragmentId == -1) {
            this.selectedFragmentId = R.id.layout_film;
        }

    }

    @Override
    public void checkVersion() {
        AppStateManager.getInstance().refresh();
        if (this.isViewAttached()) {
            String oldCityCode = PreferenceStore.getInstance(TicketBaseApplication.getInstance().getApplicationContext()).getString("selectCityCode");
            // An empty selectCityCode sends the user to SelectCityActivity.
            if (CommonUtils.getInstance().isEmpty(oldCityCode)) {
                Bundle bundle = new Bundle();
                bundle.putString("skipClassName", SelectCityActivity.class.getName());
                this.getView().pageSkip(bundle);
            }
        }

    }

    @Override
    public void promptCitySwitch() {
        if(this.isViewAttached()) {
            String newCityCode = PreferenceStore.getInstance(TicketBaseApplication.getInstance().getApplicationContext()).getString("selectCityCode");
            String oldCityCode = PreferenceStore.getInstance(TicketBaseApplication.getInstance().getApplicationContext()).getString("cityCode");
            // The dialog needs a non-empty stored cityCode that differs from selectCityCode. For
            // example, with cityCode A and selectCityCode B it shows once; the flag then becomes
            // true and blocks any further prompt.
            if(!this.switchCityShown && !CommonUtils.getInstance().isEmpty(oldCityCode) && !oldCityCode.equals(newCityCode)) {
                this.getView().showSwitchCityDialog();
                this.switchCityShown = !this.switchCityShown;
            }
        }

    }

    public void initCity() {
        if(this.isViewAttached()) {
            this.getView().initCity();
        }

    }

    @Override
    protected void initView() {
        if(this.isViewAttached()) {
            this.getView().initView();
        }

    }

    @Override
    public void initFragment(int resId) {
        if(this.isViewAttached()) {
            this.getView().initFragment(resId);
        }

    }

    @Override
    public void selectFragment(int fragmentId) {
        if(this.isViewAttached()) {
            this.getView().selectFragment(fragmentId);
            // The id is stored only when a view is attached, so saveState records the last
            // fragment actually shown.
            this.selectedFragmentId = fragmentId;
        }

    }

    @Override
    protected void hideBanner() {
    }

    @Override
    protected void refreshNotice() {
    }
}
