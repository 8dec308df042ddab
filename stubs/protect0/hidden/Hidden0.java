// Stands in for the protector's hidden class initializer; the protected bodies are not rebuilt.
package protect0.hidden;

public final class Hidden0 {
    public static void special_clinit_31_60(Class type) {
    }
}
