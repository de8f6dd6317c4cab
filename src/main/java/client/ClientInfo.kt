package client

/**
 * What the app tells the backend about itself; HeadersProvider turns it into request headers.
 */
interface ClientInfo {
    fun getAppKey(): String

    fun getDeviceId(): String

    fun getPlatform(): String

    fun getSdkVersion(): String

    fun getUserId(): String?
}
