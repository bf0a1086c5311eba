/*
 * Draws a horizontal bar at a y fixed at construction, from the left thumb's x to the right
 * thumb's x. The colour and anti-aliasing are set once. Each draw call first resets the stroke
 * width from the left thumb's normal bitmap height, so the bar is as thick as the thumb image.
 */
package com.SolteTor.VinaVideo.EditorVideo.joinandcut.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * A line drawn between two thumbs
 */
class ConnectingLine {

    private final Paint mPaint;
    private final float mConnectingLineWeight;
    private final float mY;

    ConnectingLine(Context ctx, float y, float connectingLineWeight, int connectingLineColor) {

        final Resources res = ctx.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();

        // Converts the dp weight to pixels for the display density; for example, 4 dp at density
        // 2.0 gives 8 px.
        this.mConnectingLineWeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, connectingLineWeight, dm);

        mPaint = new Paint();
        mPaint.setColor(connectingLineColor);
        mPaint.setAntiAlias(true);

        this.mY = y;
    }

    void draw(Canvas canvas, Thumb leftThumb, Thumb rightThumb) {
        mPaint.setStrokeWidth(leftThumb.getHeightBitmap());
        canvas.drawLine(leftThumb.getX(), mY,
                rightThumb.getX(), mY, mPaint);
    }
}
