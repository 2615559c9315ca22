/*
 * Serves as the splash screen and sets up the service manager for the rest of the app. onCreate
 * registers service implementations, looks up the advertisement service and requests the
 * advertisement through WelcomeAdvertisementCallback. Each onResume schedules
 * WelcomeShowAdRunnable after 3000 ms and triggers auto login. showAdvertisement either shows the
 * stored ad image and schedules WelcomeJumpRunnable after another 3000 ms, or goes straight to
 * goToNextPage, which picks the next screen from the stored city and the guide setting and then
 * finishes. Every delayed runnable is posted on one handler, so onPause and onDestroy can drop
 * them all with a single call.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.umeng.analytics.MobclickAgent;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.base.AppSettings;
import com.quanonix.ticket.biz.model.AdvertisementMo;
import com.quanonix.ticket.biz.service.AccountService;
import com.quanonix.ticket.biz.service.ActivityService;
import com.quanonix.ticket.biz.service.BannerService;
import com.quanonix.ticket.biz.service.CinemaDetailService;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.biz.service.FilmDetailService;
import com.quanonix.ticket.biz.service.GoodsService;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.biz.service.OrderListService;
import com.quanonix.ticket.biz.service.OrderService;
import com.quanonix.ticket.biz.service.OrderService2;
import com.quanonix.ticket.biz.service.ResetPasswordService;
import com.quanonix.ticket.biz.service.ScheduleService;
import com.quanonix.ticket.biz.service.UserService;
import com.quanonix.ticket.biz.service.VerifyCodeService;
import com.quanonix.ticket.biz.remote.ActivityServiceImpl;
import com.quanonix.ticket.biz.remote.BannerServiceImpl;
import com.quanonix.ticket.biz.service.impl.CinemaDetailServiceImpl;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.biz.remote.FilmDetailServiceImpl;
import com.quanonix.ticket.biz.remote.GoodsServiceImpl;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.biz.remote.OrderApi;
import com.quanonix.ticket.biz.remote.OrderServiceImpl;
import com.quanonix.ticket.biz.remote.OrderServiceImpl2;
import com.quanonix.ticket.biz.remote.RegisterApi;
import com.quanonix.ticket.biz.remote.ResetPasswordServiceImpl;
import com.quanonix.ticket.biz.remote.ScheduleListApi;
import com.quanonix.ticket.biz.remote.UserServiceImpl;
import com.quanonix.ticket.biz.service.impl.VerifyCodeApi;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.callbackDiscreteness.ActivityHandler;
import com.quanonix.ticket.common.login.LoginManager;
import com.quanonix.ticket.common.login.service.LoginService;
import com.quanonix.ticket.common.login.service.LoginServiceImpl;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ImageLoader;

/**
 * Welcome Page
 */
public class WelcomeActivity extends TicketBaseActivity {

    @Bind(R.id.iv_welcome_page)
    ImageView ivWelcomePage;

    @Bind(R.id.iv_ad_page)
    ImageView ivAdPage;

    /**
     * Built once in onCreate and passed to each getAdvertisement call.
     */
    private ShawshankCallback2<AdvertisementMo> advertisementCallback;

    private ActivityService advertisementService;

    /**
     * Holds the ActivityHandler created with this activity. Every delayed runnable goes here, so
     * removeCallbacksAndMessages(null) clears them all at once.
     */
    private Handler handler;

