/*
 * Single-line text view that draws its own text spread across a target width. That width comes
 * from another TextView's text, so labels of different lengths line up at both ends. setTitleWidth
 * measures that text, resizes this view to it and invalidates. onDraw then draws each character on
 * its own, adding the spare width evenly between characters.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends AppCompatTextView {
    /**
     * Target width in pixels; it stays 0 until setTitleWidth is called.
     */
    private float titleWidth = 0;
    /**
     * The y coordinate passed to drawText; onDraw sets it to the text size before drawing, so
     * glyphs sit one text-size below the top.
     */
    private int baseline;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // super.onDraw is not called, so the normal TextView rendering is replaced entirely by the
        // per-character drawing, with colour and drawable state copied onto the paint by hand.
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // getText is cast to String, so the text must be a plain String rather than styled text.
        String content = (String) getText();
        baseline = 0;
        baseline += getTextSize();

        float width = StaticLayout.getDesiredWidth(content, 0, content.length(),
                getPaint());
        drawJustifiedText(canvas, content, width);

        Paint.FontMetrics fm = paint.getFontMetrics();
        float top = fm.top;
        baseline += (int) top;
    }

    private void drawJustifiedText(Canvas canvas, String content, float width) {

        // Gap per character: with a target of 120px and text 100px wide with 5 characters,
        // (120-100)/4 = 5px is added after each character.
        float f = titleWidth - width;// 宽度差
        int cnt = content.length();// 字符数
        f /= (cnt - 1);// 每个字符补间
        float x = 0;// 下一个字符左下角x坐标

        for (int i = 0; i < cnt; i++) {
            String s = String.valueOf(content.charAt(i));
            float cw = StaticLayout.getDesiredWidth(s, getPaint()); // 当前字符宽度
            canvas.drawText(s, x, baseline, getPaint());// 逐个把字符画到画布上

            x += cw + f;// 计算下一个字符开始画的坐标
        }
    }


    public void setTitleWidth(TextView itemTitle) {
        String t = (String) itemTitle.getText();
        // The other view's text is measured with that view's own paint, so differences in its font
        // and size are taken into account.
        float width = StaticLayout.getDesiredWidth(t, 0, t.length(), itemTitle.getPaint());
        titleWidth = width;
        this.setWidth((int) titleWidth);
        invalidate();
    }
}
