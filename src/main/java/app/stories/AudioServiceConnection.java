/*
 * Bridges Android service binding to MainActivity. On connect it unwraps the PlayAudio instance
 * from its LocalBinder and stores it through setAudioService. On disconnect it stores null, so
 * later callers see no service.
 */
package app.stories;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velvonex.navratradurgapoojan.MainActivity;
import com.velvonex.navratradurgapoojan.PlayAudio;

/**
 * Hands the bound PlayAudio to MainActivity, and clears it when the service goes.
 */
public class AudioServiceConnection implements ServiceConnection {

    public MainActivity activity;

    public AudioServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for binders that are PlayAudio.LocalBinder; any other binder type
        // would throw ClassCastException here.
        MainActivity.setAudioService(activity, ((PlayAudio.LocalBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Once this is null, the checks in PausePlayClickListener and PhoneCallListener skip their
        // work.
        MainActivity.setAudioService(activity, null);
    }
}
