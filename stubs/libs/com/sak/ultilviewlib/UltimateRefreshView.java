// Stand-in for the UltimateRefreshView library (com.sak.ultilviewlib), which no registry here
// serves. Own code with only the members the app calls: a container around one content view (a
// RecyclerView in the app). Pulled down at the top past the header's height and let go, it shows
// the header and calls the header listener; scrolled to the end of its RecyclerView, or pulled up
// there past the footer's height, it shows the footer and calls the footer listener. The
// onHeaderRefreshComplete / onFooterRefreshComplete calls hide them again.
package com.sak.ultilviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sak.ultilviewlib.adapter.BaseFooterAdapter;
import com.sak.ultilviewlib.adapter.BaseHeaderAdapter;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

public class UltimateRefreshView extends FrameLayout {

    private static final int NONE = 0;
    private static final int HEADER = 1;
    private static final int FOOTER = 2;

    private final int touchSlop;
    private View header;
    private View footer;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private int mode = NONE;
    private boolean refreshing;
    private float downY;
    private int offset;

    public UltimateRefreshView(Context context) {
        this(context, null);
    }

    public UltimateRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBaseHeaderAdapter(BaseHeaderAdapter adapter) {
        header = adapter.getHeaderView();
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBaseFooterAdapter(BaseFooterAdapter adapter) {
        footer = adapter.getFooterView();
        footer.setVisibility(INVISIBLE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        reset();
    }

    public void onFooterRefreshComplete() {
        reset();
    }

    private void reset() {
        if (header != null) {
            header.setVisibility(INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(INVISIBLE);
        }
        refreshing = false;
        offset = 0;
        requestLayout();
    }

    private void headerRefresh() {
        refreshing = true;
        offset = header.getMeasuredHeight();
        header.setVisibility(VISIBLE);
        requestLayout();
        headerListener.onHeaderRefresh(this);
    }

    private void footerRefresh() {
        refreshing = true;
        offset = -footer.getMeasuredHeight();
        footer.setVisibility(VISIBLE);
        requestLayout();
        footerListener.onFooterRefresh(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && !refreshing
                            && footer != null && footerListener != null) {
                        footerRefresh();
                    }
                }
            });
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /**
     * Decides from the move so far whether a pull of the header or of the footer begins.
     */
    private boolean pullStarts(float y) {
        float dy = y - downY;
        View content = content();
        if (dy > touchSlop && header != null && headerListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            mode = HEADER;
        } else if (dy < -touchSlop && footer != null && footerListener != null
                && (content == null || !content.canScrollVertically(1))) {
            mode = FOOTER;
        }
        return mode != NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            mode = NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pullStarts(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE && !pullStarts(ev.getY())) {
                    break;
                }
                int distance = (int) (ev.getY() - downY) / 2;
                offset = mode == HEADER ? Math.max(distance, 0) : Math.min(distance, 0);
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == HEADER && offset >= header.getMeasuredHeight()) {
                    headerRefresh();
                } else if (mode == FOOTER && -offset >= footer.getMeasuredHeight()) {
                    footerRefresh();
                } else {
                    reset();
                }
                mode = NONE;
                break;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            if (child == header) {
                child.layout(0, offset - childHeight, right - left, offset);
            } else if (child == footer) {
                child.layout(0, height + offset, right - left, height + offset + childHeight);
            } else {
                child.layout(0, offset, child.getMeasuredWidth(), offset + childHeight);
            }
        }
    }
}
