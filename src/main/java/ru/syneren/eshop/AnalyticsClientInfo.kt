/*
 * Supplies the fixed client identity that an analytics client sends: the device id, read through
 * the factory's module on every call, a constant app key and SDK version, and the Android platform
 * name.
 */
package ru.syneren.eshop

import client.ClientInfo
import client.Platform

class AnalyticsClientInfo(private val outer: HttpClientFactory): ClientInfo {
    override fun getDeviceId(): String {
        return outer.module.deviceIdProvider.getDeviceId()
    }

    override fun getAppKey(): String {
        return "YOUR_APP_KEY"
    }

    override fun getPlatform(): String {
        return Platform.Android.toString()
    }

    override fun getSdkVersion(): String {
        return "0.531"
    }

    /**
     * No user id is ever reported, so events carry only the device id.
     */
    override fun getUserId(): String? {
        return null
    }
}

/** The device id source over this context. */
internal val android.content.Context.deviceIdProvider get() = ru.syneren.eshop.deviceid.DeviceIdProvider(this)
