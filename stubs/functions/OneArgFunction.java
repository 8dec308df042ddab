// Replaces the Kotlin runtime's Function1.
package functions;

public interface OneArgFunction {
    Object invoke(Object value);
}
