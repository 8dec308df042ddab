/*
 * Wraps one text returned by LocalizedStrings.get, which may be the fallback.
 */
package models;

public final class LocalizedString {
    public final String value;

    public LocalizedString(String value) {
        this.value = value;
    }
}
