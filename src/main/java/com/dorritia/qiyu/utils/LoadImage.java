/*
 * Hands image urls to the shared ImageLoader with one of two fixed option sets, both caching in
 * memory and on disk. The two display methods differ only in which set they pass.
 */
package com.dorritia.qiyu.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Shows images through Universal Image Loader (initialised by BaseApplication). A comma list of
 * urls shows its first entry.
 */
public class LoadImage {
    private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * RoundedBitmapDisplayer(20) rounds the bitmap's corners with a radius of 20 pixels.
     */
    private static final DisplayImageOptions roundOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(20)).build();

    public static void displayimages(String url, ImageView imageView) {
        // A null view returns before the loader is reached.
        if (imageView != null) {
            ImageLoader.getInstance().displayImage(first(url), imageView, options);
        }
    }

    public static void displayimagRoundImage(String url, ImageView imageView) {
        if (imageView != null) {
            ImageLoader.getInstance().displayImage(first(url), imageView, roundOptions);
        }
    }

    private static String first(String url) {
        // Only the text before the first comma is kept, trimmed: " a.jpg , b.jpg" gives "a.jpg". A
        // null url reaches the loader as null.
        return url == null ? null : url.split(",")[0].trim();
    }
}
