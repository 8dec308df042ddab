/*
 * Immutable holder for a config's username, password and UUID, built by ConfigModel.getAuth and
 * written back by setAuth; a key missing from the JSON arrives here as an empty string.
 */
package credentials;

public final class AuthCredentials {
    private final String username;
    private final String password;
    private final String v2rayUuid;

    public AuthCredentials(String username, String password, String v2rayUuid) {
        this.username = username;
        this.password = password;
        this.v2rayUuid = v2rayUuid;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public String getV2rayUUID() {
        return this.v2rayUuid;
    }
}
