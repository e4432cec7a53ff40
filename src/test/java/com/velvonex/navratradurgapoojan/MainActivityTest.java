/*
 * Drives MainActivity end to end under Robolectric. Each test opens the player through the landing
 * screen and the list by calling open, which also does the host's work for PlayAudio. The tests
 * then check text or picture display, seek-bar polling, pause and play with its ad, font steps,
 * call handling, service restarts, player errors and closing. The service and screen controllers
 * are fields, so helpers and tests act on the same instances. player() reads the service's current
 * MediaPlayer on each call, since restarts and errors replace or clear it.
 */
package com.velvonex.navratradurgapoojan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PlayAudio> service;
    private ActivityController<MainActivity> screen;

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due, such as the
     * seek-bar poll every 100 ms and the control-hiding task.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds the android.resource URI form that getDataSource is compared against, and under which
     * media info is registered.
     */
    private DataSource track(int raw) {
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw);
    }

    /**
     * Opens the player from the list's row, as the app does. The host's part is done here: the
     * service is built and handed to bindService, its start command is run, and its track is given
     * a length, since Robolectric neither creates bound services nor decodes audio.
     */
    private MainActivity open(int row, int raw) {
        // ShadowMediaPlayer can prepare a data source only after its media info is registered.
        // Here the track is 60000 ms long with no preparation delay, which later shows up as the
        // broadcast NUMBER and the seek-bar maximum.
        ShadowMediaPlayer.addMediaInfo(track(raw), new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = Robolectric.buildService(PlayAudio.class).create();
        // Mapping PlayAudio's component to the real service's binder makes bindService hand that
        // binder to AudioServiceConnection, whose cast then reaches this service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayAudio.class), service.get().binder);
        RecyclerView_Activity list = RecyclerView_ActivityTest.open();
        // The row must already be laid out, which RecyclerView_ActivityTest.open ensures. The
        // click starts MainActivity with the row's extras, and that intent is used to build the
        // screen.
        list.recyclerView.getChildAt(row).performClick();
        screen = Robolectric.buildActivity(MainActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        MainActivity activity = screen.get();
        // Lets the work the activity posted during setup run before the started services are read.
        idle(1000);
        // Robolectric lists the bindService intents among the started ones: the last is startService's.
        List<Intent> started = shadowOf(app).getAllStartedServices();
        Intent start = started.get(started.size() - 1);
        // The row index travels as mediaint. Row 0 selects durgamataaarti and row 3 selects
        // b_bramcharini in the tests below.
        assertEquals(row, start.getIntExtra("mediaint", -1));
        // Runs onStartCommand with flags 0 and startId 1; the service picks the track for mediaint
        // there and starts it.
        service.withIntent(start).startCommand(0, 1);
        idle(100);
        return activity;
    }

    private MediaPlayer player() {
        return service.get().getMediaPlayer();
    }

    @Test
    public void textStoryShowsItsTextAndPlaysItsTrackInStepWithTheSeekBar() {
        MainActivity activity = open(0, R.raw.durgamataaarti);
        assertEquals("Text one: the evening aarti to the mother goddess, sung with a lamp and a bell.",
                activity.mainTextView.getText().toString());
        assertEquals(RecyclerView_Activity.aartiTitles[0], activity.getSupportActionBar().getTitle());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.mainTextView.getVisibility());
        assertEquals(View.INVISIBLE, activity.viewPager.getVisibility());

        assertEquals(track(R.raw.durgamataaarti), shadowOf(player()).getDataSource());
        assertTrue(player().isPlaying());
        assertTrue(player().isLooping());
        // The service announces the track length in a MY_ACTION broadcast; 60000 is the length
        // registered in open.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("MY_ACTION", broadcast.getAction());
        assertEquals(60000, broadcast.getIntExtra("NUMBER", 0));

        idle(2000);
        assertEquals(60000, activity.seekBar.getMax());
        assertEquals(60000, MainActivity.getDuration(activity), 0);
        // After 2 s of polling every 100 ms, the shadow player has advanced at least 2000 ms, and
        // the seek bar follows it.
        assertTrue(activity.seekBar.getProgress() >= 2000);
        // The stored position may trail the player by up to one 100 ms poll, hence the tolerance.
        assertEquals(player().getCurrentPosition(), MainActivity.getStoredPosition(activity), 100);

        // A user change to 30000 seeks the player there. One more second of play puts it near
        // 31000.
        activity.onProgressChanged(activity.seekBar, 30000, true);
        idle(1000);
        assertEquals(31000, player().getCurrentPosition(), 100);
        assertEquals(View.VISIBLE, activity.pausePlayButton.getVisibility());
    }

    @Test
    public void pictureStoryShowsTheTenPicturesAndHidesTheControlsUntilTouched() {
        MainActivity activity = open(3, R.raw.b_bramcharini);
        assertEquals(track(R.raw.b_bramcharini), shadowOf(player()).getDataSource());
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
        assertEquals(View.INVISIBLE, activity.mainTextView.getVisibility());
        assertEquals(View.INVISIBLE, activity.fontPlusButton.getVisibility());
        assertEquals(View.GONE, activity.timesView.getVisibility());

        // Row 3 is a picture story with ten pages. Jumping to the last page without animation lets
        // the check below see only that page and its neighbour.
        assertEquals(10, activity.viewPager.getAdapter().getCount());
        activity.viewPager.setCurrentItem(9, false);
        idle(100);
        Set<Integer> pages = new HashSet<>();
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            pages.add(shadowOf(((ImageView) activity.viewPager.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // The pager keeps the current page and its adjacent one as children, so exactly these two
        // drawables are expected.
        assertEquals(Set.of(R.drawable.i_siddhidatri, R.drawable.durgamaa), pages);

        idle(3000);
        // By 3 s the hide task has fired while the pager is visible.
        assertEquals(View.INVISIBLE, activity.pausePlayButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.seekBar.getVisibility());
        long now = SystemClock.uptimeMillis();
        // PagerTouchListener shows the controls at once and reposts hideTask, so idling for
        // interval ms hides them again.
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, activity.pausePlayButton.getVisibility());
        assertEquals(View.VISIBLE, activity.seekBar.getVisibility());
        idle(activity.interval);
        assertEquals(View.INVISIBLE, activity.pausePlayButton.getVisibility());
    }

    @Test
    public void pausePlayPausesAndResumesShowingAnAdThatRequestsTheNext() {
        MainActivity activity = open(0, R.raw.durgamataaarti);
        activity.pausePlayButton.performClick();
        // A pause marks isPaused, stops the player, swaps in the play icon, and leaves an
        // interstitial loaded.
        assertTrue(activity.isPaused);
        assertFalse(player().isPlaying());
        assertEquals(android.R.drawable.ic_media_play,
                shadowOf(activity.pausePlayButton.getBackground()).getCreatedFromResId());
        assertTrue(activity.interstitialAd.isLoaded());

        int pausedAt = player().getCurrentPosition();
        idle(1000);
        activity.pausePlayButton.performClick();
        assertFalse(activity.isPaused);
        assertTrue(player().isPlaying());
        // The position holds through the idle second, so resuming continues from pausedAt within
        // 100 ms.
        assertEquals(pausedAt, player().getCurrentPosition(), 100);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void fontButtonsChangeTheTextSizeByAStepAndStopAboveZero() {
        MainActivity activity = open(1, R.raw.durgachalisa);
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(20 * density, activity.mainTextView.getTextSize(), 0.01);
        activity.fontPlusButton.performClick();
        assertEquals(22 * density, activity.mainTextView.getTextSize(), 0.01);
        // From 22 the size falls by 2 on each of the first ten taps down to 2. The remaining ten
        // taps fail the check in FontMinusClickListener.
        for (int i = 0; i < 20; i++) {
            activity.fontMinusButton.performClick();
        }
        assertEquals(2 * density, activity.mainTextView.getTextSize(), 0.01);
    }

    @Test
    public void aCallPausesTheTrackAndItsEndResumesOnlyWhatTheCallPaused() {
        MainActivity activity = open(0, R.raw.durgamataaarti);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(player().isPlaying());
        // IDLE resumes only because RINGING had paused a playing track.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(player().isPlaying());

        activity.pausePlayButton.performClick();
        // The user paused first, so OFFHOOK finds nothing playing, pausedByCall stays false, and
        // IDLE leaves the track paused.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(player().isPlaying());

        activity.pausePlayButton.performClick();
        screen.pause().stop().destroy();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // Once the activity is destroyed, a ringing call no longer pauses the track that the
        // second click resumed.
        assertTrue(player().isPlaying());
    }

    @Test
    public void aNewStartReplacesTheTrackAndAStartWithoutOnePlaysNothing() {
        open(0, R.raw.durgamataaarti);
        MediaPlayer first = player();
        ShadowMediaPlayer.addMediaInfo(track(R.raw.durgachalisa), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A second start with mediaint 1 releases the first player, which reaches END, and plays
        // durgachalisa on a new one.
        service.withIntent(new Intent(app, PlayAudio.class).putExtra("mediaint", 1)).startCommand(0, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(track(R.raw.durgachalisa), shadowOf(player()).getDataSource());
        assertTrue(player().isPlaying());

        // A null intent, as a sticky restart delivers, still returns START_STICKY.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 3));
        PlayAudio other = Robolectric.buildService(PlayAudio.class,
                new Intent(app, PlayAudio.class).putExtra("mediaint", 11)).create().startCommand(0, 1).get();
        assertNull(other.getMediaPlayer());
    }

    @Test
    public void aPlayerErrorIsToldAndReleasesThePlayer() {
        open(0, R.raw.durgamataaarti);
        // A reported error shows a toast and leaves the service without a player.
        shadowOf(player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("music player failed", ShadowToast.getTextOfLatestToast());
        assertNull(player());
    }

    @Test
    public void backAndUpStopTheServiceAndUnbindIt() {
        // Back finishes the screen, unbinds the same serviceConnection and stops PlayAudio.
        MainActivity activity = open(0, R.raw.durgamataaarti);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(activity.isBound);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(activity.serviceConnection));
        assertEquals(PlayAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Reopening replaces the service and screen fields, so the Up check runs against fresh
        // instances.
        activity = open(0, R.raw.durgamataaarti);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertFalse(activity.isBound);
    }
}
