/*
 * Decides in onInterceptTouchEvent whether a vertical drag is a pull, and from then on handles the
 * gesture in onTouchEvent. A pull starts once the finger moves past the touch slop toward an edge
 * the child cannot scroll past and setDirection allows that edge. On release, a pull of at least
 * pullDistance calls startRefresh, which records the edge, shows the indicator and calls the
 * listener. onLayout stretches the child over the padded area and centres the indicator at the top
 * or bottom edge, depending on refreshingFrom. While refreshing is true every touch is left to the
 * child.
 */
package com.app.libview.refreshlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * A pull-to-refresh layout around one scrolling child (like the support SwipeRefreshLayout, in two
 * directions). Pulling down while the child is at its top reports onRefresh(TOP); pulling up while
 * it is at its bottom reports onRefresh(BOTTOM); setDirection(TOP / BOTTOM / BOTH) says which pulls
 * count. While refreshing, a progress indicator shows at that edge until setRefreshing(false).
 * setRefreshing(true) only shows the indicator; it does not call the listener.
 */
public class SwipyRefreshLayout extends ViewGroup {

    /** Reports a finished pull. */
    public interface OnRefreshListener {
        void onRefresh(RefreshDirection direction);
    }

    /** How far (dp) the finger must pull before a release starts a refresh. */
    private static final int PULL_DISTANCE_DP = 64;
    /** Size (dp) of the progress indicator. */
    private static final int INDICATOR_SIZE_DP = 40;

    /**
     * Set lazily by ensureTarget to the first child that is not the indicator; once found it is
     * never reassigned.
     */
    private View target;
    private final ProgressBar indicator;
    private OnRefreshListener listener;
    /**
     * direction limits which pulls count; refreshingFrom only picks the edge where onLayout places
     * the indicator.
     */
    private RefreshDirection direction = RefreshDirection.TOP;
    private RefreshDirection refreshingFrom = RefreshDirection.TOP;
    /**
     * While true, both touch handlers return false at once, so no new pull can start until
     * setRefreshing(false).
     */
    private boolean refreshing;

