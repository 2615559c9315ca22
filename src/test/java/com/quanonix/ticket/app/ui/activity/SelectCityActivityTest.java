/*
 * Checks the city list screen against the test server. A search narrows the list, and a chosen
 * city is written to PreferenceStore. By default the caller then gets RESULT_OK; with the
 * skipSource extra set to firstUse, the screen starts the home screen instead. open waits until
 * both of the server's cities are listed, so each test starts from the full list.
 */
package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.common.storage.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    private static SelectCityActivity open(Intent intent) {
        Screens.server();
        SelectCityActivity screen = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        ListView cities = screen.findViewById(R.id.lv_city);
        // The list fills asynchronously, and two entries is the complete list.
        Screens.idleUntil(() -> cities.getCount() == 2);
        return screen;
    }

    @Test
    public void aCityFoundBySearchIsStoredAndTheCallerGetsOk() {
        SelectCityActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class));
        ((EditText) screen.findViewById(R.id.edit_search_city)).setText("shang");
        ListView cities = screen.findViewById(R.id.lv_city);
        // Filtering follows the typed text with no request; "shang" leaves only Shanghai.
        assertEquals(1, cities.getCount());
        // Rows take the option item height from resources.
        assertEquals(screen.getResources().getDimensionPixelSize(R.dimen.option_item_height), cities.getChildAt(0).getHeight());
        shadowOf(cities).performItemClick(0);

        PreferenceStore prefs = PreferenceStore.getInstance(screen);
        // The name key has a trailing space, and it must be read back with that same space.
        assertEquals("Shanghai", prefs.getString("selectCityName "));
        assertEquals("310100", prefs.getString("selectCityCode"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onFirstUseTheChoiceGoesOnHome() {
        SelectCityActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class)
                .putExtra("skipSource", "firstUse"));
        shadowOf((ListView) screen.findViewById(R.id.lv_city)).performItemClick(0);

        // Item 0 of the full list has code 330100; on first use the screen starts MainActivity
        // rather than returning a result.
        assertEquals("330100", PreferenceStore.getInstance(screen).getString("selectCityCode"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSearchWithoutMatchSaysSo() {
        SelectCityActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class));
        ((EditText) screen.findViewById(R.id.edit_search_city)).setText("Atlantis");
        assertEquals(0, ((ListView) screen.findViewById(R.id.lv_city)).getCount());
        // When nothing matches, the list is empty and the no-result text takes its place.
        assertEquals(screen.getString(R.string.select_city_no_result),
                ((TextView) screen.findViewById(R.id.tv_city_empty)).getText().toString());
    }
}
