package com.hzn.lib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Stand-in for the EasyTransition library (not served here): a shared-element transition that
 * moves each view of the new screen from where the view of the same id stood on the old one.
 */
public class EasyTransition {

    static final String EXTRA_PLACES = "com.hzn.lib.EasyTransition.places";
    private static final long DURATION = 300;

    public static void startActivity(Intent intent, EasyTransitionOptions options) {
        intent.putExtra(EXTRA_PLACES, options.places);
        options.activity.startActivity(intent);
        options.activity.overridePendingTransition(0, 0);
    }

    /**
     * Called after setContentView; does nothing when the intent carries no places.
     */
    public static void enter(Activity activity) {
        int[] places = activity.getIntent().getIntArrayExtra(EXTRA_PLACES);
        if (places == null) {
            return;
        }
        for (int i = 0; i + 4 < places.length; i += 5) {
            View view = activity.findViewById(places[i]);
            if (view != null) {
                moveFrom(view, places[i + 1], places[i + 2], places[i + 3], places[i + 4]);
            }
        }
    }

    private static void moveFrom(final View view, final int left, final int top, final int width,
                                 final int height) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                view.setPivotX(0);
                view.setPivotY(0);
                view.setTranslationX(left - location[0]);
                view.setTranslationY(top - location[1]);
                view.setScaleX(view.getWidth() > 0 ? width / (float) view.getWidth() : 1);
                view.setScaleY(view.getHeight() > 0 ? height / (float) view.getHeight() : 1);
                view.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(DURATION);
                return true;
            }
        });
    }
}
