/*
 * Supplies a RemainsConfigResult from a suspending provide call.
 */
package client

public interface ResultProvider {
  public abstract suspend fun provide(): RemainsConfigResult
}
