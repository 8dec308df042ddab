// Replaces the contract that requests one runtime permission; the result is whether it was granted.
package contracts;

public final class RequestPermissionContract {
    public final int kind;

    public RequestPermissionContract(int kind) {
        this.kind = kind;
    }
}
