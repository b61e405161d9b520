/*
 * Holds a single token string with value semantics: equals and hashCode depend only on token, so
 * two instances with equal tokens, or both null, compare equal and hash alike.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import text.FieldStringBuilder;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken that = (AuthToken) other;
        return Objects.equal(this.token, that.token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        FieldStringBuilder toStringHelper = new FieldStringBuilder(this);
        // The value is passed before its label.
        toStringHelper.add(this.token, "token");
        return toStringHelper.toString();
    }
}
