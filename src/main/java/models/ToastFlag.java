/*
 * Wraps one settings value from ToastSettings.get; null when the key is absent or holds JSON null.
 */
package models;

public final class ToastFlag {
    public final Object value;

    public ToastFlag(Object value) {
        this.value = value;
    }
}
