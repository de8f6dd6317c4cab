/*
 * Declares a sealed base for models, each of which implements Identity.
 */
package client

sealed class BaseModel : Identity
