/*
 * Builds a DeepLinkParser around the Json instance bound in Kodein, so parsing follows whatever
 * serializer settings that binding carries.
 */
package ru.syneren.eshop.di

import kotlinx.serialization.json.Json
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.route.DeepLinkParser
import org.kodein.di.generic.instance

internal object JsonFactory : (NoArgSimpleBindingKodein<out Any>) -> DeepLinkParser {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): DeepLinkParser {
        return DeepLinkParser(
            json = di.instance<Json>()
        )
    }
}
