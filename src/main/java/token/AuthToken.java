/*
 * Holds one nullable token string with value semantics. Equality and hash code depend only on that
 * string, and two null tokens count as equal. toString prints the string under the label token.
 */
package token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

@KeepForSdk
public class AuthToken {
  @Nullable public String token;

  @KeepForSdk
  public AuthToken(@Nullable String str) {
    this.token = str;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    // A null obj is also rejected here, since instanceof is false for null.
    if (!(obj instanceof AuthToken)) {
      return false;
    }
    return Objects.equal(this.token, ((AuthToken) obj).token);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(this.token);
  }

  @Override
  @NonNull
  public String toString() {
    Objects.ToStringHelper stringHelper = Objects.toStringHelper(this);
    stringHelper.add("token", this.token);
    return stringHelper.toString();
  }
}
