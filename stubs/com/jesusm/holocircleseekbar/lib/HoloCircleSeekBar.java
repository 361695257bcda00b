// Small working replacement for com.jesusm.holocircleseekbar (not served): a circular seek bar
// whose progress, from 0 to a max, follows the angle of a touch clockwise from the top.
package com.jesusm.holocircleseekbar.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HoloCircleSeekBar extends View {

    public interface OnCircleSeekBarChangeListener {
        void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(HoloCircleSeekBar seekBar);

        void onStopTrackingTouch(HoloCircleSeekBar seekBar);
    }

    /**
     * Fixed here, while the real widget reads its max and colors from layout attributes, which
     * this constructor ignores.
     */
    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCircleSeekBarChangeListener listener;
    private int progress;

    public HoloCircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
        thumbPaint.setColor(Color.rgb(0x15, 0x65, 0xC0));
    }

    public void setOnSeekBarChangeListener(OnCircleSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        ringPaint.setStrokeWidth(r / 8);
        canvas.drawCircle(cx, cy, r, ringPaint);
        double angle = 2 * Math.PI * progress / MAX;
        canvas.drawCircle(cx + (float) (r * Math.sin(angle)), cy - (float) (r * Math.cos(angle)), r / 6, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY());
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        // At a full turn this rounds to the fixed max of 100, as it does at the top. For example,
        // a touch straight to the right gives an angle of π/2 and a progress of 25.
        progress = (int) Math.round(angle / (2 * Math.PI) * MAX);
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
        invalidate();
        return true;
    }
}
