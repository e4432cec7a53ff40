package com.velvonex.navratradurgapoojan;

import android.view.View;

/**
 * Holds the view that the landing screen shares into the list's opening transition.
 */
public class SharedViewClass {

    public static View sharedView;

    /**
     * Called when the list closes: the transition is over, so the shared view is released.
     */
    public static void finishSharedElementTransition() {
        sharedView = null;
    }
}
