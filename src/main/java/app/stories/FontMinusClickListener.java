/*
 * Shrinks the story text by FontPlusClickListener.STEP per tap, changing the activity's shared
 * textSize field and then reapplying it to mainTextView.
 */
package app.stories;

import android.view.View;

import com.velvonex.navratradurgapoojan.MainActivity;

/**
 * Makes the story's text one step smaller, stopping above zero.
 */
public class FontMinusClickListener implements View.OnClickListener {

    public MainActivity activity;

    public FontMinusClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With STEP 2 the size bottoms out at 2. From 4 it drops to 2, and from 2 the check fails,
        // so the size stays at 2.
        if (activity.textSize > FontPlusClickListener.STEP) {
            activity.textSize -= FontPlusClickListener.STEP;
        }
        activity.mainTextView.setTextSize(activity.textSize);
    }
}
