// Stands in for the messaging client's executors, picked by number; the one the app uses runs the
// command on the calling thread.
package threads;

import java.util.concurrent.Executor;

public final class IndexedExecutor implements Executor {
    public final int kind;

    public IndexedExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
