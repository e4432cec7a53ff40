package app.stories;

import com.google.android.gms.ads.AdListener;

import com.velvonex.navratradurgapoojan.MainActivity;

/**
 * Requests the next interstitial once the shown one closes.
 */
public class AdLoadListener extends AdListener {

    public MainActivity activity;

    public AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        MainActivity.requestAd(activity);
    }
}
