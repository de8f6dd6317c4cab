/*
 * Builds a device identifier by prefixing DC to the Settings.Secure ANDROID_ID, which it reads
 * through the context's content resolver.
 */
package ru.syneren.eshop.deviceid

import android.content.Context
import android.provider.Settings

class DeviceIdProvider(
    private val context: Context
) {

    fun getDeviceId(): String {
        return "DC" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
