package app.stories;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.velvonex.navratradurgapoojan.MainActivity;

/**
 * A touch on the pager shows the playback controls again and hides them after interval ms. It
 * returns false, so the pager still swipes.
 */
public class PagerTouchListener implements View.OnTouchListener {

    public MainActivity activity;

    public PagerTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.pausePlayButton.setVisibility(View.VISIBLE);
        activity.seekBar.setVisibility(View.VISIBLE);
        Handler delayHandler = MainActivity.getDelayHandler(activity);
        delayHandler.removeCallbacks(activity.hideTask);
        delayHandler.postDelayed(activity.hideTask, activity.interval);
        return false;
    }
}
