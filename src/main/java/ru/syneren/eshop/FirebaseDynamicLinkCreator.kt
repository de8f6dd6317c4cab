/*
 * Builds a Firebase dynamic link to a path on the shop link domain and reports it through two
 * callbacks. The long link is built at once; its query values are re-encoded and its domain prefix
 * is fixed before onLongLinkAvailable receives it. A short link is then requested and delivered
 * later by ShortLinkListener. Exceptions while building are caught, so callbacks after the failing
 * step are not called.
 */
package ru.syneren.eshop

import androidx.core.net.toUri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import okhttp3.HttpUrl
import ru.syneren.eshop.presentation.CallbackLoader
import java.net.URLEncoder

class FirebaseDynamicLinkCreator : CallbackLoader {
    override fun loadWithCallbacks(
        urlPath: String,
        onLongLinkAvailable: (String) -> Unit,
        onShortLinkAvailable: (String) -> Unit
    ) {
        val destinationLink = "https://shop-links.example/$urlPath".toUri()

        try {
            val dynamicLinkBuilder = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(destinationLink)
                .setDomainUriPrefix("https://shop-links.example")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder()
                        .setMinimumVersion(1)
                        .setFallbackUrl("https://play.google.com/store/apps/details?id=com.example.shop".toUri())
                        .build()
                )
                .setIosParameters(
                    DynamicLink.IosParameters.Builder("com.example.shop")
                        .setAppStoreId("")
                        .setFallbackUrl("https://itunes.apple.com/app/id/".toUri())
                        .setMinimumVersion("1.0")
                        .build()
                )
            val longLink = dynamicLinkBuilder.buildDynamicLink().uri.normalizeScheme().toString()

            // Re-encode query values so that '.' and '-' are percent-encoded as well
            val link = HttpUrl.parse(longLink)?.let { parsedLongLink ->
                parsedLongLink.newBuilder()?.apply {
                    parsedLongLink.queryParameterNames().forEach { name ->
                        val value = parsedLongLink.queryParameter(name)
                        // Both the decoded and encoded forms are removed before one value is added
                        // back, so a name that appeared several times keeps only its first value.
                        removeAllQueryParameters(name)
                        removeAllEncodedQueryParameters(name)
                        val encodedValue = URLEncoder.encode(value, Charsets.UTF_8.name())
                        // URLEncoder keeps '.' and '-' literal, which is why they are replaced
                        // here, e.g. a.b-c becomes a%2Eb%2Dc.
                        addEncodedQueryParameter(name, encodedValue.replace(".", "%2E").replace("-", "%2D"))
                    }
                }?.build()?.toString()
            } ?: longLink

            onLongLinkAvailable.invoke(
                if (link.startsWith("https://shop-links.example/")) {
                    link
                } else {
                    link.replace("https://shop-links.example", "https://shop-links.example/")
                }
            )
            // The short link is built from the same builder, not from the re-encoded string, and
            // its callback fires only when the task succeeds.
            dynamicLinkBuilder.buildShortDynamicLink().addOnCompleteListener(ShortLinkListener(onShortLinkAvailable))
        } catch (exception: Exception) {
            // Building errors are reported through logger when it is non-null, and any callback not
            // yet called is skipped.
            logger?.error(exception)
        }
    }

    /**
     * ShortLinkListener reaches logger through this companion.
     */
    companion object : app.log.LoggingBase()
}
