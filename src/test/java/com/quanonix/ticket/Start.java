package com.quanonix.ticket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import ticketserver.TicketServer;

/**
 * The start command (README): it starts the stand-in server, launches the app under Robolectric from the
 * manifest's launcher intent as a phone would, lets the splash run, follows each screen the app opens by
 * itself, and writes a PNG of each screen shown under target/screens/. Not a test: surefire's name patterns
 * leave it out; main runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TicketServer.startOnce();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null; n++) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // the screen's first second: its server answers arrive
            run(Duration.ofSeconds(1));
            File png = new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png");
            write(screen, png);
            System.out.println("screen " + n + ": " + screen.getClass().getSimpleName() + " -> " + png);
            // the splash and its advertisement take 3 s each; a screen that opens none in 8 s is where the app waits
            for (int i = 0; i < 80 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                run(Duration.ofMillis(100));
            }
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    /** Lets that much time pass on the screen's clock while the server's answers come in. */
    private static void run(Duration time) throws InterruptedException {
        for (long t = 0; t < time.toMillis(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void write(Activity screen, File png) throws Exception {
        View root = screen.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
