// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): a working replacement written from the app's calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

/** A real ListView whose one header row (position 0, not clickable) holds the pull-down label. */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ListView(context, attrs));
    }

    @Override
    void addStartLabel(View label) {
        FrameLayout row = new FrameLayout(getContext());
        row.addView(label);
        getRefreshableView().addHeaderView(row, null, false);
    }
}
