// Replaces the Kotlin runtime's lazy holders: computes its value once, on first access.
package basics;

import functions.NoArgFunction;

public class LazyCell implements LazyRef {
    private NoArgFunction initializer;
    private Object value;
    private final boolean synchronizedAccess;

    public LazyCell(NoArgFunction initializer) {
        this(initializer, false);
    }

    public LazyCell(NoArgFunction initializer, boolean synchronizedAccess) {
        this.initializer = initializer;
        this.synchronizedAccess = synchronizedAccess;
    }

    @Override
    public Object getValue() {
        if (!this.synchronizedAccess) {
            return this.compute();
        }
        synchronized (this) {
            return this.compute();
        }
    }

    private Object compute() {
        if (this.initializer != null) {
            this.value = this.initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }
}
