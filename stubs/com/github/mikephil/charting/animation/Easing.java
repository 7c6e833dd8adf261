// Stand-in for the MPAndroidChart renderer (com.github.mikephil.charting): a plain stand-in written from the app's calls.
package com.github.mikephil.charting.animation;

/** Easing curves for chart animations; the stand-in draws without animating. */
public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
}
