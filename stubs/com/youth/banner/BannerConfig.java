// Stand-in for the Banner library (com.youth.banner): a working replacement written from the app's calls.
package com.youth.banner;

/** Style and indicator position values the app passes to Banner. */
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
