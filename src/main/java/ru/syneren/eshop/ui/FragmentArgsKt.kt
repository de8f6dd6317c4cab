package ru.syneren.eshop.ui

import androidx.core.os.bundleOf

// Arguments are kept as JSON in the fragment's arguments bundle and cached after the first read.
fun <TArgs> ArgumentsHost<TArgs>.getArgs(): TArgs {
    // First read decodes the JSON; throws if arguments or the key are missing.
    if (cachedArgs == null) {
        cachedArgs = json.parse(argsSerializer, fragment.arguments!!.getString(ARGUMENTS_KEY)!!)
    }
    return cachedArgs!!
}

fun <TArgs> ArgumentsHost<TArgs>.setArgs(args: TArgs) {
    // Replaces the whole arguments bundle, and caches args so they are not decoded again.
    fragment.arguments = bundleOf(ARGUMENTS_KEY to json.stringify(argsSerializer, args))
    cachedArgs = args
}

private const val ARGUMENTS_KEY = "screen_arguments"
