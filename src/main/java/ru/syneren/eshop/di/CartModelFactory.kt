/*
 * Creates a new Localizer with no arguments and ignores the Kodein context it receives.
 */
package ru.syneren.eshop.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.enumswitch.plural.Localizer

internal object CartModelFactory : (NoArgSimpleBindingKodein<out Any>) -> Localizer {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): Localizer {
        return Localizer()
    }
}
