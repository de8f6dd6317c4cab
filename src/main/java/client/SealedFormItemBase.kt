/*
 * Sealed base type; every subclass is also a ResultHolder.
 */
package client

sealed class SealedFormItemBase : ResultHolder
