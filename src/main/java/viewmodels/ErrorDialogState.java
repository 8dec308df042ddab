/*
 * Immutable title and text pair that ErrorDialog renders as HTML.
 */
package viewmodels;

public final class ErrorDialogState {
    public final String title;
    public final String text;

    public ErrorDialogState(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
