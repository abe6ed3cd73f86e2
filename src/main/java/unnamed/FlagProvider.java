/*
 * Contract exposing four boolean state queries and a reset operation.
 */
package unnamed;

public interface FlagProvider {

  boolean isActive();

  boolean isAvailable();

  boolean isEnabled();

  boolean isServiceEnabled();

  void reset();
}
