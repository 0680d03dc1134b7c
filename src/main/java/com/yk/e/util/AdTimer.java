package com.yk.e.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down whole seconds on the main thread: onTick each second, then onTimeout when none are
 * left (at once for 0 or less).
 */
public final class AdTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Listener listener;
    public int remaining;

    public AdTimer(int seconds, Listener listener) {
        this.remaining = seconds;
        this.listener = listener;
    }

    public final void start() {
        if (remaining <= 0) {
            handler.post(listener::onTimeout);
            return;
        }
        handler.postDelayed(this::step, 1000);
    }

    private void step() {
        remaining--;
        if (remaining <= 0) {
            listener.onTimeout();
            return;
        }
        listener.onTick();
        handler.postDelayed(this::step, 1000);
    }

    public interface Listener {
        void onTick();

        void onTimeout();
    }
}
