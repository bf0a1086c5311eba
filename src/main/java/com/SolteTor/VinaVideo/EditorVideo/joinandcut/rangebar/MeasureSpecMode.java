/*
 * Wraps the three Android MeasureSpec modes as enum constants and maps a packed measure spec back
 * to its constant by comparing the mode bits; getMode returns null when no constant matches.
 */
package com.SolteTor.VinaVideo.EditorVideo.joinandcut.rangebar;

import android.view.View.MeasureSpec;

public enum MeasureSpecMode {

    AT_MOST(MeasureSpec.AT_MOST),
    EXACTLY(MeasureSpec.EXACTLY),
    UNSPECIFIED(MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    MeasureSpecMode(int modeValue) {
        mModeValue = modeValue;
    }

    public int getModeValue() {
        return mModeValue;
    }

    public static MeasureSpecMode getMode(int measureSpec) {
        final int recordingMode = MeasureSpec.getMode(measureSpec);
        for (MeasureSpecMode mode : MeasureSpecMode.values()) {
            if (mode.getModeValue() == recordingMode) {
                return mode;
            }
        }
        return null;
    }

}
