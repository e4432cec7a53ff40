/*
 * Starts RecyclerView_Activity from the landing screen with a shared-element transition named
 * "start" on the tapped view.
 */
package app.stories;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.velvonex.navratradurgapoojan.RateApp;
import com.velvonex.navratradurgapoojan.RecyclerView_Activity;
import com.velvonex.navratradurgapoojan.SharedViewClass;

/**
 * Opens the list, sharing the tapped view into its opening transition.
 */
public class StartClickListener implements View.OnClickListener {

    public RateApp activity;

    public StartClickListener(RateApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RecyclerView_Activity.class);
        intent.putExtra("navigateFrom", "RateApp");
        // The view is parked here before the start, so the transition can find it. The list
        // releases it when it closes; the landing-screen test shows it is null after the list's
        // Back.
        SharedViewClass.sharedView = view;
        activity.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(activity, view, "start").toBundle());
    }
}
