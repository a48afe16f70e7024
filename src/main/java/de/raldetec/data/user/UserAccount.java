/*
 * Immutable pair of a username and an account state, built through a mutable Builder. Equality and
 * hashing use both fields and accept nulls.
 */
package de.raldetec.data.user;

/**
 * The Userelement
 */
final public class UserAccount {

  public final String username;
  public final UserAccountState userAccountState;

  public UserAccount(final Builder builder) {
    username = builder.username;
    userAccountState = builder.userAccountState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final UserAccount that = (UserAccount) o;

    // Null-aware comparison: two null usernames count as equal.
    if (username != null ? !username.equals(that.username) : that.username != null) return false;
    // The state is compared by reference, not with equals.
    return userAccountState == that.userAccountState;
  }

  @Override
  public int hashCode() {
    int result = username != null ? username.hashCode() : 0;
    // With both fields null, the hash is 31 * 0 + 0 = 0.
    result = 31 * result + (userAccountState != null ? userAccountState.hashCode() : 0);
    return result;
  }

  public static final class Builder{

    public String username;
    public UserAccountState userAccountState;
    public Builder() {}
    /**
     * Copies an existing account's fields so that one of them can be changed before a new account
     * is built.
     */
    public Builder(UserAccount source) {
      this.username = source.username;
      this.userAccountState = source.userAccountState;
    }

    public Builder username(final String username) {
      this.username = username;
      return this;
    }

    public Builder userAccountState(final UserAccountState value) {
      this.userAccountState = value;
      return this;
    }

    public UserAccount build() {
      return new UserAccount(this);
    }
  }
}
