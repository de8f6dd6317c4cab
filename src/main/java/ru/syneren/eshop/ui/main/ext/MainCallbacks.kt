/*
 * Callbacks that report completion, a text message or a failure status.
 */
package ru.syneren.eshop.ui.main.ext

import com.google.android.gms.common.api.Status

interface MainCallbacks {
    fun onCompleted()
    fun onMessage(message: String)
    fun onFailure(status: Status)
}
