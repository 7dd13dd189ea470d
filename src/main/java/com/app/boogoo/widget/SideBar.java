/*
 * Draws the 27 index labels in equal-height cells down the view and maps touches to them.
 * onTouchEvent turns the finger's y position into a cell index, highlights that label through
 * chosen and calls the listener only when the index changes; lifting or cancelling clears the
 * highlight. onDraw reads chosen to colour the labels red or grey.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index bar of letters (A-Z, then #). Touching or sliding over it reports the letter
 * under the finger each time it changes.
 */
public class SideBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted label, or -1 for none.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.RED : Color.GRAY);
            // Subtracting half of descent plus ascent centres the glyphs vertically on the cell's
            // middle, since ascent is negative.
            float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            invalidate();
            return true;
        }
        int height = getHeight();
        // Example: with a height of 540 px, y 110 gives 110 / 540 * 27 = 5.5, truncated to 5, the
        // letter F; a zero height yields -1, which is ignored.
        int index = height <= 0 ? -1 : (int) (event.getY() / height * LETTERS.length);
        // Touches above or below the view fall outside 0..26 and are dropped; moving within the
        // same cell reports nothing new.
        if (index >= 0 && index < LETTERS.length && index != chosen) {
            chosen = index;
            invalidate();
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
        }
        // Returning true claims the gesture, so move events keep arriving.
        return true;
    }
}
