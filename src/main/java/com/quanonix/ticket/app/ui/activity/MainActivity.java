/*
 * Hosts the home screen as a view for MainPagePresenter. Clicks reach the presenter as view ids,
 * and the presenter calls back initFragment, selectFragment, initToolBar and initCity. Each tab is
 * a plain object whose view is added once to the content layout, then shown or hidden by
 * visibility. On each resume, the stored city code is compared with shownCityCode to decide
 * whether tabs already built must reload.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.MainPagePresenter;
import com.quanonix.ticket.app.presenter.vInterface.MainPageMVPInterface;
import com.quanonix.ticket.app.ui.tab.CinemaListTab;
import com.quanonix.ticket.app.ui.tab.FilmListTab;
import com.quanonix.ticket.app.ui.tab.UserTab;
import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.base.LceBaseActivity;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Home: the current city and a tab bar for films, cinemas and mine. Tabs are made when first chosen;
 * a city chosen meanwhile (the city row, the switch prompt) reloads them on return.
 */
public class MainActivity extends LceBaseActivity implements MainPageMVPInterface, View.OnClickListener, ConfirmCallback {
    /**
     * Attached in onCreate with the saved state and detached in onDestroy.
     */
    private final MainPagePresenter presenter = new MainPagePresenter();
    TextView cityText;
    ViewGroup contentLayout;
    /**
     * Film, cinema and mine, in that order; each view's id is the tab index passed to
     * initFragment, selectFragment and initToolBar.
     */
    View[] tabButtons;
    FilmListTab filmTab;
    CinemaListTab cinemaTab;
    UserTab userTab;
    /** The code of the city shown; compared with the stored one on each return. */
    private String shownCityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        presenter.attachMainPageView(this, savedInstanceState);
        presenter.initToolBar();
        presenter.checkVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A code that differs from the one shown, e.g. after SelectCityActivity stored a new city,
        // refreshes the city text and reloads only the tabs already built.
        if (!PreferenceStore.getInstance(this).getString("selectCityCode").equals(shownCityCode)) {
            initCity();
            if (filmTab != null) {
                filmTab.reload();
            }
            if (cinemaTab != null) {
                cinemaTab.reload();
            }
        }
        // Called on every resume; the presenter calls showSwitchCityDialog when the prompt should
        // show.
        presenter.promptCitySwitch();
        if (userTab != null) {
            // The mine tab is refreshed on every return, whether or not the city changed.
            userTab.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter restore its state when attachMainPageView gets the bundle after
        // recreation.
        presenter.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only tabs that were built are released.
        if (filmTab != null) {
            filmTab.release();
        }
        if (cinemaTab != null) {
            cinemaTab.release();
        }
        if (userTab != null) {
            userTab.release();
        }
        presenter.detachView(false);
    }

    @Override
    public void initView() {
        cityText = (TextView) findViewById(R.id.tv_main_city);
        cityText.setOnClickListener(this);
        contentLayout = (ViewGroup) findViewById(R.id.layout_main_content);
        tabButtons = new View[]{findViewById(R.id.layout_film), findViewById(R.id.layout_cinema), findViewById(R.id.layout_mine)};
        for (View tab : tabButtons) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void initFragment(int index) {
        // Builds each tab at most once; an id whose tab exists, or any other id, does nothing. The
        // built view stays in the layout for good.
        if (index == R.id.layout_film && filmTab == null) {
            filmTab = new FilmListTab(this, contentLayout);
            contentLayout.addView(filmTab.view);
        } else if (index == R.id.layout_cinema && cinemaTab == null) {
            cinemaTab = new CinemaListTab(this, contentLayout);
            contentLayout.addView(cinemaTab.view);
        } else if (index == R.id.layout_mine && userTab == null) {
            userTab = new UserTab(this, contentLayout);
            contentLayout.addView(userTab.view);
        }
    }

    @Override
    public void selectFragment(int index) {
        // Shows the chosen tab and hides every other tab already built; tabs not yet built are
        // skipped.
        showTab(filmTab == null ? null : filmTab.view, index == R.id.layout_film);
        showTab(cinemaTab == null ? null : cinemaTab.view, index == R.id.layout_cinema);
        showTab(userTab == null ? null : userTab.view, index == R.id.layout_mine);
    }

    private void showTab(View tab, boolean shown) {
        if (tab != null) {
            tab.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initToolBar(int currentIndex) {
        for (View tab : tabButtons) {
            // Marks as selected only the button whose id equals currentIndex.
            tab.setSelected(tab.getId() == currentIndex);
        }
    }

    @Override
    public void initCity() {
        // The code is stored with the name shown, so the next onResume compares against what the
        // screen shows.
        shownCityCode = PreferenceStore.getInstance(this).getString("selectCityCode");
        cityText.setText(PreferenceStore.getInstance(this).getString("selectCityName "));
    }

    @Override
    public void showSwitchCityDialog() {
        // The second label is the switch action and the third is cancel; this activity gets the
        // result through onConfirm and onCancel.
        DialogHelper.getInstance().showSwitchDialog(this, getString(R.string.main_switch_city_tip),
                getString(R.string.main_switch_city), getString(R.string.cancel), this).show();
    }

    /** The switch prompt's left button: choose the city again. */
    @Override
    public void onConfirm() {
        startActivity(new Intent(this, SelectCityActivity.class));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClick(View v) {
        if (v == cityText) {
            startActivity(new Intent(this, SelectCityActivity.class));
        } else {
            // Any click other than the city row comes from a tab button. The tab is built before
            // it is selected, so selectFragment finds its view.
            presenter.initFragment(v.getId());
            presenter.selectFragment(v.getId());
            presenter.initToolBar();
        }
    }

    @Override
    public void pageSkip(Bundle bundle) {
        // Hands the navigation bundle from the presenter to CommonUtils, which opens the target
        // screen.
        CommonUtils.getInstance().startSkipActivity(this, bundle);
    }
}
