/*
 * Opens link in an ACTION_VIEW intent from RateApp. The rangoli and diwali subclasses overwrite
 * link in their constructors, which run after this class's field initializer has set STORE_PAGE.
 */
package app.stories;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velvonex.navratradurgapoojan.RateApp;

/**
 * Opens link, this app's store page unless a subclass points it elsewhere.
 */
public class RateClickListener implements View.OnClickListener {

    /**
     * OkClickListener and ShareClickListener reuse this constant, so they point at the same store
     * page.
     */
    public static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.velvonex.navratradurgapoojan";

    public RateApp activity;
    public String link = STORE_PAGE;

    public RateClickListener(RateApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
