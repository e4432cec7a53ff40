package app.stories;

import android.content.Intent;
import android.view.View;

import com.velvonex.navratradurgapoojan.RateApp;

/**
 * Sends the store link as plain text through a chooser, as the menus' share does.
 */
public class ShareClickListener implements View.OnClickListener {

    public RateApp activity;

    public ShareClickListener(RateApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "मां दुर्गा की उपासना :AUDIO");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, RateClickListener.STORE_PAGE);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
}
