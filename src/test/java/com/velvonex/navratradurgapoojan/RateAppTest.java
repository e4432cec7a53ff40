/*
 * Checks the landing screen. launch confirms that RateApp is the launcher activity and starts it,
 * and tap clicks a view and returns the intent it started. The tests cover Start, Share, the rate
 * links and the Back dialog. That dialog's OK choice lands in the MyPref preferences, and a later
 * launch reads it.
 */
package com.velvonex.navratradurgapoojan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    /**
     * A literal copy of RateClickListener.STORE_PAGE, so each link assertion compares against the
     * expected text itself.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.velvonex.navratradurgapoojan";

    /**
     * The test reads key_name from this file, so OkClickListener's editor must write to MyPref.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    static RateApp launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher query must resolve to RateApp first, or launch fails here.
        assertEquals(RateApp.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        return Robolectric.buildActivity(RateApp.class, launcher).setup().get();
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each tap returns only its own, or
     * null if nothing was started.
     */
    private Intent tap(RateApp activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStartsOnTheLandingScreen() {
        RateApp activity = launch();
        assertEquals("Start", activity.startButton.getText().toString());
        assertEquals("Share", activity.shareButton.getText().toString());
        assertEquals("Rate", activity.rateButton.getText().toString());
    }

    @Test
    public void startOpensTheListSharingTheButtonUntilTheListGoesBack() {
        RateApp activity = launch();
        Intent intent = tap(activity, R.id.startbutton);
        assertEquals(RecyclerView_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("RateApp", intent.getStringExtra("navigateFrom"));
        // The exact Start button is parked for the transition, and the list's Back releases it.
        assertSame(activity.startButton, SharedViewClass.sharedView);

        Robolectric.buildActivity(RecyclerView_Activity.class, intent).setup().get().onBackPressed();
        assertNull(SharedViewClass.sharedView);
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        Intent chooser = tap(launch(), R.id.sharebutton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateRangoliAndDiwaliOpenTheirStorePages() {
        RateApp activity = launch();
        Intent rate = tap(activity, R.id.ratebutton);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
        assertEquals("https://play.google.com/store/search?q=rangoli", tap(activity, R.id.rangoli).getDataString());
        assertEquals("https://play.google.com/store/search?q=diwali", tap(activity, R.id.diwali).getDataString());
    }

    /**
     * While no rating is stored, Back shows the dialog instead of finishing.
     */
    private AlertDialog backToDialog(RateApp activity) {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void okStoresTheRatingOpensTheStoreAndBackThenFinishesAtOnce() {
        RateApp activity = launch();
        backToDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the looper must idle
        // before the listener's effects can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DataSaved", prefs.getString("key_name", null));
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // A second launch finds DataSaved, so Back finishes at once without a dialog.
        RateApp again = launch();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void remindMeLaterFinishesAndStoresNothing() {
        RateApp activity = launch();
        Button later = backToDialog(activity).getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Remind Me Later", later.getText().toString());
        later.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Remind Me Later stores no key and starts no activity.
        assertFalse(prefs.contains("key_name"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
