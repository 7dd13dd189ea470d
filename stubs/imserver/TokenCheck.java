// Replacement server for the app's socket channels (IM and live room); the real servers cannot be had.
package imserver;

import java.util.Map;

/**
 * Part of the replacement servers for the app's socket channels (the real IM servers cannot be
 * had): the check ImServer makes on the userid and token of a login-server lookup. A test fills it
 * from the REST replacement server's users (backend.Store), or uses {@link #ANY} or {@link #of}.
 */
public interface TokenCheck {

    /** Accepts every userid and token. */
    TokenCheck ANY = new TokenCheck() {
        @Override
        public boolean isValid(String userid, String token) {
            return true;
        }
    };

    /** True when token is the current token of the user userid. */
    boolean isValid(String userid, String token);

    /** A check against a map userid -> token that the caller keeps filled (it is read live). */
    static TokenCheck of(final Map<String, String> tokensByUserid) {
        return new TokenCheck() {
            @Override
            public boolean isValid(String userid, String token) {
                String known = tokensByUserid.get(userid);
                return known != null && known.equals(token);
            }
        };
    }
}
