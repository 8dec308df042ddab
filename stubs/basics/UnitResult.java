// Replaces the Kotlin runtime's Unit value that the compiled lambdas return.
package basics;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
}
