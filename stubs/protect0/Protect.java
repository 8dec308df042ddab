// Stands in for the protector's native binder; the protected bodies are not rebuilt.
package protect0;

public final class Protect {
    public static void registerNativesForClass(int index, Class type) {
    }
}
