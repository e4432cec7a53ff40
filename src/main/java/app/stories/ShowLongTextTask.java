package app.stories;

import android.view.View;
import android.view.WindowManager;

import com.velvonex.navratradurgapoojan.MainActivity;

/**
 * Shows the story's text, hides the progress bar, lets touches through again and starts the story.
 */
public class ShowLongTextTask implements Runnable {

    public MainActivity activity;
    public String longString;

    public ShowLongTextTask(MainActivity activity, String longString) {
        this.activity = activity;
        this.longString = longString;
    }

    @Override
    public void run() {
        activity.mainTextView.setText(longString);
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.showStory();
    }
}
