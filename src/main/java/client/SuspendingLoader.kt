/*
 * Declares a single suspending operation, load, that yields a ContentPartsFallbackResult.
 */
package client

interface SuspendingLoader{
  suspend fun load(): ContentPartsFallbackResult;
  
}
