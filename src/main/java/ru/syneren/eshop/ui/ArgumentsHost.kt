package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

interface ArgumentsHost<TArgs> {
    val argsSerializer: KSerializer<TArgs>
    val json: Json
    /**
     * Null until read or set once.
     */
    var cachedArgs: TArgs?
    val fragment: Fragment

    fun updateArgs(args: TArgs)
}
