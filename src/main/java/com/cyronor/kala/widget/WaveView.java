/*
 * Draws a circular gauge: a pale disc, then a wave-shaped fill clipped to the circle up to the
 * level set by setPrecent, then a ring on top. start runs a repeating animator that moves mPhase
 * from 0 to 2π every 2 s and redraws each frame, so the wave travels one wavelength per cycle.
 * Detaching cancels the animator and clears mAnimator, so start works again after the view is
 * reattached. Only onDraw reads mPercent and mPhase.
 */
package com.cyronor.kala.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round gauge filled up to a share (0..1) with water whose surface moves as a wave once started.
 */
public class WaveView extends View {
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final Path mWave = new Path();
    private float mPercent;
    private float mPhase;
    private ValueAnimator mAnimator;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setColor(Color.parseColor("#661E82FF"));
        mWavePaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(Color.parseColor("#1A1E82FF"));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(Color.parseColor("#991E82FF"));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 2);
    }

    /**
     * The filled share, clamped to 0..1.
     */
    public void setPrecent(float percent) {
        mPercent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    /**
     * Sets the wave moving until the view is detached.
     */
    public void start() {
        // A second call while an animator exists does nothing, so animators are never stacked.
        if (mAnimator != null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            // Cleared so that a later start creates a new animator.
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The full stroke width is subtracted so the ring stays inside the view. For example, a
        // 200 px square at density 2 has a 4 px stroke, radius 96, top 4 and size 192.
        float radius = Math.min(w, h) / 2f - mBorderPaint.getStrokeWidth();
        float top = cy - radius;
        float size = radius * 2;

        canvas.drawCircle(cx, cy, radius, mBgPaint);

        // Save and restore limit the circular clip to the wave, so the ring drawn afterwards is
        // not clipped.
        canvas.save();
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(mClip);
        // The level is measured down from the circle's top. At 0.25 with size 192 and top 4 it is
        // 4 + 192 × 0.75 = 148.
        float level = top + size * (1 - mPercent);
        // Empty and full show a flat surface. Otherwise the wave rises and falls by 4 % of the
        // diameter, which is 7.68 px in that example.
        float amplitude = mPercent <= 0f || mPercent >= 1f ? 0f : size * 0.04f;
        mWave.reset();
        // The path starts at the bottom-left and follows the surface in 2 px steps, with one full
        // sine period across the diameter shifted by mPhase. It then returns through the
        // bottom-right and closes. The clip trims everything outside the circle.
        mWave.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 2) {
            double angle = (x - (cx - radius)) / size * 2 * Math.PI + mPhase;
            mWave.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        mWave.lineTo(cx + radius, cy + radius);
        mWave.close();
        canvas.drawPath(mWave, mWavePaint);
        canvas.restore();

        canvas.drawCircle(cx, cy, radius, mBorderPaint);
    }
}
