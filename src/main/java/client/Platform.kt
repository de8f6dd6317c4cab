/*
 * Client platform names, printed as "iOS" and "android".
 */
package client

public enum class Platform {
  IOS,
  Android;

  public override fun toString(): String = when (this) {
    IOS -> "iOS"
    Android -> "android"
  }
}
