/*
 * Two helpers for lists. One sets the pull, release and refreshing labels at both ends of a
 * pull-to-refresh list. The other fixes a ListView's height to fit all its rows, so that an
 * enclosing scroll view can show every row.
 */
package com.dorritia.qiyu.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ListViewUtil {

    /**
     * Sets the Chinese labels of the pull-down and pull-up loading layouts.
     */
    public static void setTextForListView(Context context, PullToRefreshListView listView) {
        // getLoadingLayoutProxy(true, false) reaches only the header (pull-down) layout, and the
        // proxy taken with (false, true) below reaches only the footer.
        ILoadingLayout start = listView.getLoadingLayoutProxy(true, false);
        start.setPullLabel("下拉刷新");
        start.setReleaseLabel("松开刷新");
        start.setRefreshingLabel("正在刷新...");
        ILoadingLayout end = listView.getLoadingLayoutProxy(false, true);
        end.setPullLabel("上拉加载更多");
        end.setReleaseLabel("松开加载更多");
        end.setRefreshingLabel("正在加载...");
    }

    /**
     * Sets the list's height to the sum of its rows (plus the dividers when withDividers), so that
     * every row shows inside a scroll view.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, boolean withDividers) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before the first layout the width is 0, so rows are then measured at their natural width
        // instead of the list's width.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // No recycled view is passed, so every row is inflated fresh. Each row is measured
            // with unlimited height, so its full natural height counts.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // n rows have n-1 dividers between them. For example, 3 rows of 100 px with a 2 px divider
        // give 304 px. An empty adapter adds nothing.
        if (withDividers && adapter.getCount() > 0) {
            height += listView.getDividerHeight() * (adapter.getCount() - 1);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The layout height includes padding, so padding is added here. getLayoutParams must not
        // be null, so the list needs a parent or params of its own before this call.
        params.height = height + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
