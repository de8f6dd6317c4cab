/*
 * Suspending call that maps a config name to a BoardResult.
 */
package client

interface GetConfigApi {

    suspend fun getConfig(configName: String): BoardResult
}
