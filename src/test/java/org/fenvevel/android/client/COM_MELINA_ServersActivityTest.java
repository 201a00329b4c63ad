package org.fenvevel.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.fenvevel.COM_MELINA_Common;
import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_Servers;
import org.fenvevel.COM_MELINA_SpManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class COM_MELINA_ServersActivityTest {
    /** The countries of src/main/assets/servers.json, spelled as there. */
    private static final String[] COUNTRIES = {"canada", "USA", "UK", "singapore", "japan", "switzerland"};

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        COM_MELINA_SpManager.initializingSharedPreference(app);
        // serverList2 is static and would otherwise keep entries from earlier tests.
        COM_MELINA_Servers.serverList2.clear();
        for (int i = 0; i < COUNTRIES.length; i++) {
            ArrayList<String> keys = new ArrayList<>();
            // k runs from 0 to i % 3: canada gets 1 key, USA 2, UK 3, then the pattern repeats for
            // singapore, japan and switzerland.
            for (int k = 0; k <= i % 3; k++) keys.add("ss://" + COUNTRIES[i] + k);
            COM_MELINA_Servers.serverList2.add(new COM_MELINA_ServerModel2(COUNTRIES[i], keys,
                    COM_MELINA_Common.getCountryFlag(app, COM_MELINA_Common.getCountryCode(COUNTRIES[i]))));
        }
        // UK, at index 2, is the starting selection that the first two tests rely on.
        COM_MELINA_Functionalities.selectedCountry = "UK";
        // Online switches at 1 and counters at 0, the state that the test at the end of this class
        // changes.
        COM_MELINA_Functionalities.serverlistFlagOnline = "1";
        COM_MELINA_Functionalities.connectionReportFlagOnline = "1";
        COM_MELINA_ServersActivity.serverlistFlag = 0;
        COM_MELINA_ConnectionReportActivity.connectionReportFlag = 0;
        // The screens' 3000 ms click guards count from 0: start past them, as a device does.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // findViewHolderForAdapterPosition gives null for a position with no bound view, so this
        // expects all six rows to be laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsEveryCountryWithItsServerCountFlagAndTheSelectedMark() {
        COM_MELINA_ServersActivity activity = Robolectric.setupActivity(COM_MELINA_ServersActivity.class);
        // Only USA and UK become full names; the other stored names are shown upper-cased.
        String[] labels = {"CANADA", "United States", "United Kingdom", "SINGAPORE", "JAPAN", "SWITZERLAND"};
        int[] flags = {R.drawable.ca, R.drawable.us, R.drawable.gb, R.drawable.sg, R.drawable.jp, R.drawable.ch};
        for (int i = 0; i < COUNTRIES.length; i++) {
            View row = row(activity, i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.country_name)).getText().toString());
            // Same count formula as setUp, e.g. japan at i = 4 shows 2 Servers.
            assertEquals((i % 3 + 1) + " Servers", ((TextView) row.findViewById(R.id.cityName)).getText().toString());
            assertEquals(flags[i], shadowOf(((ImageView) row.findViewById(R.id.country_flag)).getDrawable()).getCreatedFromResId());
            ImageView mark = row.findViewById(R.id.selectUnselect);
            if (COUNTRIES[i].equals("UK")) {
                assertEquals(R.drawable.select_pointer, shadowOf(mark.getDrawable()).getCreatedFromResId());
            } else {
                // Unselected rows have no drawable at all rather than an empty pointer image.
                assertNull(mark.getDrawable());
            }
        }
    }

    @Test
    public void tappingACountryReturnsOneOfItsKeysWithResult14() {
        COM_MELINA_ServersActivity activity = Robolectric.setupActivity(COM_MELINA_ServersActivity.class);
        // The selected country again: nothing happens.
        row(activity, 2).performClick();
        assertFalse(activity.isFinishing());

        // For japan, row 4, the screen records it as selected, returns 14 and passes one of its
        // two keys as the result intent's action.
        row(activity, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("japan", COM_MELINA_Functionalities.selectedCountry);
        assertEquals(14, shadowOf(activity).getResultCode());
        String key = shadowOf(activity).getResultIntent().getAction();
        // Any of japan's keys passes, since which one gets picked is not fixed here.
        assertTrue(key, COM_MELINA_Servers.serverList2.get(4).getServerKeys().contains(key));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickAtTodaysDataLimitIsRefused() {
        COM_MELINA_SpManager.saveDateInSp(DateFormat.format("yyyy-MM-dd", new Date()).toString());
        // Usage equal to the limit on today's date is enough to refuse a new pick.
        COM_MELINA_SpManager.saveDataUsage(String.valueOf(COM_MELINA_Functionalities.DATA_LIMIT));
        COM_MELINA_ServersActivity activity = Robolectric.setupActivity(COM_MELINA_ServersActivity.class);
        row(activity, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Limit Exceeded\n Can't Connect", ShadowToast.getTextOfLatestToast());
        // No result is set and the screen stays open after the refusal.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theBackArrowAndSystemBackCloseWithoutAResult() {
        COM_MELINA_ServersActivity arrow = Robolectric.setupActivity(COM_MELINA_ServersActivity.class);
        arrow.findViewById(R.id.back_frm_countrylist).performClick();
        assertTrue(arrow.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(arrow).getResultCode());

        COM_MELINA_ServersActivity system = Robolectric.setupActivity(COM_MELINA_ServersActivity.class);
        system.onBackPressed();
        assertTrue(system.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(system).getResultCode());
    }

    @Test
    public void theScreensReadTheSplashsAdAlternationSwitches() {
        // "0" restarts the alternation on every press, so the counter ends at 1 instead of 2.
        COM_MELINA_Functionalities.serverlistFlagOnline = "0";
        COM_MELINA_ServersActivity.serverlistFlag = 1;
        Robolectric.setupActivity(COM_MELINA_ServersActivity.class).onBackPressed();
        assertEquals(1, COM_MELINA_ServersActivity.serverlistFlag);

        // The report screen shows the selected country when it starts, so a country it knows is
        // set first.
        COM_MELINA_Functionalities.selectedCountry = "USA";
        COM_MELINA_Functionalities.connectionReportFlagOnline = "0";
        COM_MELINA_ConnectionReportActivity.connectionReportFlag = 1;
        Robolectric.setupActivity(COM_MELINA_ConnectionReportActivity.class).onBackPressed();
        // The same restart under connectionReportFlagOnline "0" leaves this counter at 1 too.
        assertEquals(1, COM_MELINA_ConnectionReportActivity.connectionReportFlag);
    }
}
