package client

/**
 * The values of the headers every request carries; a null value leaves its header out.
 */
class HeadersProvider(private val clientInfo: ClientInfo) {
    val companyKey: String? get() = clientInfo.getAppKey()
    val cityId: String? get() = clientInfo.getUserId()
    val deviceOS: String? get() = clientInfo.getPlatform()
    val deviceId: String? get() = clientInfo.getDeviceId()
    val apiVersion: String? get() = clientInfo.getSdkVersion()
}
