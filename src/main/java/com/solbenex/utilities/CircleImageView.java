/*
 * Draws an optional filled circle, then clips the canvas to the same circle and lets the image
 * view draw inside it. The circle is centred in the view, and its radius is half the view's
 * shorter side.
 */
package com.solbenex.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that shows its image clipped to a circle, over an optional circle colour. */
public class CircleImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Transparent means no backing circle; onDraw skips the fill for this colour.
        circlePaint.setColor(Color.TRANSPARENT);
    }

    public void setCircleBackgroundColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For example, a 200 by 100 view gives centre (100, 50) and radius 50.
        float radius = Math.min(cx, cy);
        if (circlePaint.getColor() != Color.TRANSPARENT) {
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }
        // The path is reused between draws but rebuilt each time, because the view's size may have
        // changed.
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip is undone by the matching restore, so it does not carry over to drawing done
        // after onDraw.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
