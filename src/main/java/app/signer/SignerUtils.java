/*
 * A class that cannot be instantiated, with a private constructor and no other members.
 */
package app.signer;

public final class SignerUtils {
  private SignerUtils() {}

}
