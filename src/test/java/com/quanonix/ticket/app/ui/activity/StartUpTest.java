package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.quanonix.ticket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void theGuidesLastPageStartsTheCityChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppGuideActivity.class).putExtra("skipSource", "firstUse");
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class, intent).setup().get();
        ViewPager pages = guide.findViewById(R.id.ScrollLayout);
        View start = guide.findViewById(R.id.startNow);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());

        ((ViewGroup) guide.findViewById(R.id.llayout)).getChildAt(2).performClick();
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("firstUse", next.getStringExtra("skipSource"));
        assertTrue(guide.isFinishing());
    }
}