    private final int touchSlop;
    private final int pullDistance;
    private final int indicatorSize;
    private float initialDownY;
    private boolean beingDragged;
    /**
     * null until startDragIfPulled picks TOP or BOTTOM for the current gesture.
     */
    private RefreshDirection dragFrom;
    /**
     * -1 means no pointer is being followed; startDragIfPulled ignores moves in that state.
     */
    private int activePointerId = -1;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px; at density 3 a pull must reach 192 px and the indicator is 120 px.
        pullDistance = (int) (PULL_DISTANCE_DP * density);
        indicatorSize = (int) (INDICATOR_SIZE_DP * density);
        indicator = new ProgressBar(context);
        indicator.setIndeterminate(true);
        indicator.setVisibility(View.GONE);
        // Added in the constructor, before any inflated children, so the indicator normally sits
        // at index 0 and the content after it.
        addView(indicator);
        // Without this, getChildDrawingOrder would not be consulted.
        setChildrenDrawingOrderEnabled(true);
    }

    /** The indicator is drawn last, over the content. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // With two children and the indicator at 0, drawing slot 0 maps to index 1 (the content)
        // and slot 1 maps to index 0, so the indicator is painted over the content.
        int indicatorIndex = indexOfChild(indicator);
        if (indicatorIndex < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return indicatorIndex;
        }
        return i >= indicatorIndex ? i + 1 : i;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Which pulls start a refresh: TOP, BOTTOM or BOTH. */
    public void setDirection(RefreshDirection direction) {
        this.direction = direction;
        // With BOTH the edge of the last refresh is kept, since either pull may come next.
        if (direction != RefreshDirection.BOTH) {
            refreshingFrom = direction;
        }
    }

    /** Shows (true) or hides (false) the progress indicator; no listener call. */
    public void setRefreshing(boolean refreshing) {
        // Repeating the current state does nothing, so no layout is requested.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        indicator.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        // Layout is requested so onLayout can place the indicator at the refreshingFrom edge.
        requestLayout();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            // Disabling the layout ends a drag that is under way; the gesture will not end in a
            // refresh.
            beingDragged = false;
        }
    }

    private void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != indicator) {
                    target = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this layout's own size from the specs; the children are measured
        // separately below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            // The child gets exactly the padded size; padding larger than the view would give a
            // negative size, so it is clamped to 0.
            target.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        indicator.measure(MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (target != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        int left = (width - indicatorSize) / 2;
        // Indicator's top: just inside the bottom padding for a BOTTOM refresh, otherwise at the
        // top padding.
        int top = refreshingFrom == RefreshDirection.BOTTOM ? height - getPaddingBottom() - indicatorSize : getPaddingTop();
        indicator.layout(left, top, left + indicatorSize, top + indicatorSize);
    }

    private boolean canChildScrollUp() {
        // Direction -1 asks whether the child can still scroll toward its start, i.e. whether
        // there is content above.
        return target != null && ViewCompat.canScrollVertically(target, -1);
    }

    private boolean canChildScrollDown() {
        return target != null && ViewCompat.canScrollVertically(target, 1);
    }

    private boolean allows(RefreshDirection from) {
        return direction == RefreshDirection.BOTH || direction == from;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // Returning false leaves the event to the child; the same checks guard onTouchEvent.
        if (!isEnabled() || refreshing || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the first pointer is followed; its id is kept so later moves read the same
                // finger.
                activePointerId = ev.getPointerId(0);
                initialDownY = ev.getY();
                beingDragged = false;
                dragFrom = null;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = -1;
                break;
            default:
                break;
        }
        // Once true, the framework routes the rest of the gesture to onTouchEvent instead of the
        // child.
        return beingDragged;
    }

    private void startDragIfPulled(MotionEvent ev) {
        // A drag, once started, keeps its direction for the rest of the gesture.
        if (beingDragged || activePointerId == -1) {
            return;
        }
        int index = ev.findPointerIndex(activePointerId);
        if (index < 0) {
            return;
        }
        float dy = ev.getY(index) - initialDownY;
        // dy is positive when the finger moved down; with a slop of 24 px, dy 30, the child at its
        // top and TOP allowed, the drag becomes a TOP pull.
        if (dy > touchSlop && !canChildScrollUp() && allows(RefreshDirection.TOP)) {
            beingDragged = true;
            dragFrom = RefreshDirection.TOP;
        } else if (dy < -touchSlop && !canChildScrollDown() && allows(RefreshDirection.BOTTOM)) {
            beingDragged = true;
            dragFrom = RefreshDirection.BOTTOM;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                initialDownY = ev.getY();
                beingDragged = false;
                dragFrom = null;
                // Claims the gesture so that later moves arrive here when no child took the DOWN.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                return true;
            case MotionEvent.ACTION_UP: {
                int index = ev.findPointerIndex(activePointerId);
                boolean pulled = false;
                if (beingDragged && index >= 0) {
                    float dy = ev.getY(index) - initialDownY;
                    // The pull counts only if the finger travelled pullDistance toward its edge:
                    // with 192 px, a TOP drag needs dy of at least 192, a BOTTOM drag dy of at
                    // most -192.
                    pulled = dragFrom == RefreshDirection.TOP ? dy >= pullDistance : -dy >= pullDistance;
                }
                // Copied before the fields are cleared, since startRefresh needs the direction.
                RefreshDirection from = dragFrom;
                beingDragged = false;
                activePointerId = -1;
                dragFrom = null;
                if (pulled) {
                    startRefresh(from);
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = -1;
                dragFrom = null;
                return false;
            default:
                // Other actions, such as a second finger, are accepted but change nothing.
                return true;
        }
    }

    private void startRefresh(RefreshDirection from) {
        // Set before setRefreshing so the layout it requests puts the indicator at this edge.
        refreshingFrom = from;
        setRefreshing(true);
        if (listener != null) {
            // The listener is called after the indicator is already showing; it must later call
            // setRefreshing(false) to allow new pulls.
            listener.onRefresh(from);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // The child may ask; a pull at its edge is still ours to see.
        if (target != null && !ViewCompat.isNestedScrollingEnabled(target)) {
            // When target is null or nested scrolling is enabled on it, the request is dropped and
            // this layout keeps intercepting.
            super.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
