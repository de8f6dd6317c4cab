/*
 * Static entry point that takes a Context and can be called from Java through @JvmStatic.
 */
package ru.syneren.eshop

import android.content.Context

object AppInitializer {

    // Performs no initialization.
    @JvmStatic
    fun initialize(context: Context) {
    }
}
