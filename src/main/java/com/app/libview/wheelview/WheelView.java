/*
 * Turns finger moves into scrollBy calls, which add to scrollOffset and convert each whole row
 * passed into a change of currentItem, so the offset stays within about a row. A fast release
 * starts a Scroller fling that computeScroll feeds into scrollBy frame by frame; a slow release,
 * or the end of a fling, calls justify, which snaps to the nearest row. startScrolling and
 * finishScrolling share the scrolling flag, so each onScrollingStarted is followed by exactly one
 * onScrollingFinished. onDraw reads currentItem and scrollOffset to place the rows around the
 * middle line.
 */
package com.app.libview.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.app.libview.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker. It shows visibleItems rows of its adapter's texts with the current item
 * in the middle row between two lines. Dragging or flinging turns the wheel; when it comes to rest
 * it snaps to a row, that row becomes the current item, and the scrolling listeners are told.
 * A cyclic wheel wraps from the last item to the first. setCurrentItem and setViewAdapter do not
 * notify, except to report the end of a scroll they interrupt.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int TEXT_SIZE_SP = 17;

    private AbstractWheelTextAdapter viewAdapter;
    /**
     * Kept in 0..count-1 while the adapter has items; with no items it stays at or is set to 0.
     */
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean cyclic;
    private final List<WheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;

    /** Offset (px) of the wheel from the current item's rest position while it turns. */
    private int scrollOffset;
    /**
     * True from the first move of a drag until finishScrolling; it decides whether a release
     * flings or snaps, and whether listeners are told.
     */
    private boolean scrolling;
    /**
     * Advanced only when a move produced a whole pixel, so sub-pixel movement adds up.
     */
    private float lastY;
    private final Scroller scroller;
    /**
     * Scroller positions count from 0 at the start of the fling; only the change since the last
     * frame is passed to scrollBy.
     */
    private int lastScrollerY;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        // At 17 sp with a scaled density of 2, the text is 34 px and each row 74 px (74.8
        // truncated).
        itemHeight = (int) (textSize * 2.2f);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Stops a running fling so computeScroll does not keep turning the wheel over the new
        // items.
        scroller.forceFinished(true);
        scrollOffset = 0;
        int count = getItemsCount();
        // An index beyond the new count moves to the last item, or to 0 when the adapter is empty.
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        requestLayout();
        invalidate();
        // Tells listeners that a scroll cut short by the new adapter has ended; it does nothing if
        // none was under way.
        finishScrolling();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes index the current item (wrapped on a cyclic wheel, else ignored when out of range). */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps any integer into range, negatives included: with 7 items, -1 becomes 6 and 9
            // becomes 2.
            index = ((index % count) + count) % count;
        }
        scroller.forceFinished(true);
        scrollOffset = 0;
        currentItem = index;
        invalidate();
        finishScrolling();
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 5 visible rows of 74 px the wheel asks for 370 px plus padding; the max keeps at
        // least one row when the count is 0 or less.
        int height = itemHeight * Math.max(visibleItems, 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        // The two lines around the middle row are drawn even when there are no items.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        if (count == 0) {
            return;
        }
        // scrollBy leaves less than a row of offset behind, so shift is normally 0 and rest
        // carries the partial row.
        int shift = scrollOffset / itemHeight;
        int rest = scrollOffset % itemHeight;
        // One row more than fits in each half, so rows partly scrolled in at the top and bottom
        // are drawn; at 370 px and 74 px rows, i runs from -3 to 3.
        int half = getHeight() / itemHeight / 2 + 1;
        for (int i = -half; i <= half; i++) {
            // Row i below the middle shows item currentItem + i; on a wheel that is not cyclic,
            // rows past either end are left blank.
            int index = currentItem - shift + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight + rest;
            // The row whose centre lies within half a row of the middle uses the black paint, the
            // rest gray.
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2f ? centerPaint : textPaint;
            // ascent is negative, so this moves the baseline down by half the text height,
            // centring the text vertically on rowCenter.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text.toString(), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel does not take touches at all.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps scrolling parents from taking the drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch stops a running fling; the wheel stays where it is until the release
                // decides.
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Truncated to whole pixels; moves of 0.6 and then 0.6 px give 0 and then 1, since
                // lastY is kept until a whole pixel is reached.
                int delta = (int) (event.getY() - lastY);
                if (delta != 0) {
                    startScrolling();
                    lastY = event.getY();
                    scrollBy(delta);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Only a drag that actually moved the wheel flings or snaps; a tap on a wheel at
                // rest changes nothing.
                if (scrolling && Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    // Flings from y 0 with the release velocity; computeScroll feeds the positions
                    // into scrollBy.
                    scroller.fling(0, 0, 0, (int) velocity, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                    postInvalidateOnAnimation();
                } else if (scrolling) {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (WheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /** Turns the wheel by delta px (down = positive); whole rows passed change the current item. */
    private void scrollBy(int delta) {
        int count = getItemsCount();
        scrollOffset += delta;
        // With 74 px rows, currentItem 3 and delta 160, the offset becomes 160, rows 2, the target
        // item 1, and 12 px of offset remain; a positive delta moves toward lower indices.
        int rows = scrollOffset / itemHeight;
        int target = currentItem - rows;
        if (cyclic) {
            target = ((target % count) + count) % count;
        } else if (target < 0) {
            target = 0;
            // Past the first item the offset is capped at half a row: from currentItem 1, an
            // offset of 200 becomes 111, the item 0 and a leftover of 37 px.
            scrollOffset = Math.min(scrollOffset, currentItem * itemHeight + itemHeight / 2);
            rows = currentItem;
        } else if (target >= count) {
            target = count - 1;
            // Mirror of the cap above: past the last item, at most half a row of negative offset
            // remains.
            scrollOffset = Math.max(scrollOffset, -(count - 1 - currentItem) * itemHeight - itemHeight / 2);
            rows = currentItem - target;
        }
        scrollOffset -= rows * itemHeight;
        currentItem = target;
        invalidate();
    }

    /** Snaps to the nearest row and reports the end of the scroll. */
    private void justify() {
        // More than half a row from rest moves on one row: with 74 px rows, an offset of 50
        // scrolls 24 more, reaching 74, which becomes one row and 0; offsets up to 37 fall back.
        if (Math.abs(scrollOffset) > itemHeight / 2) {
            scrollBy(scrollOffset > 0 ? itemHeight - scrollOffset : -itemHeight - scrollOffset);
        }
        // Whatever scrollBy left is dropped, so the wheel rests exactly on a row.
        scrollOffset = 0;
        invalidate();
        finishScrolling();
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            // Iterates over a copy, so a listener may add listeners during the callback without a
            // ConcurrentModificationException.
            for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Called on each draw; it returns at once when no fling is running.
        if (scroller.isFinished() || !scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        int delta = y - lastScrollerY;
        lastScrollerY = y;
        if (delta != 0) {
            scrollBy(delta);
        }
        // On a wheel that is not cyclic, a fling still pushing past the first or last item is
        // stopped at once instead of running on against the limit.
        boolean atEnd = !cyclic && ((currentItem == 0 && delta > 0) || (currentItem == getItemsCount() - 1 && delta < 0));
        if (scroller.isFinished() || atEnd) {
            scroller.forceFinished(true);
            // justify snaps to a row and reports the end of the scroll.
            justify();
        } else {
            // Asks for the next frame so computeScroll runs again.
            postInvalidateOnAnimation();
        }
    }
}
