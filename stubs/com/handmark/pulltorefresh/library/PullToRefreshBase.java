// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): a working replacement written from the app's calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Wraps a real list or grid. A drag down while it shows its first row, or (in BOTH or
 * PULL_FROM_END) a drag up while it shows its last row, past a threshold starts a refresh; the
 * label at that end shows the pull, release and refreshing texts.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {

    /**
     * Only three modes exist here; the library's Mode also has DISABLED and MANUAL_REFRESH_ONLY.
     */
    public enum Mode { PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener<V extends AbsListView> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends AbsListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T view;
    private final Label start = new Label("下拉刷新", "松开刷新", "正在刷新...");
    private final Label end = new Label("上拉加载更多", "松开加载", "正在加载...");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int slop;
    /**
     * The release point is a fixed 64 dp of finger travel here, whereas the library compares the
     * pull, damped by friction, with the height of its loading header.
     */
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshing;
    private float downY;
    private Label pulling;

    PullToRefreshBase(Context context, AttributeSet attrs, T view) {
        super(context, attrs);
        this.view = view;
        setOrientation(VERTICAL);
        view.setId(View.NO_ID);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        addStartLabel(start.text);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(end.text);
    }

    /** Where the pull-down label goes: above the view here, in the list's header row for a list. */
    void addStartLabel(View label) {
        addView(label, 0);
    }

    public final T getRefreshableView() {
        return view;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
        listener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        listener2 = listener;
        this.listener = null;
    }

    public void setAdapter(ListAdapter adapter) {
        view.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        view.setOnItemClickListener(listener);
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            public void setPullLabel(CharSequence label) {
                if (includeStart) start.texts[0] = label;
                if (includeEnd) end.texts[0] = label;
            }

            public void setReleaseLabel(CharSequence label) {
                if (includeStart) start.texts[1] = label;
                if (includeEnd) end.texts[1] = label;
            }

            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) start.texts[2] = label;
                if (includeEnd) end.texts[2] = label;
            }
        };
    }

    /** Starts a refresh from the top as if pulled down; does nothing while one is running. */
    public void setRefreshing() {
        refresh(start);
    }

    /** Ends the running refresh and hides its label. */
    public void onRefreshComplete() {
        refreshing = false;
        start.show(-1);
        end.show(-1);
    }

    private void refresh(final Label from) {
        if (refreshing) return;
        refreshing = true;
        from.show(2);
        handler.post(new Runnable() {
            public void run() {
                if (listener2 != null && from == start) listener2.onPullDownToRefresh(PullToRefreshBase.this);
                else if (listener2 != null) listener2.onPullUpToRefresh(PullToRefreshBase.this);
                else if (listener != null) listener.onRefresh(PullToRefreshBase.this);
            }
        });
    }

    private boolean atStart() {
        View first = view.getChildAt(0);
        return first == null || view.getFirstVisiblePosition() == 0 && first.getTop() >= view.getPaddingTop();
    }

    private boolean atEnd() {
        View last = view.getChildAt(view.getChildCount() - 1);
        return last == null || view.getLastVisiblePosition() == view.getCount() - 1
                && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pulling = null;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && pulling == null) {
            float dy = e.getY() - downY;
            if (dy > slop && mode != Mode.PULL_FROM_END && atStart()) pulling = start;
            else if (dy < -slop && mode != Mode.PULL_FROM_START && atEnd()) pulling = end;
        }
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pulling == null) return false;
        boolean past = Math.abs(e.getY() - downY) > threshold;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pulling.show(past ? 1 : 0);
                break;
            case MotionEvent.ACTION_UP:
                pulling.show(-1);
                if (past) refresh(pulling);
                pulling = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling.show(-1);
                pulling = null;
                break;
        }
        return true;
    }

    /** One end's label: texts[0] pull, [1] release, [2] refreshing; hidden when idle. */
    private final class Label {
        final CharSequence[] texts;
        final TextView text = new TextView(getContext());

        Label(CharSequence... texts) {
            this.texts = texts;
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            text.setVisibility(GONE);
        }

        void show(int state) {
            // The label only appears or disappears in place, with no animation; the library
            // scrolls the whole layout so the header slides in under the finger and springs back
            // after the refresh.
            text.setVisibility(state < 0 ? GONE : VISIBLE);
            if (state >= 0) text.setText(texts[state]);
        }
    }
}
