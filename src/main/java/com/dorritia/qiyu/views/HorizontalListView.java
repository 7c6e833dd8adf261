/*
 * Builds one child view per adapter item, with no recycling. It measures each child at its natural
 * width, places them side by side, and scrolls through the view's own scrollX, clamped between 0
 * and maxScrollX. A GestureDetector turns mostly horizontal drags into scrolling, and turns flings
 * into an OverScroller run that computeScroll steps each frame. onInterceptTouchEvent takes the
 * gesture from a child once a drag starts, while onTouchEvent handles gestures no child took.
 */
package com.dorritia.qiyu.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list that lays its adapter's items out side by side and scrolls sideways. It rebuilds its
 * items when the adapter's data changes, keeping the scroll position, and reports a tap on an
 * item to the OnItemClickListener with that item's position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * setAdapter keeps a single observer registration by unregistering from the old adapter before
     * registering with the new one.
     */
    private ListAdapter adapter;
    private final OverScroller scroller;
    private final GestureDetector detector;
    /**
     * True once the current gesture has scrolled. It is reset on each ACTION_DOWN, blocks the item
     * click on UP, and lets onFling run.
     */
    private boolean dragging;
    /**
     * Sum of the children's measured widths from the last onMeasure, without padding. maxScrollX
     * depends on it.
     */
    private int contentWidth;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any data change rebuilds every child view from scratch.
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling at once.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Until dragging starts, a move that is more vertical than horizontal is left
                // alone, so a vertical parent can scroll. Once dragging, any direction scrolls.
                if (!dragging && Math.abs(distanceX) < Math.abs(distanceY)) {
                    return false;
                }
                dragging = true;
                // Keeps parents such as a vertical scroll view from taking the rest of the
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is the previous x minus the current x, so a finger moving left gives a
                // positive value and scrollX grows. scrollTo clamps the result.
                scrollTo(getScrollX() + (int) distanceX, 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!dragging) {
                    return false;
                }
                // Velocity is negated because scrollX grows as the finger moves left. The fling is
                // bounded to 0..maxScrollX.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScrollX(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
        // Double-tap and long-press detection are switched off, so only down, scroll and fling are
        // used.
        detector.setOnDoubleTapListener(null);
        detector.setIsLongpressEnabled(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at the left edge.
        scrollTo(0, 0);
        fillItems();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillItems() {
        // Children are removed and re-added without a layout request for each view, and a single
        // requestLayout follows.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Items without params get wrap_content width and match_parent height.
                    params = generateDefaultLayoutParams();
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padV = getPaddingTop() + getPaddingBottom();
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A fixed pixel width is used as it is. wrap_content and match_parent both become
            // unspecified, so the child takes its natural width.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, padV, params.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        contentWidth = width;
        // For example, three 100 px children with 10 px padding on each side want 320 px.
        // resolveSize may cut this to the parent's limit, and maxScrollX covers the difference.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit in one row from the left padding, each at its measured size. x runs
            // past the view's width, and scrolling brings the rest into sight.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Re-clamps the scroll position, since a narrower content width after a rebuild can leave
        // scrollX past the new end.
        scrollTo(getScrollX(), 0);
    }

    private int maxScrollX() {
        // For example, content 500 px, padding 20 and view 300 px give 220. Content narrower than
        // the view gives 0.
        return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, from a drag, a fling or a layout, passes this clamp, and y is kept at 0.
        super.scrollTo(Math.max(0, Math.min(maxScrollX(), x)), 0);
    }

    @Override
    public void computeScroll() {
        // While a fling runs, each frame moves to the scroller's position and asks for another
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
        }
        detector.onTouchEvent(ev);
        // Children get the gesture until the detector sees a drag. Then this view takes over and
        // the child receives ACTION_CANCEL.
        return dragging;
    }

    /**
     * Gets the whole gesture when no item took it, or once a drag is under way. A tap that no
     * item took is an item click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // DOWN already reached the detector in onInterceptTouchEvent, which runs for every DOWN,
        // so it is not fed twice.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            detector.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging && adapter != null) {
            // Children keep their unscrolled positions, so the touch is moved into content
            // coordinates: a tap at x 50 with scrollX 200 hits the child spanning x 250.
            int x = (int) ev.getX() + getScrollX();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (x >= child.getLeft() && x < child.getRight()) {
                    // The child index equals the adapter position, because fillItems adds one
                    // child per item in order.
                    performItemClick(child, i, adapter.getItemId(i));
                    break;
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true;
    }
}
