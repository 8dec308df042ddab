// Replaces the Kotlin runtime's lazy thread-safety modes.
package basics;

public enum LazyMode {
    SYNCHRONIZED,
    NONE
}
