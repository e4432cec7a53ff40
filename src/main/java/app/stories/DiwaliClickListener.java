package app.stories;

import com.velvonex.navratradurgapoojan.RateApp;

/**
 * Opens a store search for diwali apps.
 */
public class DiwaliClickListener extends RateClickListener {

    public DiwaliClickListener(RateApp activity) {
        super(activity);
        link = "https://play.google.com/store/search?q=diwali";
    }
}
