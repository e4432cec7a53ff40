package app.stories;

import android.content.DialogInterface;

import com.velvonex.navratradurgapoojan.RateApp;

/**
 * Closes without storing anything, so the next Back asks again.
 */
public class RemindLaterListener implements DialogInterface.OnClickListener {

    public RateApp activity;

    public RemindLaterListener(RateApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
