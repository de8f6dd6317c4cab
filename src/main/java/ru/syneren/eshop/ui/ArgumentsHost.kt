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

    fun updateArgs(args: TArgs) = saveArgs(args)

    /**
     * Stores args in the fragment's arguments (see setArgs).
     */
    fun saveArgs(args: TArgs) = storeArgs(this, args)
}

/**
 * The args of host, decoded from its arguments on first read (see getArgs).
 */
fun <TArgs> getArgs(host: ArgumentsHost<TArgs>): TArgs = host.getArgs()

fun <TArgs> storeArgs(host: ArgumentsHost<TArgs>, args: TArgs) = host.setArgs(args)

/**
 * A fragment that takes its args through saveArgs, as MainActivity and the cart's recommendations see it.
 */
typealias ArgsFragmentFeature<TArgs> = ArgumentsHost<TArgs>