    /**
     * Read once in onCreate and used as the width and height that the ad image is resized to.
     */
    Point screenSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.quanonix.ticket.R.layout.activity_welcome);
        ButterKnife.bind(this);

        // Registration runs before the advertisement service is looked up on the next line, so
        // that lookup finds the pair registered here.
        registerServices();
        advertisementService = (ActivityService) ShawshankServiceManager.getSafeShawshankService(ActivityService.class.getName(), ActivityServiceImpl.class.getName());

        screenSize = CommonUtils.getInstance().getScreenSize(this);
        // The handler is created in onCreate, before onResume first posts to it.
        handler = new ActivityHandler<WelcomeActivity>(this);

        initAdvertisementCallback();
        loadAdvertisement();
    }

    private void initAdvertisementCallback() {
        advertisementCallback = new WelcomeAdvertisementCallback(this);
    }

    public void loadAdvertisement() {
        // The request is tagged with hashCode so that onDestroy can cancel it.
        advertisementService.getAdvertisement(hashCode(), advertisementCallback);
    }

    private void registerServices() {
        // Each call maps an interface class name to an implementation class name with the same
        // trailing true flag. AccountService to RegisterApi and VerifyCodeService to VerifyCodeApi
        // are the pairs that UserRegisterActivity looks up.
        ShawshankServiceManager.registerShawshankService(LoginService.class.getName(), LoginServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(ActivityService.class.getName(), ActivityServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(BannerService.class.getName(), BannerServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(CinemaService.class.getName(), CinemaServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(CinemaDetailService.class.getName(), CinemaDetailServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(FilmDetailService.class.getName(), FilmDetailServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(GoodsService.class.getName(), GoodsServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(OrderService.class.getName(), OrderServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(MemberCardService.class.getName(), MemberCardServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(OrderService2.class.getName(), OrderServiceImpl2.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(ResetPasswordService.class.getName(), ResetPasswordServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(AccountService.class.getName(), RegisterApi.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(ScheduleService.class.getName(), ScheduleListApi.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(UserService.class.getName(), UserServiceImpl.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(OrderListService.class.getName(), OrderApi.class.getName(), true);
        ShawshankServiceManager.registerShawshankService(VerifyCodeService.class.getName(), VerifyCodeApi.class.getName(), true);

    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        // Because onPause removes pending posts, leaving and coming back restarts the full 3000 ms
        // wait instead of continuing it.
        handler.postDelayed(new WelcomeShowAdRunnable(this), 3000L);
        // Auto login is started on every resume, with false and null as arguments.
        LoginManager.getInstance().autoLogin(false, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts the splash's wait again.
        handler.removeCallbacksAndMessages(null);
    }

    /*
     * 检查广告页
	 */
    final void showAdvertisement() {
        // An empty or missing stored URL means there is no ad, so the app goes straight to the
        // next page.
        String adImageUrl = PreferenceStore.getInstance(this).getString("advertisementImageUrl ");
        if (!CommonUtils.getInstance().isEmpty(adImageUrl)) {
            // The image is resized to the full screen size and center-cropped, so it fills
            // ivAdPage. Its excess edges are cut off rather than stretched.
            ImageLoader.getInstance().getLoader().load(adImageUrl)
                    .resize(screenSize.x, screenSize.y).centerCrop().into(ivAdPage);
            ivWelcomePage.setVisibility(View.INVISIBLE);
            ivAdPage.setVisibility(View.VISIBLE);
            // The ad stays up for 3000 ms more, so with an ad the splash lasts about 6 s from
            // resume.
            handler.postDelayed(new WelcomeJumpRunnable(this), 3000L);
        } else {
            goToNextPage();
        }
    }

    /*
     * 显示下一页面
     */
    final void goToNextPage() {

        Intent nextIntent = new Intent();
        // A stored city name and city code together send the user to MainActivity. If either one
        // is empty, the launch is treated as a first use.
        final String selectCityName = PreferenceStore.getInstance(this).getString("selectCityName ");
        final String selectCityCode = PreferenceStore.getInstance(this).getString("selectCityCode");

        if (!CommonUtils.getInstance().isEmpty(selectCityName) && !CommonUtils.getInstance().isEmpty(selectCityCode)) {
            nextIntent.setClass(this, MainActivity.class);
        } else {
            // The "firstUse" skipSource extra is set on both the guide path and the city-selection
            // path.
            nextIntent.putExtra("skipSource", "firstUse");
            // showGuide must equal "Y" exactly. Any other value, including null, leads to
            // SelectCityActivity.
            if ("Y".equals(AppSettings.getInstance(this).showGuide)) {
                nextIntent.setClass(this, AppGuideActivity.class);
            } else {
                nextIntent.setClass(this, SelectCityActivity.class);
            }
        }
        startActivity(nextIntent);
        // finish takes the splash off the back stack, so pressing back on the next screen does not
        // return here.
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending runnables are removed so that none of them starts a page after the activity has
        // been destroyed.
        handler.removeCallbacksAndMessages(null);
        // Cancels the advertisement request by the same hashCode tag used in loadAdvertisement.
        advertisementService.cancel(this.hashCode());

        recycleBitmaps();
    }

    /**
     * Recycles the bitmaps behind both image views, but only when isFinishing reports false. Each
     * view and drawable is checked for null first.
     */
    private void recycleBitmaps() {
        if (!this.isFinishing()) {

            Bitmap bitmap;

            if (ivWelcomePage != null && ivWelcomePage.getDrawable() != null) {
                bitmap = ((BitmapDrawable) ivWelcomePage.getDrawable()).getBitmap();
                // The isRecycled check skips a bitmap that has already been freed, so recycle is
                // not called on it again.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            if (ivAdPage != null && ivAdPage.getDrawable() != null) {
                bitmap = ((BitmapDrawable) ivAdPage.getDrawable()).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

}
