/*
 * Calls two app services, resolved through ShawshankServiceManager, against TicketServer and
 * checks what their callbacks receive. One checks a city's banners on success, the other a failure
 * message for an unknown activity. Recorder keeps the result or failure and whether it arrived on
 * the main thread. await runs the main looper through Screens.idleUntil until a terminal callback
 * sets done.
 */
package com.quanonix.ticket.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.biz.model.ActivityDetailMo;
import com.quanonix.ticket.biz.model.BannerMo;
import com.quanonix.ticket.biz.remote.ActivityServiceImpl;
import com.quanonix.ticket.biz.remote.BannerServiceImpl;
import com.quanonix.ticket.biz.service.ActivityService;
import com.quanonix.ticket.biz.service.BannerService;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ticketserver.TicketServer;

/**
 * A service call of the app goes to the stand-in server and back to its callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

    @BeforeClass
    public static void startServer() {
        // Started before any test so service calls have a server to reach; the banner test calls
        // startOnce again to read that server's state.
        TicketServer.startOnce();
    }

    /** Records what reaches a callback, and on which thread. */
    static class Recorder<T> extends ShawshankCallback<T> {
        /**
         * Set by onStart, which the banner test requires to have run.
         */
        boolean started;
        boolean done;
        boolean onMainThread;
        T result;
        int code;
        String msg;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onSuccess(T result) {
            this.result = result;
            finish();
        }

        @Override
        public void onFail(int code, int bizCode, String msg) {
            this.code = code;
            this.msg = msg;
            finish();
        }

        private void finish() {
            done = true;
            // Comparing Loopers tells the thread apart because each thread has at most one Looper.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        Recorder<T> await() {
            // Waits until onSuccess or onFail has run; both go through finish, which sets done.
            Screens.idleUntil(() -> done);
            return this;
        }
    }

    private static <S> S service(Class<S> service, Class<?> impl) {
        // The lookup takes the interface and implementation class names, and the cast gives back
        // the typed interface.
        return service.cast(ShawshankServiceManager.getSafeShawshankService(service.getName(), impl.getName()));
    }

    @Test
    public void bannersOfACityComeFromTheServerOnTheMainThread() {
        Recorder<List<BannerMo>> callback = new Recorder<>();
        service(BannerService.class, BannerServiceImpl.class).getBannerList(hashCode(), "330100", callback);
        callback.await();
        assertTrue(callback.started);
        assertTrue(callback.onMainThread);
        // Only the image URLs are compared, in order, with the server's list for the same city
        // code.
        assertEquals(TicketServer.startOnce().state().bannerImages("330100"), imagesOf(callback.result));
    }

    private static List<String> imagesOf(List<BannerMo> banners) {
        List<String> images = new java.util.ArrayList<>();
        for (BannerMo banner : banners) {
            images.add(banner.imgUrl);
        }
        return images;
    }

    @Test
    public void anActivityTheServerDoesNotHoldFailsWithItsMessage() {
        Recorder<ActivityDetailMo> callback = new Recorder<>();
        service(ActivityService.class, ActivityServiceImpl.class).getActivityDetail(hashCode(), "no-such-activity", null, callback);
        callback.await();
        assertNull(callback.result);
        // The failure message must name the missing id; passing msg as the assertion message shows
        // it if the check fails.
        assertTrue(callback.msg, callback.msg.contains("no-such-activity"));
    }
}
