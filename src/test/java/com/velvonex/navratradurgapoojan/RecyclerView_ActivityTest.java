/*
 * Exercises the list screen. open reaches it through RateApp's Start button and then forces a
 * layout tall enough that every row becomes a child; MainActivityTest relies on this to click rows
 * by index.
 */
package com.velvonex.navratradurgapoojan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerView_ActivityTest {

    /** Opens the list as the landing screen's start button does, with every row laid out. */
    static RecyclerView_Activity open() {
        RateApp landing = RateAppTest.launch();
        landing.startButton.performClick();
        RecyclerView_Activity activity = Robolectric.buildActivity(RecyclerView_Activity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.recyclerView;
        // RecyclerView creates views only for rows that fit. An exact 480 by 5000 size makes room
        // for all eleven, so getChildAt(i) matches adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return activity;
    }

    @Test
    public void showsTheElevenAartisUnderItsTitleWithUp() {
        RecyclerView_Activity activity = open();
        RecyclerView list = activity.recyclerView;
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(11, list.getChildCount());
        for (int i = 0; i < 11; i++) {
            View row = list.getChildAt(i);
            assertEquals(RecyclerView_Activity.aartiTitles[i],
                    ((TextView) row.findViewById(R.id.title)).getText().toString());
            // Each row's image is checked by the resource it was created from, matching
            // aartiImages at the same index.
            assertEquals((int) RecyclerView_Activity.aartiImages[i], shadowOf(
                    ((ImageView) row.findViewById(R.id.image_Cflag)).getDrawable()).getCreatedFromResId());
        }
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("सूची", bar.getTitle());
        // The Up affordance is shown through DISPLAY_HOME_AS_UP.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
    }

    @Test
    public void aRowOpensThePlayerWithItsTitleAndText() {
        RecyclerView_Activity activity = open();
        // Row 4's intent carries its index as storynumber, its title as chapter and its text as
        // longString.
        activity.recyclerView.getChildAt(4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("storynumber", -1));
        assertEquals(RecyclerView_Activity.aartiTitles[4], intent.getStringExtra("chapter"));
        assertEquals("Text eleven: the third night's aarti, for the goddess with the crescent moon.",
                intent.getStringExtra("longString"));
    }

    @Test
    public void menuRatesMoreAndShares() {
        RecyclerView_Activity activity = open();
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(RateAppTest.STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.more);
        // The More item uses the market scheme with a publisher search, unlike the https links
        // used elsewhere.
        assertEquals("market://search?q=pub:Sample Developer", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(RateAppTest.STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upAndBackClose() {
        RecyclerView_Activity activity = open();
        // Up finishes the list; Back is then checked on a freshly opened list.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
