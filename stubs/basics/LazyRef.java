// Replaces the Kotlin runtime's Lazy interface.
package basics;

public interface LazyRef {
    Object getValue();
}
