// Replaces the contract that starts an Intent for result; the result is its code and data.
package contracts;

public final class StartForResultContract {
}
