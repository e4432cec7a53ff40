/*
 * Pauses and resumes the bound service's track as the call state changes. pausedByCall records
 * whether a call caused the pause, so a pause the user made is not undone when the call ends.
 */
package app.stories;

import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.velvonex.navratradurgapoojan.MainActivity;
import com.velvonex.navratradurgapoojan.PlayAudio;

/**
 * A ringing or answered call pauses the playing track; when the call ends, the track resumes if
 * this listener paused it.
 */
public class PhoneCallListener extends PhoneStateListener {

    public MainActivity activity;
    /**
     * Set only when a call stops a track that was playing; the next IDLE state clears it and
     * resumes the track.
     */
    public boolean pausedByCall = false;

    public PhoneCallListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        PlayAudio service = MainActivity.getAudioService(activity);
        MediaPlayer player = service != null ? service.getMediaPlayer() : null;
        // With no bound service or no player there is nothing to pause, and the flag is left
        // untouched.
        if (player == null) {
            return;
        }
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (pausedByCall) {
                pausedByCall = false;
                service.resumePlayback();
            }
        } else if (player.isPlaying()) {
            pausedByCall = true;
            service.pausePlayback();
        }
    }
}
