/*
 * Stand-in for the maker's library com.moviemaker.mylibs (not served): a progress view that draws a
 * ring of triangles or kites, one per angle, in its colour.
 */
package com.moviemaker.mylibs.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class GeometricProgressView extends View {
    public enum TYPE {
        TRIANGLE, KITE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int numberOfAngles = 6;
    private TYPE type = TYPE.TRIANGLE;

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setNumberOfAngles(int numberOfAngles) {
        this.numberOfAngles = numberOfAngles;
        invalidate();
    }

    public void setType(TYPE type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        double step = 2 * Math.PI / numberOfAngles;
        for (int i = 0; i < numberOfAngles; i++) {
            double start = i * step - Math.PI / 2;
            // Each shape is drawn a little smaller than its slice so that the shapes stand apart.
            float inner = type == TYPE.KITE ? 0.55f : 0.9f;
            path.reset();
            path.moveTo(cx, cy);
            path.lineTo(cx + (float) Math.cos(start + 0.05) * radius * inner, cy + (float) Math.sin(start + 0.05) * radius * inner);
            if (type == TYPE.KITE) {
                path.lineTo(cx + (float) Math.cos(start + step / 2) * radius, cy + (float) Math.sin(start + step / 2) * radius);
            }
            path.lineTo(cx + (float) Math.cos(start + step - 0.05) * radius * inner, cy + (float) Math.sin(start + step - 0.05) * radius * inner);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
