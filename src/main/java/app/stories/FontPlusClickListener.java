/*
 * Grows the story text by STEP per tap in the activity's shared textSize field, which
 * FontMinusClickListener also changes, then applies the new value.
 */
package app.stories;

import android.view.View;

import com.velvonex.navratradurgapoojan.MainActivity;

/**
 * Makes the story's text one step larger.
 */
public class FontPlusClickListener implements View.OnClickListener {

    /**
     * TextView.setTextSize(float) reads this as scaled pixels, so one tap turns 20 sp into 22 sp.
     */
    public static final int STEP = 2;

    public MainActivity activity;

    public FontPlusClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.textSize += STEP;
        activity.mainTextView.setTextSize(activity.textSize);
    }
}
