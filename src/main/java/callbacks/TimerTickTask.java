package callbacks;

import com.quatanix.presenter.MainActivity;

import java.util.TimerTask;

// Runs on the timer's thread; the page is updated on the UI thread.
public final class TimerTickTask extends TimerTask {
    public final int kind;
    public final MainActivity activity;

    public TimerTickTask(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Runs on the timer thread, which only posts. The kind is never consulted.
        activity.runOnUiThread(() -> {
            if (activity.primaryWebState != null) {
                // The page receives the current time in epoch milliseconds.
                activity.primaryWebState.update("time", System.currentTimeMillis());
            }
        });
    }
}
