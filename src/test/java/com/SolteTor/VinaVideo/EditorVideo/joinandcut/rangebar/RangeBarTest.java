/*
 * Checks how the range bar's Thumb and ConnectingLine draw and hit-test, on a canvas over a 200 x
 * 100 bitmap. What was drawn is read back through Robolectric's ShadowCanvas history, which is why
 * the test uses LEGACY graphics mode. bitmapThumb passes -1 for the three values that the circle
 * test sets, so it draws a bitmap with a time label instead of a circle. The target zone is
 * centred on y 50, the 50 passed to the constructor.
 */
package com.SolteTor.VinaVideo.EditorVideo.joinandcut.rangebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View.MeasureSpec;

import com.SolteTor.VinaVideo.EditorVideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class RangeBarTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Thumb bitmapThumb(boolean isLeft) {
        return new Thumb(context, isLeft, 50, -1, -1, -1, R.drawable.ic_load, R.drawable.ic_edit);
    }

    private static ShadowCanvas draw(Thumb thumb) {
        // Each draw gets a fresh canvas, so event index 0 is always this thumb's first drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        thumb.draw(canvas);
        return Shadow.extract(canvas);
    }

    @Test
    public void bitmapThumbDrawsItsDurationInTenthsScaledBy100() {
        // height_skee_merge_video is 40dp: the thumb bitmap is 40 x 20 px at this density.
        Thumb left = bitmapThumb(true);
        assertEquals(20, left.getHeightBitmap());
        // 25 tenths is 2.5 seconds, shown as minutes:seconds.tenths, "00:02.5".
        left.setDuration(25);
        ShadowCanvas.TextHistoryEvent label = draw(left).getDrawnTextEvent(0);
        assertEquals("00:02.5", label.text);
        assertEquals(10f, label.x, 0f);
        assertEquals(10f, label.y, 0f);

        Thumb right = bitmapThumb(false);
        right.setX(100);
        right.press();
        // 655 tenths is 65.5 seconds, that is 1 minute 5.5 seconds, "01:05.5".
        right.setDuration(655);
        label = draw(right).getDrawnTextEvent(0);
        assertEquals("01:05.5", label.text);
        // A right thumb at x 100 is expected to start its label at 60, 40 px left of its x.
        assertEquals(60f, label.x, 0f);
        // Pressing is expected to switch the label paint to the accent colour.
        assertEquals(context.getResources().getColor(R.color.colorAccent), label.paint.getColor());
    }

    @Test
    public void thumbWithARadiusOrColourDrawsACircle() {
        // 0xFF00FF00 and 10 take the places of two of bitmapThumb's -1 values; with them the thumb
        // draws a 10 px circle and no text.
        Thumb thumb = new Thumb(context, true, 50, -1, 0xFF00FF00, 10, R.drawable.ic_load, R.drawable.ic_edit);
        ShadowCanvas canvas = draw(thumb);
        assertEquals(0, canvas.getTextHistoryCount());
        assertEquals(10f, canvas.getDrawnCircle(0).radius, 0f);
        // Unpressed, the circle uses the fixed 0xFF33B5E5 rather than the colour passed in; once
        // pressed it uses the passed green.
        assertEquals(0xFF33B5E5, canvas.getDrawnCircle(0).paint.getColor());
        thumb.press();
        assertEquals(0xFF00FF00, draw(thumb).getDrawnCircle(0).paint.getColor());
    }

    @Test
    public void targetZoneIsASquareOf24dpAroundTheCentre() {
        Thumb thumb = bitmapThumb(true);
        thumb.setX(100);
        // With the thumb at (100, 50), points 24 px away on either axis are inside and points 25
        // px away are outside, so the zone reaches 24 px to each side.
        assertTrue(thumb.isInTargetZone(124, 74));
        assertTrue(thumb.isInTargetZone(76, 26));
        assertFalse(thumb.isInTargetZone(125, 50));
        assertFalse(thumb.isInTargetZone(100, 75));
    }

    @Test
    public void connectingLineRunsFromCentreToCentreAsThickAsTheThumb() {
        Thumb left = bitmapThumb(true);
        Thumb right = bitmapThumb(false);
        left.setX(30);
        right.setX(170);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // The line is expected to run from the left thumb's x 30 to the right thumb's x 170 at y
        // 50, with a stroke width of 20, the value getHeightBitmap gives.
        new ConnectingLine(context, 50, 2, 0xFF0000FF).draw(canvas, left, right);
        ShadowCanvas.LinePaintHistoryEvent line = ((ShadowCanvas) Shadow.extract(canvas)).getDrawnLine(0);
        assertEquals(30f, line.startX, 0f);
        assertEquals(170f, line.stopX, 0f);
        assertEquals(50f, line.startY, 0f);
        assertEquals(20f, line.paint.getStrokeWidth(), 0f);
    }

    @Test
    public void measureSpecModeMapsTheModeBits() {
        // getMode reads only the mode bits, so the size 300 has no effect; a spec of 0 has the
        // mode bits of UNSPECIFIED.
        assertEquals(MeasureSpecMode.EXACTLY, MeasureSpecMode.getMode(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY)));
        assertEquals(MeasureSpecMode.AT_MOST, MeasureSpecMode.getMode(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST)));
        assertEquals(MeasureSpecMode.UNSPECIFIED, MeasureSpecMode.getMode(0));
    }
}
