/*
 * Holds the username, password and UUID entered in the page, with plain accessors and no checks;
 * every field starts null. ConfigRepository.clear replaces the whole instance, so code that still
 * holds the old instance keeps its old values.
 */
package input;

public final class ConfigForm {
    // Set from the page's bridge thread, read on the UI thread.
    private volatile String username;
    private volatile String password;
    private volatile String uuid;

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
