/*
 * Toggles playback on the bound PlayAudio through MainActivity's static helpers, picking resume or
 * pause from the activity's isPaused state.
 */
package app.stories;

import android.view.View;

import com.velvonex.navratradurgapoojan.MainActivity;

/**
 * Pauses or resumes the track, once the service is bound.
 */
public class PausePlayClickListener implements View.OnClickListener {

    public MainActivity activity;

    public PausePlayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Until binding completes, or after a disconnect has cleared the service, a tap does
        // nothing.
        if (MainActivity.getAudioService(activity) != null) {
            if (MainActivity.isPaused(activity)) {
                MainActivity.resumePlayback(activity);
            } else {
                MainActivity.pausePlayback(activity);
            }
        }
    }
}
