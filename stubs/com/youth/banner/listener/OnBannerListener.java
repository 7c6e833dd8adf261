// Stand-in for the Banner library (com.youth.banner): a working replacement written from the app's calls.
package com.youth.banner.listener;

/** Told the 0-based index of the item shown when the banner is tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
