package com.dorritia.qiyu.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dorritia.qiyu.R;

/**
 * A RecyclerView whose rows slide left to reveal their ll_del menu, which sits to the right of
 * the row's full-width content. A touch on any other row, or outside the rows, closes an open one.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private View touchedRow;
    private View openRow;
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private static int menuWidth(View row) {
        View menu = row == null ? null : row.findViewById(R.id.ll_del);
        return menu == null ? 0 : menu.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                sliding = false;
                touchedRow = findChildViewUnder(x, y);
                if (openRow != null && openRow != touchedRow) {
                    openRow.scrollTo(0, 0);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSlide(e)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * A mostly horizontal move past the touch slop on a row with a menu starts sliding that row.
     */
    private boolean startSlide(MotionEvent e) {
        float dx = Math.abs(e.getX() - downX);
        if (menuWidth(touchedRow) > 0 && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
            sliding = true;
            lastX = e.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return sliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A row whose content takes no touches sends the gesture here without an intercept.
        if (!sliding && (e.getActionMasked() != MotionEvent.ACTION_MOVE || !startSlide(e))) {
            return super.onTouchEvent(e);
        }
        int menu = menuWidth(touchedRow);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int to = (int) (touchedRow.getScrollX() + lastX - e.getX());
                touchedRow.scrollTo(Math.max(0, Math.min(menu, to)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                boolean open = touchedRow.getScrollX() > menu / 2;
                touchedRow.scrollTo(open ? menu : 0, 0);
                openRow = open ? touchedRow : null;
                break;
        }
        return true;
    }
}
