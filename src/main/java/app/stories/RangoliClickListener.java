package app.stories;

import com.velvonex.navratradurgapoojan.RateApp;

/**
 * Opens a store search for rangoli apps.
 */
public class RangoliClickListener extends RateClickListener {

    public RangoliClickListener(RateApp activity) {
        super(activity);
        link = "https://play.google.com/store/search?q=rangoli";
    }
}
