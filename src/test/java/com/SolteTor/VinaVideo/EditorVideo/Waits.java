/*
 * Shared polling wait for tests whose work runs on real background threads while Robolectric's
 * main looper runs on a paused clock.
 */
package com.SolteTor.VinaVideo.EditorVideo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Waits {

    /**
     * Runs the main looper 100 ms of its clock at a time, giving background threads real time in
     * between, until done holds or 100 rounds have passed.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // It returns without failing after 100 rounds, about 2 s of real time and 10 s of looper
        // time, so callers must assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
