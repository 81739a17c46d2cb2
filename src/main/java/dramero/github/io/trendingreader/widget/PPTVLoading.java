/*
 * Draws a loading indicator of two dots on one horizontal line through the view's centre, each
 * with its own fixed colour. start() drives a shared fraction from 0 to 1 and back without end,
 * and onDraw() turns that fraction into mirrored offsets so the dots cross at the centre and trade
 * sides.
 */
package dramero.github.io.trendingreader.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading animation: two coloured dots swapping places around the centre.
 */
public class PPTVLoading extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Last value from the animator, between 0 and 1. onDraw reads it; it stays 0 until start()
     * runs, which puts the dots at their widest.
     */
    private float fraction;

    public PPTVLoading(Context context) {
        super(context);
    }

    public PPTVLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls stop() first so repeated starts never leave two animators updating fraction and
     * invalidating together.
     */
    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Cancels the animator and drops it, which freezes fraction at its last value. Calling it
     * again, or before start(), does nothing.
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float radius = 5 * density;
        float span = 12 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The offset runs from +span to -span. At fraction 0 it is +12dp, so the first dot sits
        // 12dp left of centre and the second 12dp right. At 0.5 it is 0 and both meet at the
        // centre. At 1 it is -12dp and they have swapped sides.
        float offset = span - 2 * span * fraction;
        paint.setColor(Color.parseColor("#FF843E"));
        canvas.drawCircle(cx - offset, cy, radius, paint);
        paint.setColor(Color.parseColor("#5FC0FD"));
        canvas.drawCircle(cx + offset, cy, radius, paint);
    }
}
