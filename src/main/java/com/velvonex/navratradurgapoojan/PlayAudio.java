/*
 * Plays one looping raw audio track, chosen by the integer mediaint extra of each start command,
 * and exposes itself through LocalBinder so a bound activity can seek, pause, resume and read
 * position and duration. Each onStartCommand releases any previous player, creates one for indexes
 * 0 to 10, sets volume, starts playback and broadcasts MY_ACTION with the duration and position.
 * The player field is null before the first start, after an unknown index, after onError and after
 * onDestroy. The control methods dereference it, so they must only be called while a track is
 * loaded.
 */
package com.velvonex.navratradurgapoojan;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import app.stories.AudioErrorListener;

public class PlayAudio extends Service implements MediaPlayer.OnErrorListener {

    public int mediaIndex;
    /**
     * getService returns this very instance, so clients in the same process call its methods
     * directly.
     */
    public final IBinder binder = new LocalBinder(); //Local internal binder class
    public class LocalBinder extends Binder {
        public PlayAudio getService() {
            return PlayAudio.this;
        }
    }

    public MediaPlayer mediaPlayer;
    public static final String TAG =null;
    /**
     * Written when pausing and read when resuming; it stays 0 until the first pause.
     */
    public int pausePosition = 0;

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    // seek to the sent Position in Media
    public void seekTo(int msec){
        mediaPlayer.seekTo(msec);
    }

    public double getCurrentPosition(){
        return mediaPlayer.getCurrentPosition();
    }

    public double getDuration(){
        return mediaPlayer.getDuration();
    }
    public void pausePlayback(){
        // Only a playing track is paused, and the position is read after pausing so resume
        // restarts from exactly there.
        if(mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            pausePosition = mediaPlayer.getCurrentPosition();
        }
    }

    public void resumePlayback(){
        // Example: pausing at 42000 ms stores 42000, and resuming seeks there before starting; a
        // track that is already playing is left alone.
        if(!mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(pausePosition);
            mediaPlayer.start();
        }
    }
    public PlayAudio() {
        Log.d("PlayAudio*********",("  : " ));
    }
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    @Override
    public void onCreate() {
        super.onCreate();
       Log.d(TAG, "Service Started!");
    }
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // The player is set to null in finally even if stop or release throws. Returning false
        // makes MediaPlayer go on to call its completion listener.
        Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } finally {
                mediaPlayer = null;
            }
        }
        return false;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed passes no intent, so there is no track to play.
        if (intent == null) {
            return START_STICKY;
        }
        Bundle bundle=intent.getExtras();
        // The extra must be present as an integer; if it is missing, the unboxing cast throws.
        mediaIndex = (int) bundle.get("mediaint");
        Log.d("PlayAudio****PlayAudio",("  : "+mediaIndex));
        // A new start replaces the track, so the previous player is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        /* CREATE MEDIA PLAYER FOR AUDIO TRACK */
        if(mediaIndex==0)
            mediaPlayer = MediaPlayer.create(this, R.raw.durgamataaarti);
        else if(mediaIndex==1)
            mediaPlayer = MediaPlayer.create(this, R.raw.durgachalisa);
         else if(mediaIndex==2)
            mediaPlayer = MediaPlayer.create(this, R.raw.a_shailputrimata);
        else if(mediaIndex==3)
            mediaPlayer = MediaPlayer.create(this, R.raw.b_bramcharini);
        else if(mediaIndex==4)
            mediaPlayer = MediaPlayer.create(this, R.raw.c_chandraghanta);
        else if(mediaIndex==5)
            mediaPlayer = MediaPlayer.create(this, R.raw.d_kushmanda);
        else if(mediaIndex==6)
            mediaPlayer = MediaPlayer.create(this, R.raw.e_skanda);
        else if(mediaIndex==7)
            mediaPlayer = MediaPlayer.create(this, R.raw.f_katyani);
        else if(mediaIndex==8)
            mediaPlayer = MediaPlayer.create(this, R.raw.g_kalratri);
        else if(mediaIndex==9)
            mediaPlayer = MediaPlayer.create(this, R.raw.h_gauri);
        else if(mediaIndex==10)
            mediaPlayer = MediaPlayer.create(this, R.raw.i_siddhidatrimata);

        // No player means an index outside 0–10, or a track that could not be prepared.
        if (mediaPlayer == null) {
            return START_STICKY;
        }
        // The later setOnErrorListener call replaces this one, so AudioErrorListener is the
        // listener that stays registered.
        mediaPlayer.setOnErrorListener(this);
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true); // Set looping
            AudioManager audioManager = (AudioManager)getSystemService(  AUDIO_SERVICE );
            // Sets the device's music stream to volume index 10 with no flags, so no volume UI
            // appears; this changes the system stream, not only this player.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
            mediaPlayer.setVolume(50,50);
        }
        mediaPlayer.setOnErrorListener(new AudioErrorListener(this));
        /* Starts Audio Playback */
        mediaPlayer.start();


        // Both values are read right after start, so the position is near 0. The broadcast adds
        // 300 ms to it; for example, a position of 0 is sent as 300.
        int duration=mediaPlayer.getDuration();
        int cpos=mediaPlayer.getCurrentPosition();

        // Receivers of MY_ACTION get NUMBER as the track duration in milliseconds and currPosition
        // as the adjusted position.
        Intent intent1 =new Intent("MY_ACTION");


        Bundle b = new Bundle();
        b.putInt("NUMBER",duration);
        b.putInt("currPosition",cpos+300);
        intent1.putExtras(b);
        this.sendBroadcast(intent1);

        // START_STICKY asks the system to recreate the service after its process is killed; that
        // restart arrives with a null intent, which the check at the top handles.
        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases any loaded track when the service ends, nulling the field even if
        // stop throws.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } finally {
                mediaPlayer = null;
            }
        }
    }
}
