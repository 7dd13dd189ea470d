/*
 * Floating-heart animation container. Each addHeart call adds an ImageView with a random heart
 * drawable at the bottom centre, animates it, then removes it. The animation first fades and
 * scales the heart in over 200 ms. It then moves the heart for 1500 ms along a path from the
 * bottom centre to a random point on the top edge, worked out by BezierEvaluator from two random
 * control points, and fades it out on the way. The start point and control points depend on the
 * width and height cached in onMeasure, so hearts should be added only after the view has been
 * measured.
 */
package com.app.boogoo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

import java.util.Random;

public class PeriscopeLayout extends RelativeLayout {
    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Holds four interpolators; one is picked at random for each heart to vary its motion.
     */
    private Interpolator interpolators[];
    private Drawable drawables[];

    private int width;
    private int height;
    /**
     * Size of one heart, taken from the first drawable and used for every heart whichever drawable
     * it shows.
     */
    private int itemHeight;
    private int itemWidth;

    private RelativeLayout.LayoutParams itemParams;
    private Random random = new Random();

    public PeriscopeLayout(Context context) {
        super(context);
        initView(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        drawables = new Drawable[10];
        Drawable h1 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_1);
        Drawable h2 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_2);
        Drawable h3 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_3);
        Drawable h4 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_4);
        Drawable h5 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_5);
        Drawable h6 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_6);
        Drawable h7 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_7);
        Drawable h8 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_8);
        Drawable h10 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_10);
        Drawable h9 = ContextCompat.getDrawable(context, R.drawable.icon_room_love_9);
        drawables[0] = h1;
        drawables[1] = h2;
        drawables[2] = h3;
        drawables[3] = h4;
        drawables[4] = h5;
        drawables[5] = h6;
        drawables[6] = h7;
        drawables[7] = h8;
        drawables[8] = h10;
        drawables[9] = h9;
        itemHeight = h1.getIntrinsicHeight();
        itemWidth = h1.getIntrinsicWidth();
        // A single LayoutParams instance is shared by all added hearts; it centres each heart
        // horizontally at the parent's bottom before the animation moves it.
        itemParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);

        itemParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        itemParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because the path needs the layout size; before the first measure both values
        // are 0.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void addHeart() {
        ImageView imageView = new ImageView(getContext());
        // nextInt(drawables.length) yields every index of the array.
        imageView.setImageDrawable(drawables[random.nextInt(drawables.length)]);
        imageView.setLayoutParams(itemParams);
        addView(imageView);
        Animator animator = createAnimator(imageView);
        // The listener removes the heart once the whole animation finishes, so hearts don't pile
        // up as children.
        animator.addListener(new RemoveViewListener(imageView));
        animator.start();
    }

    private Animator createAnimator(View view) {
        AnimatorSet scaleSet = createAlphaScaleAnimator(view);
        ValueAnimator valueAnimator = createPathAnimator(view);
        AnimatorSet finalSet = new AnimatorSet();
        finalSet.playSequentially(scaleSet);
        finalSet.playSequentially(scaleSet, valueAnimator);
        // AnimatorSet.setInterpolator applies the chosen interpolator to its child animations.
        finalSet.setInterpolator(interpolators[random.nextInt(4)]);
        finalSet.setTarget(view);
        return finalSet;
    }

    /**
     * 透明和缩放的效果
     */
    private AnimatorSet createAlphaScaleAnimator(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, .2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, .2f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(alpha, scaleX, scaleY);
        animatorSet.setTarget(view);
        return animatorSet;
    }

    /**
     * 创建路径
     */
    private ValueAnimator createPathAnimator(View view) {
        // 初始化一个BezierEvaluator
        BezierEvaluator bezierEvaluator = new BezierEvaluator(randomPoint(2), randomPoint(1));
        // Control points: randomPoint(2) falls in the upper half of the usable height and
        // randomPoint(1) anywhere in it. The start is the top-left that centres the heart at the
        // bottom: width 300, height 500 and a 40x40 item give (130, 460). The end x is random
        // across the width, at y 0.
        ValueAnimator anim = ValueAnimator.ofObject(bezierEvaluator, new PointF((width - itemWidth) / 2, height - itemHeight), new PointF(random.nextInt(getWidth()), 0));
        anim.addUpdateListener(new PositionUpdateListener(view));
        anim.setTarget(view);
        anim.setDuration(1500);
        return anim;
    }

    /**
     * x falls in [0, width-100) and y in [0, height-100) divided by a; nextInt needs a positive
     * bound, so when width or height is 100 px or less the exception is caught and null is
     * returned.
     */
    private PointF randomPoint(int a) {
        PointF point;
        try {
            point = new PointF();
            point.x = random.nextInt(width - 100);
            point.y = random.nextInt(height - 100) / a;
        } catch (Exception e) {
            e.printStackTrace();
            point = null;
        }
        return point;
    }



    private class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        View view;

        public PositionUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            try {
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                view.setX(pointF.x);
                view.setY(pointF.y);
                // Alpha falls with the animated fraction, from 1 at the start of the path to 0 at
                // the end, so it is 0.5 halfway; this takes over from the fade-in, which ended at
                // 1.
                view.setAlpha(1 - valueAnimator.getAnimatedFraction());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class RemoveViewListener extends AnimatorListenerAdapter {
        View view;

        public RemoveViewListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // onAnimationEnd also runs after a cancel, so a cancelled heart is removed too.
            removeView(view);
        }
    }
}
