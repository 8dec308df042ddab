package events;

// A value meant to be acted on once, even when LiveData delivers it again.
public final class UiEvent {
    /**
     * Public, so observers can test it without consuming the content.
     */
    public boolean handled;
    public final Object content;

    public UiEvent(Object content) {
        this.content = content;
    }

    public final Object getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }

    /**
     * Unlike getContentIfNotHandled, it returns the content every time and still marks it handled.
     */
    public final Object getContent() {
        this.handled = true;
        return this.content;
    }
}
