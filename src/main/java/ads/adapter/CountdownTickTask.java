/*
 * Timer task whose every run sends an empty message with code 1 to the holder's handler.
 */
package ads.adapter;

import java.util.TimerTask;

public final class CountdownTickTask extends TimerTask {
    public final ImageAdHolder adapter;

    public CountdownTickTask(ImageAdHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.handler.sendEmptyMessage(1);
    }
}
