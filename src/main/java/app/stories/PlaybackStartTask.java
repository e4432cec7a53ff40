package app.stories;

import android.widget.SeekBar;

import com.velvonex.navratradurgapoojan.MainActivity;
import com.velvonex.navratradurgapoojan.PlayAudio;

/**
 * Keeps the duration, the stored position and the seek bar in step with the playing track, every
 * 100 ms until stopPlayback removes it.
 */
public class PlaybackStartTask implements Runnable {

    public MainActivity activity;

    public PlaybackStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlayAudio service = MainActivity.getAudioService(activity);
        if (service != null && service.getMediaPlayer() != null) {
            SeekBar seekBar = MainActivity.getSeekBar(activity);
            seekBar.setMax((int) MainActivity.setDuration(activity, service.getDuration()));
            seekBar.setProgress((int) MainActivity.setStoredPosition(activity, service.getCurrentPosition()));
        }
        MainActivity.getDelayHandler(activity).postDelayed(this, 100);
    }
}
