/*
 * Completion listener for a short dynamic link task. On success it passes the normalized link to
 * the callback and logs it at debug level; on failure it logs the exception through
 * FirebaseDynamicLinkCreator's logger.
 */
package ru.syneren.eshop

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink

class ShortLinkListener(private val callback: (String) -> Unit) : OnCompleteListener<ShortDynamicLink> {
    override fun onComplete(result: Task<ShortDynamicLink>) {
        if (result.isSuccessful) {
            // A null shortLink makes toString produce the text "null", and that text is what the
            // callback receives.
            val normalizedShortLink = result.result!!.shortLink?.normalizeScheme().toString()
            callback.invoke(normalizedShortLink)
            // Nothing is reported when logger is null.
            FirebaseDynamicLinkCreator.logger?.debug(ShortLinkMessage(normalizedShortLink))
        } else {
            val logger = FirebaseDynamicLinkCreator.logger
            val exception = result.exception!!
            logger?.error(exception)
        }
    }
}
