/*
 * Draws one end of a range bar and tracks its press state, its x-position and a duration label.
 * The constructor picks the style: when the radius and both colours are all -1 it draws resized
 * bitmaps, otherwise it draws filled circles. Callers move the thumb with setX, toggle it with
 * press and release, and test touches with isInTargetZone before calling draw each frame. The
 * pressed state selects which bitmap or paint is used and the colour of the label.
 */
package com.SolteTor.VinaVideo.EditorVideo.joinandcut.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.SolteTor.VinaVideo.EditorVideo.R;
import com.SolteTor.VinaVideo.EditorVideo.ultil.BitmapUtil;
import com.SolteTor.VinaVideo.EditorVideo.ultil.UtilLibs;

/**
 * A draggable thumb which can be pressed or released (not pressed).
 */
class Thumb  {
    private static final String TAG = Thumb.class.getSimpleName();

    /**
     * Lower bound on the touch radius in dp; mTargetRadiusPx uses the larger of this and the
     * requested radius, so passing -1 yields 24 dp.
     */
    private static final float MINIMUM_TARGET_RADIUS_DP = 24;
    private static final float DEFAULT_THUMB_RADIUS_DP = 14;
    /**
     * Used when a colour argument is -1; the normal and pressed defaults hold the same value, so a
     * defaulted circle looks the same in both states.
     */
    private static final int DEFAULT_THUMB_COLOR_NORMAL = 0xFF33B5E5;
    private static final int DEFAULT_THUMB_COLOR_PRESSED = 0xFF33B5E5;
    private boolean mIsPressed = false;
    private boolean mUseBitmap;
    private Bitmap mImageNormal;
    private Bitmap mImagePressed;
    /**
     * Half sizes taken once in the constructor from the bitmaps loaded there; draw subtracts them
     * from (mX, mY) so the image is centred on the thumb's position.
     */
    private final float mHalfWidthNormal;
    private final float mHalfHeightNormal;

    private final float mHalfWidthPressed;
    private final float mHalfHeightPressed;
    private final float mTargetRadiusPx;
    private float mX;
    private final float mY;
    private int mThumbColorNormal;
    private int mThumbColorPressed;
    private float mThumbRadiusPx;
    private Paint mPaintNormal;
    private Paint mPaintPressed;

    private Paint mPaintText;

    /**
     * Label value drawn beside the thumb; setDuration stores 100 times its argument here.
     */
    private int duration;
    /**
     * Decides in draw whether the label sits inside the bitmap or to its left.
     */
    private boolean isLeft = true;
    private Resources res;
    /**
     * Pixel size read from a dimension resource; it sizes both bitmaps and is kept so
     * setThumbImage can resize new images the same way.
     */
    private int lineWeight;

    /**
     * Resource ids last set by setThumbImage; both start at 0, so the first call with a nonzero
     * normal id reloads the images.
     */
    private int thumbNormal;
    private int thumbPress;

