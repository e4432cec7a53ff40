package app.stories;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velvonex.navratradurgapoojan.RateApp;

/**
 * Marks the rating as done, so Back no longer asks, then opens the store page and closes.
 */
public class OkClickListener implements DialogInterface.OnClickListener {

    public RateApp activity;

    public OkClickListener(RateApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.prefsEditor.putString("key_name", "DataSaved");
        activity.prefsEditor.commit();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RateClickListener.STORE_PAGE)));
        activity.finish();
    }
}
