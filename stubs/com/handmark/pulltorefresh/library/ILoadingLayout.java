// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): a working replacement written from the app's calls.
package com.handmark.pulltorefresh.library;

/** The texts a refresh label shows while pulled, past the release point, and while refreshing. */
public interface ILoadingLayout {
    void setPullLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);
}