    Thumb(Context ctx,boolean isLeft, float y, int thumbColorNormal,
          int thumbColorPressed, float thumbRadiusDP, int thumbImageNormal, int thumbImagePressed) {
        res = ctx.getResources();

        this.isLeft = isLeft;

        // getDimension returns a float in pixels and the cast truncates it (30.6 becomes 30);
        // lineWeight / 2 is integer division, so 31 gives 15.
        lineWeight = (int) res.getDimension(R.dimen.height_skee_merge_video);
        // Both bitmaps are decoded and resized even in circle mode, because the half sizes and
        // getHeightBitmap read from them.
        mImageNormal = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, thumbImageNormal),
                lineWeight, lineWeight / 2);

        mImagePressed = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, thumbImagePressed),
                lineWeight, lineWeight / 2);


        // Bitmap mode is chosen only when the radius and both colours are all -1. If any one of
        // them is given, the thumb is a circle and each remaining -1 falls back to its default;
        // for example, radius -1 with a colour given yields a 14 dp circle in that colour.
        if (thumbRadiusDP == -1 && thumbColorNormal == -1 && thumbColorPressed == -1) {
            mUseBitmap = true;
        } else {
            mUseBitmap = false;

            if (thumbRadiusDP == -1) {
                mThumbRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_THUMB_RADIUS_DP,
                        res.getDisplayMetrics());
            } else {
                mThumbRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        thumbRadiusDP,
                        res.getDisplayMetrics());
            }

            if (thumbColorNormal == -1) {
                mThumbColorNormal = DEFAULT_THUMB_COLOR_NORMAL;
            } else {
                mThumbColorNormal = thumbColorNormal;
            }

            if (thumbColorPressed == -1) {
                mThumbColorPressed = DEFAULT_THUMB_COLOR_PRESSED;
            } else {
                mThumbColorPressed = thumbColorPressed;
            }

            mPaintNormal = new Paint();
            mPaintNormal.setColor(mThumbColorNormal);
            mPaintNormal.setAntiAlias(true);

            mPaintPressed = new Paint();
            mPaintPressed.setColor(mThumbColorPressed);
            mPaintPressed.setAntiAlias(true);
        }

        mHalfWidthNormal = mImageNormal.getWidth() / 2f;
        mHalfHeightNormal = mImageNormal.getHeight() / 2f;

        mHalfWidthPressed = mImagePressed.getWidth() / 2f;
        mHalfHeightPressed = mImagePressed.getHeight() / 2f;

        // The larger value is cast to int before conversion, so 30.5 dp becomes 30. With -1 passed
        // and density 2.0 the radius is 24 dp, which is 48 px.
        mTargetRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (int) Math.max(MINIMUM_TARGET_RADIUS_DP, thumbRadiusDP),
                res.getDisplayMetrics());

        // Starts with the left edge of the normal image at x 0.
        mX = mHalfWidthNormal;
        mY = y;

        mPaintText = new Paint();
        mPaintText.setColor(Color.WHITE);
        mPaintText.setStyle(Paint.Style.FILL);
        // The text size is in raw pixels and is not scaled by density.
        mPaintText.setTextSize(25);
    }

    /**
     * Reloads only when the normal id changes; a call that changes only the pressed id does
     * nothing.
     */
    public void setThumbImage(int normal, int press) {
        if (this.thumbNormal != normal) {
            this.thumbNormal = normal;
            this.thumbPress = press;
            mImageNormal = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, this.thumbNormal),
                    lineWeight, lineWeight / 2);

            mImagePressed = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, this.thumbPress),
                    lineWeight, lineWeight / 2);
        }
    }

    /**
     * Height of the current normal bitmap, which ConnectingLine uses as its stroke width.
     */
    public int getHeightBitmap() {
        return mImageNormal.getHeight();
    }

    /** @return The half-width of the normal thumb image. */
    float getHalfWidth() {
        return mHalfWidthNormal;
    }

    /** @return The half-height of the normal thumb image. */
    float getHalfHeight() {
        return mHalfHeightNormal;
    }

    /** @param x Sets the x-coordinate of the thumb image's center. */
    void setX(float x) {
        mX = x;
    }

    /** @return The x-coordinate of the thumb image's center. */
    float getX() {
        return mX;
    }

    /** @return If the thumb is currently pressed. */
    boolean isPressed() {
        return mIsPressed;
    }

    /** Marks the thumb as pressed. */
    void press() {
        mIsPressed = true;
    }

    /** Marks the thumb as released (not pressed). */
    void release() {
        mIsPressed = false;
    }

    /**
     * Multiplies by 100 before storing, so 35 becomes 3500; that stored value is what draw passes
     * to UtilLibs.convertDurationMili.
     */
    void setDuration(int durations) {
        this.duration = durations * 100;
    }

    /**
     * @param x The x-coordinate of a point in the bar's coordinate space.
     * @param y The y-coordinate of a point in the bar's coordinate space.
     * @return If the difference between each of the given coordinates and the thumb's
     * corresponding coordinate is within the target radius of the thumb.
     */
    boolean isInTargetZone(float x, float y) {
        // The zone is a square of side twice the radius centred on the thumb, not a circle. With a
        // 48 px radius, a touch 40 px right of and 30 px above the centre still counts.
        if (Math.abs(x - mX) <= mTargetRadiusPx && Math.abs(y - mY) <= mTargetRadiusPx) {
            return true;
        }
        return false;
    }

    /** Draws the thumb image on the canvas. */
    void draw(Canvas canvas) {
        if (mUseBitmap) {
            float top;
            float left;
            float x_text;

            Bitmap bitmap = null;

            if (mIsPressed) {
                bitmap = mImagePressed;
            } else {
                bitmap = mImageNormal;
            }

            // When pressed, the pressed bitmap's half sizes place the image and the label switches
            // from white to the accent colour.
            if (mIsPressed) {
                top = mY - mHalfHeightPressed;
                left = mX - mHalfWidthPressed;

                mPaintText.setColor(res.getColor(R.color.colorAccent));

                canvas.drawBitmap(bitmap, left, top, null);

                if (isLeft) {
                    // getWidth() / 4 is integer division. For a 40 px wide bitmap drawn at left
                    // 100, a left thumb's label starts at 110 and a right thumb's at 80.
                    x_text = left + bitmap.getWidth() / 4;
                } else {
                    x_text = left - bitmap.getWidth() / 2;
                }

                // The label's baseline is half the bitmap height measured from the canvas top, not
                // from mY.
                canvas.drawText(UtilLibs.convertDurationMili(duration), x_text, bitmap.getHeight() / 2, mPaintText);

            } else {
                top = mY - mHalfHeightNormal;
                left = mX - mHalfWidthNormal;
                mPaintText.setColor(Color.WHITE);
                canvas.drawBitmap(bitmap,
                        left,
                        top,
                        null);
                if (isLeft) {
                    x_text = left + bitmap.getWidth() / 4;
                } else {
                    x_text = left - bitmap.getWidth() / 2;
                }

                canvas.drawText(UtilLibs.convertDurationMili(duration), x_text, bitmap.getHeight() / 2, mPaintText);
            }

        } else {

            // Circle mode draws no label and uses the radius and paints set in the constructor.
            if (mIsPressed) {
                canvas.drawCircle(mX, mY, mThumbRadiusPx, mPaintPressed);
            } else {
                canvas.drawCircle(mX, mY, mThumbRadiusPx, mPaintNormal);
            }
        }
    }
}
