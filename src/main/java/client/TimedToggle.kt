/*
 * Exposes an enabled flag together with a timeout in milliseconds.
 */
package client

public interface TimedToggle {
	public val isEnabled: Boolean

	public val timeoutMillis: Long
}
