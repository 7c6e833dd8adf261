// Stand-in for the Banner library (com.youth.banner): a working replacement written from the app's calls.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one item of its list at a time, each in an ImageView filled by the image loader, and
 * moves to the next every delay ms after start() while on screen. Style and indicator settings
 * are accepted and not drawn.
 */
public class Banner extends FrameLayout {
    private ImageLoader loader;
    private OnBannerListener listener;
    private int delay = 2000;
    private List<?> items = new ArrayList<>();
    private int current;
    private final Runnable next = new Runnable() {
        public void run() {
            show((current + 1) % getChildCount());
            schedule();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (listener != null && getChildCount() > 0) listener.OnBannerClick(current);
            }
        });
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setBannerStyle(int style) {
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setDelayTime(int delay) {
        this.delay = delay;
        return this;
    }

    public Banner setImages(List<?> items) {
        this.items = items;
        return this;
    }

    /** Builds one view per item (an empty list shows nothing) and shows the first. */
    public Banner start() {
        removeAllViews();
        for (Object item : items) {
            ImageView image = new ImageView(getContext());
            if (loader != null) loader.displayImage(getContext(), item, image);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        schedule();
        return this;
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
    }

    private void schedule() {
        removeCallbacks(next);
        if (getChildCount() > 1 && isAttachedToWindow()) postDelayed(next, delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
