// Replaces the Kotlin runtime's Lambda base class, which records a lambda's parameter count.
package jvmsupport;

public abstract class ArityFunction {
    public final int arity;

    public ArityFunction(int arity) {
        this.arity = arity;
    }
}
