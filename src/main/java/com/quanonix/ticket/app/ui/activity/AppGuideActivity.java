/*
 * Runs the first-use guide: a ViewPager of layouts named guide_page_1 to guide_page_N, with a row
 * of indicator images and a start button. initViews finds the layouts by name, builds the adapter
 * and sets up the indicators. Page swipes arrive in onPageSelected and indicator taps in onClick,
 * and both go through selectPage. selectPage keeps currentPage, the disabled indicator and the
 * start button consistent. The start button closes the guide, and first opens city selection when
 * a skipSource extra was given.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.base.AppSettings;
import com.quanonix.ticket.app.ui.adapter.AppGuideAdapter;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

public class AppGuideActivity extends TicketBaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener
{
    private ViewPager guidePager;
    private AppGuideAdapter guideAdapter;
    private ImageView[] pageIndicators;
    private Button startButton;
    private int[] guideLayoutIds;
    private int currentPage;
    private int pageCount;
    /**
     * Non-empty only when the caller passed a skipSource extra; onClick uses it to decide whether
     * to open SelectCityActivity.
     */
    private String skipSource = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_guide);
        initViews();
    }

    private void initViews()
    {
        this.skipSource = getIntent().getStringExtra("skipSource");
        this.startButton = ((Button)findViewById(R.id.startNow));
        this.startButton.setOnClickListener(this);
        this.startButton.setVisibility(View.GONE);
        this.guidePager = ((ViewPager)findViewById(R.id.ScrollLayout));
        this.guidePager.setOffscreenPageLimit(1);
        int guidePageCount = AppSettings.getInstance(this).guidePageCount;
        this.guideLayoutIds = new int[guidePageCount];
        // This literal is used if the package lookup fails; getIdentifier below needs a package
        // name either way.
        String appPackageName = "com.quanonix.ticket";
        try
        {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appPackageName = packageInfo.packageName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        for (int i = 0; i < guidePageCount; i++)
        {
            // Page i uses layout guide_page_(i+1), so a count of 3 gives the ids of guide_page_1,
            // guide_page_2 and guide_page_3. getIdentifier returns 0 for a name it cannot find.
            this.guideLayoutIds[i] = getResources().getIdentifier("guide_page_" + (i + 1), "layout", appPackageName);
        }
        this.guideAdapter = new AppGuideAdapter(this.guideLayoutIds, this);
        this.guidePager.setAdapter(this.guideAdapter);
        LinearLayout indicatorLayout = (LinearLayout)findViewById(R.id.llayout);
        this.pageCount = this.guideLayoutIds.length;
        this.pageIndicators = new ImageView[this.pageCount];
        for (int j = 0; j < this.pageCount; j++)
        {
            // The indicator layout must have at least pageCount children, and each must be an
            // ImageView. The tag j lets onClick map a tapped indicator back to its page.
            this.pageIndicators[j] = ((ImageView)indicatorLayout.getChildAt(j));
            this.pageIndicators[j].setEnabled(true);
            this.pageIndicators[j].setOnClickListener(this);
            this.pageIndicators[j].setTag(j);
        }
        // Hides surplus indicator slots from the end. With 5 children and 3 pages, k runs 5 then
        // 4, hiding the children at indices 4 and 3.
        for (int k = indicatorLayout.getChildCount(); k > this.pageCount; k--)
            indicatorLayout.getChildAt(k - 1).setVisibility(View.GONE);
        this.currentPage = 0;
        // The single disabled indicator marks the current page; the others stay enabled.
        this.pageIndicators[this.currentPage].setEnabled(false);
        this.guidePager.setOnPageChangeListener(this);
    }

    private void selectPage(int page)
    {
        // Out-of-range pages and the page already shown are ignored. The onPageSelected that
        // setCurrentItem triggers in onClick therefore does nothing, because selectPage already
        // ran.
        if ((page < 0) || (page > this.pageCount - 1) || (this.currentPage == page))
            return ;
        int i;
        // On the last page the start button replaces the indicators. With 3 pages, selecting page
        // 2 hides all indicators and shows the button, and going back to page 1 reverses this.
        if (page == this.pageCount - 1)
        {
            for (i = 0; i < this.pageCount; i++)
                this.pageIndicators[i].setVisibility(View.GONE);
            this.startButton.setVisibility(View.VISIBLE);
        }
        else
        {
            for (i = 0; i < this.pageCount; i++)
                this.pageIndicators[i].setVisibility(View.VISIBLE);
            this.startButton.setVisibility(View.GONE);
        }
        this.pageIndicators[this.currentPage].setEnabled(true);
        this.pageIndicators[page].setEnabled(false);
        this.currentPage = page;
    }

    @Override
    public void onClick(View view)
    {
        int selectedPageIndex;
        if (view == this.startButton)
        {
            if (!CommonUtils.getInstance().isEmpty(this.skipSource))
            {
                Intent intent = new Intent();
                intent.putExtra("skipSource", "firstUse");
                intent.setClass(this, SelectCityActivity.class);
                startActivity(intent);
            }
            finish();
        }
        else
        {
            selectedPageIndex = ((Integer)view.getTag()).intValue();
            selectPage(selectedPageIndex);
            this.guidePager.setCurrentItem(selectedPageIndex);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        selectPage(position);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
