/*
 * Decides which credentials a config still lacks. Modes containing V2RAY need only a UUID, every
 * other mode needs a username and password, and a null auth object counts as all of them missing.
 */
package validation;

import config.ConfigModel;
import credentials.AuthCredentials;
import models.AuthRequirements;

public final class AuthValidator {
    public static AuthRequirements requirementsFor(ConfigModel config) {
        boolean v2ray = config.getMode().contains("V2RAY");
        AuthCredentials auth = config.getAuth();
        return new AuthRequirements(!v2ray && (auth == null || missing(auth.getUsername())),
                !v2ray && (auth == null || missing(auth.getPassword())),
                v2ray && (auth == null || missing(auth.getV2rayUUID())));
    }

    /**
     * Null and empty both count as missing; a whitespace-only value does not.
     */
    private static boolean missing(String value) {
        return value == null || value.isEmpty();
    }
}
