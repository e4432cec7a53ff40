/*
 * Adapts MediaPlayer's error callback to the PlayAudio service, so the service's own onError
 * decides what happens and supplies the boolean that MediaPlayer receives.
 */
package app.stories;

import android.media.MediaPlayer;

import com.velvonex.navratradurgapoojan.PlayAudio;

/**
 * Hands the player's errors to PlayAudio.onError.
 */
public class AudioErrorListener implements MediaPlayer.OnErrorListener {

    public PlayAudio service;

    public AudioErrorListener(PlayAudio service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        return service.onError(player, what, extra);
    }
}
