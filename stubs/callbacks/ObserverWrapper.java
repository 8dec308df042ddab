// Replaces the renamed adapter that lets a Kotlin lambda observe LiveData.
package callbacks;

import androidx.lifecycle.Observer;

import functions.OneArgFunction;

public final class ObserverWrapper implements Observer {
    public final int kind;
    public final OneArgFunction function;

    public ObserverWrapper(int kind, OneArgFunction function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        this.function.invoke(value);
    }
}
