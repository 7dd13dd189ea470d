// Replacement server for the app's socket channels (IM and live room); the real servers cannot be had.
package imserver;

/**
 * Part of the replacement servers for the app's socket channels (the real IM servers cannot be
 * had): the check ImServer makes on the userid and token of a login-server lookup. A test fills it
 * from the REST replacement server's users (backend.Store).
 */
public interface TokenCheck {

    /** True when token is the current token of the user userid. */
    boolean isValid(String userid, String token);
}
