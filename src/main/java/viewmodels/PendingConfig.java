package viewmodels;

/**
 * A single shared slot, so a later offer overwrites an earlier one that was never confirmed.
 */
public final class PendingConfig {
    // Config text waiting for the user's confirmation before it is saved.
    public static String text;
}
