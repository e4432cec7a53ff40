package app.stories;

import android.view.View;

import com.velvonex.navratradurgapoojan.MainActivity;

/**
 * Over the image pager, hides the playback controls so the picture shows whole.
 */
public class HideControlsTask implements Runnable {

    public MainActivity activity;

    public HideControlsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.viewPager.getVisibility() == View.VISIBLE) {
            activity.pausePlayButton.setVisibility(View.INVISIBLE);
            activity.seekBar.setVisibility(View.INVISIBLE);
        }
    }
}
