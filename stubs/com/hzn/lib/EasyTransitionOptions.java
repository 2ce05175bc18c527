package com.hzn.lib;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the EasyTransition library (not served here): the activity a transition starts from
 * and where each shared view stands on screen, by id: id, left, top, width and height in turn.
 */
public class EasyTransitionOptions {

    final Activity activity;
    final int[] places;

    private EasyTransitionOptions(Activity activity, int[] places) {
        this.activity = activity;
        this.places = places;
    }

    public static EasyTransitionOptions makeTransitionOptions(Activity activity, View... views) {
        int[] places = new int[views.length * 5];
        int[] location = new int[2];
        for (int i = 0; i < views.length; i++) {
            views[i].getLocationOnScreen(location);
            places[i * 5] = views[i].getId();
            places[i * 5 + 1] = location[0];
            places[i * 5 + 2] = location[1];
            places[i * 5 + 3] = views[i].getWidth();
            places[i * 5 + 4] = views[i].getHeight();
        }
        return new EasyTransitionOptions(activity, places);
    }
}
