/*
 * Draws three dots in the given colours, a third of a turn apart, circling the view's centre at
 * dotsRadius times distanceMultiplier. The animator runs only while the view is attached and
 * repeats without end, and each frame redraws the dots at the current angle.
 */
package com.agrawalsuneet.dotsloader.loaders;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the dotsloader library's AllianceLoader (not served here): three dots in their own
 * colours, rings of strokeWidth when drawOnlyStroke, that keep circling the view's centre at
 * dotsRadius * distanceMultiplier, one turn each animDuration.
 */
public class AllianceLoader extends View {

    private final int dotsRadius;
    private final int distance;
    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);

    public AllianceLoader(Context context, int dotsRadius, int distanceMultiplier, boolean drawOnlyStroke,
                          int strokeWidth, int firstDotColor, int secondDotColor, int thirdDotColor) {
        super(context);
        this.dotsRadius = dotsRadius;
        this.distance = dotsRadius * distanceMultiplier;
        this.colors = new int[]{firstDotColor, secondDotColor, thirdDotColor};
        paint.setStyle(drawOnlyStroke ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    public void setAnimDuration(int animDuration) {
        animator.setDuration(animDuration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = 2 * (distance + dotsRadius) + (int) Math.ceil(paint.getStrokeWidth());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float angle = (Float) animator.getAnimatedValue();
        for (int i = 0; i < colors.length; i++) {
            double radians = Math.toRadians(angle + i * 120);
            paint.setColor(colors[i]);
            canvas.drawCircle(getWidth() / 2f + (float) (distance * Math.cos(radians)),
                    getHeight() / 2f + (float) (distance * Math.sin(radians)), dotsRadius, paint);
        }
    }
}
