// Stands in for the proxy-notification registration; with no messaging service it completes
// with no result.
package messaging;

import android.content.Context;

import tasks.TaskSource;

public final class TokenRegistrationTask implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final TaskSource source;

    public TokenRegistrationTask(Context context, boolean enabled, TaskSource source) {
        this.context = context;
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public void run() {
        this.source.setResult(null);
    }
}
