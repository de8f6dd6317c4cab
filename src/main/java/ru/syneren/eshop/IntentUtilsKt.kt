/*
 * Helpers that hand links and phone numbers to other apps through implicit intents.
 */
package ru.syneren.eshop

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openExternalLink(link: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(link)
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        intent.data = Uri.parse(link)
        startActivity(intent)
    }
}

/**
 * Starts the intent only if some activity can handle it and otherwise does nothing. NEW_TASK lets
 * a non-activity context launch it.
 */
private fun startActivityIfResolvable(context: Context, intent: Intent) {
    if (context.packageManager != null && intent.resolveActivity(context.packageManager) != null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

fun Context.startDial(phone: String) {
    // ACTION_DIAL only fills in the dialer, so no call permission is needed.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    startActivityIfResolvable(this, intent)
}
