/*
 * Immutable set of three flags saying which credentials a config requires: username, password and
 * UUID. Each getter returns its constructor argument.
 */
package models;

public final class AuthRequirements {
    private final boolean username;
    private final boolean password;
    private final boolean uuid;

    public AuthRequirements(boolean username, boolean password, boolean uuid) {
        this.username = username;
        this.password = password;
        this.uuid = uuid;
    }

    public boolean requiresUsername() {
        return this.username;
    }

    public boolean requiresPassword() {
        return this.password;
    }

    public boolean requiresUuid() {
        return this.uuid;
    }
}
